/*
 * Posts a status-bar notification that opens this app's listing in the store when tapped. It uses
 * the app name as the title and the given message as the text.
 */
package com.galbevex.facebookvideodownloader;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.smartapps.facebookvideodownloader.R;

public class UpdateNotifier {

    private final int notificationId = 123;
    private Context context;

    public UpdateNotifier(Context context) {
        this.context = context;
    }

    public void showUpdateNotification(String message) {
        // On Android 8 and later, a notification only shows if this channel exists.
        String channelId = context.getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);
        mBuilder.setSmallIcon(R.drawable.ic_stat_ic_notification);

        String packageName = context.getPackageName();
        // A market scheme URI for this package, so the tap goes to this app's own store page.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // Wraps the store intent, so the system can launch it later when the notification is
        // tapped.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, goToMarket, 0);
        mBuilder.setContentIntent(pendingIntent);

        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        mBuilder.setContentTitle(context.getString(R.string.app_name));
        // Sets the message of notification
        mBuilder.setContentText(message);
        // Auto-cancel removes the notification once it is tapped.
        mBuilder.setAutoCancel(true);

        // Post a notification to be shown in the status bar.
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed ID is used, so a second update notice replaces the first instead of stacking.
        mNotificationManager.notify(100, mBuilder.build());
    }
}
