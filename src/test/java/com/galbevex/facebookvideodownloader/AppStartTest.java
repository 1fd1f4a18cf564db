/*
 * Checks that MyApplication.onCreate installs CrashReportKit as the default uncaught-exception
 * handler, creates the "default" notification channel and loads remote settings from the fixture.
 */
package com.galbevex.facebookvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.remote.app.values.store.RemoteSettings;
import libs.crash.reporting.CrashReportKit;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() {
        TestData.clear();
    }

    @Test
    public void startSetsUpCrashReportingTheMessageChannelAndRemoteSettings() throws Exception {
        // The fixture value 18 differs from the fallback 17 passed to getValue, so the assertion
        // tells a loaded value from the default.
        TestData.file("remote.settings", "{'versionCode': '18'}");
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Called by hand once the fixture exists; Robolectric started the application before the
        // test wrote it.
        app.onCreate();

        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReportKit);
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("default"));
        assertEquals("18", RemoteSettings.getValue(app, "versionCode", "17"));
    }
}
