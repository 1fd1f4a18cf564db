/*
 * Tests the home screen: section buttons, the storage-permission flow, the remote update prompt,
 * the options menu and the paid check against billing. Helpers grant storage before starting,
 * click dialog buttons and drain the main looper, and read the class or data of the next started
 * activity. tearDown clears the fixtures.
 */
package com.galbevex.facebookvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.FirebaseMessaging;
import com.smartapps.facebookvideodownloader.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        TestData.clear();
    }

    /** The home screen once storage access is granted. */
    private static MainActivity start() {
        // Granting before the build means MainActivity makes no permission request, as the last
        // test asserts, so tests reach the home screen directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs work the button handler posted, so its effects are in place before the test checks
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String startedClass(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls give
        // consecutive launches.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void sectionsOpenTheirScreensAndTopicAllIsSubscribed() {
        // The topic set is cleared first, so the check sees only what this start subscribed.
        FirebaseMessaging.getInstance().topics.clear();
        MainActivity activity = start();

        activity.findViewById(R.id.scan).performClick();
        assertEquals(FacebookActivity.class.getName(), startedClass(activity));
        activity.findViewById(R.id.saved).performClick();
        assertEquals(DownloadActivity.class.getName(), startedClass(activity));
        activity.findViewById(R.id.howTo).performClick();
        assertEquals(HowToUseActivity.class.getName(), startedClass(activity));
        assertTrue(FirebaseMessaging.getInstance().topics.contains("All"));
    }

    @Test
    public void storagePermissionMakesTheFolderOrIsRequestedOrClosesWhenDenied() {
        File folder = new File(Environment.getExternalStorageDirectory(), "VideoDownloader");
        // Built without the grant: the activity asks with request code 1 and does not make the
        // folder yet.
        MainActivity asking = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, shadowOf(asking).getLastRequestedPermission().requestCode);
        assertFalse(folder.exists());

        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(asking.isFinishing());
        MainActivity interrupted = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Empty result arrays, as when the request is interrupted, close the screen like a denial.
        interrupted.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertTrue(interrupted.isFinishing());

        // With the grant, the folder is made at start and no request is made.
        MainActivity granted = start();
        assertTrue(folder.isDirectory());
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void newerRemoteVersionAsksToUpdateAndUpdateOpensTheAppUrl() throws Exception {
        // versionCode 17 asks nothing, as a later case shows, so 18 counts as newer; the dialog
        // message starts with updatedetails.
        TestData.remoteSettings("{'versionCode': '18', 'updatedetails': 'Faster downloads.',"
                + " 'appUrl': 'https://example.com/app'}");
        MainActivity activity = start();

        AlertDialog dialog = latestDialog();
        assertTrue(message(dialog).startsWith("Faster downloads."));
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Update views appUrl and finishes the home screen.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/app", intent.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hardUpdateHasNoCancelAndTheSameVersionAsksNothing() throws Exception {
        // 'TRUE' still leaves a Cancel button; only '1' hides it, as the next case shows.
        TestData.remoteSettings("{'versionCode': '18', 'isHardUpdate': 'TRUE'}");
        start();
        assertEquals(View.VISIBLE, latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        TestData.remoteSettings("{'versionCode': '18', 'isHardUpdate': '1'}");
        start();
        assertEquals(View.GONE, latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        // The reset keeps dialogs from earlier starts from satisfying the null check.
        ShadowDialog.reset();
        // The same version as the app brings no dialog at all.
        TestData.remoteSettings("{'versionCode': '17'}");
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void menuOpensSettingsPrivacyAndBuyOrTheSubscriptionDialog() {
        MainActivity activity = start();

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.setting));
        assertEquals(SettingsActivity.class.getName(), startedClass(activity));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.policy));
        assertEquals(activity.getString(R.string.privacyPolicy), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.noads));
        // Unpaid, No Ads starts the purchase screen for a result with request code 500.
        assertEquals(500, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // Once paid, the same item shows the active-subscription dialog, and its positive button
        // views subscriptions_url.
        PaidStatus.setPaid(activity, true);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.noads));
        AlertDialog dialog = latestDialog();
        assertTrue(message(dialog).startsWith("Your Subscriptions is active."));
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.subscriptions_url), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void subscriptionCheckStoresTheBillingAnswer() {
        // Paid from an earlier check; the billing service now reports no subscription.
        PaidStatus.setPaid(RuntimeEnvironment.getApplication(), true);
        // Start checks billing, which reports nothing, so the stored flag is cleared and the No
        // Ads view stays visible.
        MainActivity activity = start();
        assertFalse(PaidStatus.isPaid(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noads).getVisibility());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.noads));
        Intent buy = shadowOf(activity).getNextStartedActivity();
        // Paid is set again just before the purchase result; RESULT_OK leads to another billing
        // check that clears it, so paid status follows billing, not the result code.
        PaidStatus.setPaid(activity, true);
        shadowOf(activity).receiveResult(buy, Activity.RESULT_OK, new Intent());
        assertFalse(PaidStatus.isPaid(activity));
    }
}
