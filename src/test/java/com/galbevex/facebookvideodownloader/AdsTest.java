/*
 * Robolectric tests of ads: the home native ad, interstitials on home back, on the scan screen and
 * on the saved-videos screen, placement names from defaults or remote settings, and no ads for
 * paid users. Each test writes TestData fixtures, drives activities and reads the shown
 * interstitials from the log; tearDown clears the fixtures so one test's data never reaches the
 * next.
 */
package com.galbevex.facebookvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smartapps.facebookvideodownloader.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void tearDown() {
        TestData.clear();
    }

    /**
     * Collects, in logging order, the messages logged under this tag; they are the record of which
     * interstitials appeared.
     */
    private static List<String> shownInterstitials() {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AudienceNetwork")) {
            shown.add(item.msg);
        }
        return shown;
    }

    @Test
    public void unpaidHomeFillsTheNativeAdAndBackShowsTheInterstitialThenCloses() throws Exception {
        // The fixture maps placement names to ad content: native_home gives the advertiser name
        // and call-to-action text the layout shows, and an empty object is enough for
        // interstitial_home_back.
        TestData.file("ads.file", "{'native_home': {'advertiserName': 'Acme', 'callToAction': 'Install'},"
                + " 'interstitial_home_back': {}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ViewGroup container = activity.findViewById(R.id.native_ad_container);
        assertEquals("Acme", ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Install", ((TextView) container.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        // With an ad for the back placement, back shows it and still finishes the home screen.
        activity.onBackPressed();
        assertEquals("[Interstitial shown: interstitial_home_back]", shownInterstitials().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void placementsComeFromRemoteSettingsAndWithoutAnAdBackCloses() throws Exception {
        // Remote keys rename the placements. The ads fixture holds only the remote names, so an ad
        // can appear only if the remote value was used.
        TestData.remoteSettings("{'fb_native_ads': 'remote_native', 'fb_interstitial_on_fb_view': 'remote_scan',"
                + " 'fb_interstitial_video_list': 'remote_saved'}");
        TestData.file("ads.file", "{'remote_native': {'advertiserName': 'Remote'}, 'remote_scan': {}, 'remote_saved': {}}");
        File folder = new File(Environment.getExternalStorageDirectory(), "VideoDownloader");
        // The saved-videos screen opens with one file in the app folder; mkdirs and createNewFile
        // must both succeed.
        assertTrue(new File(folder, "clip.mp4").getParentFile().mkdirs() && new File(folder, "clip.mp4").createNewFile());

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Remote", ((TextView) home.findViewById(R.id.native_ad_title)).getText().toString());
        Robolectric.buildActivity(FacebookActivity.class).setup();
        Robolectric.buildActivity(DownloadActivity.class).setup();
        // The scan screen's interstitial is logged before the saved screen's, matching the order
        // the screens are built.
        assertEquals("[Interstitial shown: remote_scan, Interstitial shown: remote_saved]", shownInterstitials().toString());
        // No fixture exists for the default back placement, so back closes without an
        // interstitial.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void paidUsersGetNoAdRequest() throws Exception {
        TestData.file("ads.file", "{'native_home': {'advertiserName': 'Acme'}, 'interstitial_home_back': {},"
                + " 'interstitial_scan': {}}");
        // Paid status is set before the activity is created, so its ad setup sees it.
        PaidStatus.setPaid(RuntimeEnvironment.getApplication(), true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).create().get();
        Robolectric.buildActivity(FacebookActivity.class).setup();

        // The container is empty and the log has nothing, though fixtures exist for every
        // placement, so no ad was requested.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.native_ad_container)).getChildCount());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertTrue(shownInterstitials().isEmpty());
    }
}
