/*
 * Robolectric tests of the app's Firebase and JobDispatcher services. Messages go straight to
 * MyFirebaseMessagingService.onMessageReceived, and what it posts is read back from the shadow
 * NotificationManager. Version-update messages depend on the system property
 * "store.latest.version", which the update checker reads, so tearDown clears it and the other test
 * data through TestData after each test.
 */
package com.galbevex.facebookvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.firebase.jobdispatcher.JobParameters;
import com.galbevex.facebookvideodownloader.service.MyFirebaseInstanceIDService;
import com.galbevex.facebookvideodownloader.service.MyFirebaseMessagingService;
import com.galbevex.facebookvideodownloader.service.MyJobService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * JUnit makes a new test object for every test method, so each test gets a freshly created
     * service.
     */
    private final MyFirebaseMessagingService messaging =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    @After
    public void tearDown() {
        TestData.clear();
    }

    /** Delivers a message whose data holds the given keys and values. */
    private void receive(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        // Arguments pair up as key, value; an odd count would throw on the last key's missing
        // value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // The notification payload is fixed, so the titles and texts the tests check can only come
        // from the data map.
        messaging.onMessageReceived(new RemoteMessage("sender", data, new RemoteMessage.Notification("Title", "Body")));
    }

    private static List<Notification> posted() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void dataMessagePostsANotificationThatOpensItsUrl() {
        receive("title", "Sale", "body", "Half price", "action", "URL", "url", "https://example.com/sale");

        Notification notification = posted().get(0);
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Half price", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("https://example.com/sale", opens.getDataString());
    }

    @Test
    public void otherActionsOpenNothingWhileAnEmptyOrBrokenMessagePostsNothing() {
        // Neither an empty message nor a URL action without its url gets a notification.
        receive();
        receive("action", "URL");
        assertEquals(0, posted().size());

        // Any action other than URL still posts, but its tap intent carries no action and no data.
        receive("title", "Hello", "action", "Other");
        Intent opens = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        assertNull(opens.getAction());
        assertNull(opens.getData());
    }

    @Test
    public void versionUpdateMessageNotifiesOfANewerStoreVersionOnly() {
        String[] update = {"action", "URL", "url", "https://example.com", "subaction", "VersionUpdate"};
        // With no store version set, the checker reports an error; 1.0.17 equals the installed
        // versionName (the summary SettingsTest reads), so it is not newer. Neither call posts.
        receive(update);
        System.setProperty("store.latest.version", "1.0.17");
        receive(update);
        assertEquals(0, posted().size());

        // 1.0.18 is above 1.0.17 in its last part, so exactly one notification appears, and its
        // text names the store version.
        System.setProperty("store.latest.version", "1.0.18");
        receive(update);
        assertEquals(1, posted().size());
        assertEquals("Update 1.0.18 is Available.", posted().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void tokenRefreshReadsTheTokenAndHandsItOn() {
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();

        assertEquals("Refreshed token received", ShadowLog.getLogsForTag("MyFirebaseIIDService").get(0).msg);
    }

    @Test
    public void scheduledJobServiceIsRegisteredAndNeitherRunsOnNorAsksToBeRescheduled() {
        // Resolving the JobDispatcher execute action within this package checks that the manifest
        // declares MyJobService for it.
        Intent execute = new Intent("com.firebase.jobdispatcher.ACTION_EXECUTE")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(execute, 0);
        assertEquals(MyJobService.class.getName(), services.get(0).serviceInfo.name);

        MyJobService jobService = Robolectric.buildService(MyJobService.class).create().get();
        JobParameters job = new JobParameters() { };
        // False from onStartJob means no work is left running; false from onStopJob means the job
        // need not be retried.
        assertFalse(jobService.onStartJob(job));
        assertFalse(jobService.onStopJob(job));
    }
}
