/*
 * Handles incoming Firebase Cloud Messaging messages: when a message carries a data payload, it
 * builds and posts a local notification from the title, body and action keys, or, for a URL action
 * with a VersionUpdate subaction, runs UpdateChecker instead of notifying. A notification payload
 * is only logged here. Each posted notification gets a one-shot pending intent and a random id, so
 * separate messages seldom replace one another.
 */
package com.galbevex.facebookvideodownloader.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galbevex.facebookvideodownloader.UpdateChecker;
import com.smartapps.facebookvideodownloader.R;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        // Only the data map leads to a notification or update check; a message with just a
        // notification part only gets its body logged below.
        if(remoteMessage.getData().size() > 0) {
            //Call method to generate a notification
            showNotification(remoteMessage.getData());

            //Call method to handle short lived tasks
            logShortLivedTask();
        }

        //Check if the message notification has content
        if (remoteMessage.getNotification() != null) {
            //Log the body of the message
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    private void logShortLivedTask() {
        Log.d("MyFirebaseMsgService", "Short lived task is done.");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param data FCM message data received.
     */
    private void showNotification(Map<String, String> data) {

        try {
            // A missing title or body stays null and is passed to the builder as is.
            String title = data.get("title");
            String body = data.get("body");
            String action = data.get("action");
            String subaction = "";
            // action defaults to an empty string because switching on a null String throws, which
            // the outer catch would turn into a silently dropped message.
            if (action == null) {
                action = "";
            }
            // subaction defaults to an empty string so equalsIgnoreCase below is never called on
            // null.
            if (data.get("subaction") != null) {
                subaction = data.get("subaction");
            }
            Intent intent;
            // Only the exact, case-sensitive action URL opens a link; any other value gets an
            // empty Intent.
            switch (action) {
                case "URL":
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.get("url")));
                    // VersionUpdate, in any letter case, hands off to UpdateChecker and returns
                    // before any notification is posted.
                    if (subaction.equalsIgnoreCase("VersionUpdate")) {
                        UpdateChecker.checkForUpdates(getApplicationContext());
                        return;
                    }

                    break;
                default:
                    intent = new Intent();
                    break;
            }

            // If the target activity is already in the task, the activities above it are closed
            // instead of a new copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Every notification uses request code 0; FLAG_ONE_SHOT lets each pending intent be
            // sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);


            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.drawable.ic_stat_ic_notification)
                            .setContentTitle(title)
                            .setContentText(body)
                            .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // A random id from 1 to 9999 means two messages rarely share an id, so a later
            // notification seldom overwrites an earlier one.
            int id = randomInt(1, 9999);
            notificationManager.notify(id /* ID of notification */, notificationBuilder.build());
        } catch (Exception e) {

        }
    }

    /**
     * Returns a value in the inclusive range min to max: nextInt(max - min + 1) yields 0 to max -
     * min, then min is added; for 1 and 9999 that is nextInt(9999) + 1, giving 1 to 9999. max
     * below min makes nextInt throw.
     */
    public static int randomInt(int min, int max) {

        Random rand = new Random();

        return rand.nextInt((max - min) + 1) + min;
    }

}
