package com.galbevex.facebookvideodownloader;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.smartapps.facebookvideodownloader.R;

import config.remote.app.values.store.RemoteSettings;
import libs.crash.reporting.CrashReportKit;
import sdk.core.setup.init.SdkSetup;

/**
 * MyApplication.java: Base class for the android application.
 * To handling oncreate all the initial sdk and migrate method.
 */
public class MyApplication extends Application {

    /**
     * Creates notification channel for default
     */
    public void createNotificationChannel() {
        // Notification channels exist only from API 26, and older versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    getString(R.string.default_notification_channel_id),
                    getString(R.string.default_notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Enabled multidex migration to attached base contxt.
     * @param base context
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before onCreate and before classes from secondary dex
        // files are needed.
        MultiDex.install(this);
    }

    /**
     * To initialize all the sdk services.
     */
    @Override
    public void onCreate() {

        super.onCreate();

        // SdkSetup runs first in onCreate, ahead of the notification, ad and remote-settings
        // setup.
        SdkSetup.start(this, new CrashReportKit());

        createNotificationChannel();

        AudienceNetworkAds.initialize(this);
        AudienceNetworkAds.isInAdsProcess(this);

        // Application onCreate runs before any activity, so MainActivity's RemoteSettings.getValue
        // calls come after this init.
        RemoteSettings.init(this);

    }
}
