/*
 * Tests the scan screen: the WebView loads site_url, video addresses go to the video dialog, back
 * steps through page history, and the dialog's Download and Watch buttons lead to DownloadManager
 * and StreamVideo. Links are opened by calling the WebView client directly, and dialog taps drain
 * the main looper afterwards.
 */
package com.galbevex.facebookvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import com.smartapps.facebookvideodownloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * The client drops everything after "?" before the video check, so this counts as an mp4
     * address.
     */
    private static final String VIDEO = "https://video.example.com/v/clip.mp4?sig=1";

    private FacebookActivity activity;
    private WebView webView;

    @Before
    public void openScan() {
        activity = Robolectric.buildActivity(FacebookActivity.class).setup().get();
        // The fragment is found by the tag "webview"; its webView field gives access to the client
        // and history.
        webView = ((WebViewFragment) activity.getSupportFragmentManager().findFragmentByTag("webview")).webView;
    }

    /** The page opens a link, as a tap on it does. */
    private boolean open(String url) {
        // True when the client takes the URL itself instead of letting the WebView load it.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
    }

    private void tap(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void siteOpensAndAVideoItOpensBringsTheVideoDialog() {
        assertEquals(activity.getString(R.string.site_url), shadowOf(webView).getLastLoadedUrl());
        // A page address is left to the WebView: false and no dialog.
        assertFalse(open("https://m.facebook.com/watch/"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        assertTrue(open(VIDEO));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Download is positive, Watch negative, Cancel neutral; the taps below rely on this
        // mapping.
        assertEquals(activity.getString(R.string.downloadalert), shadowOf(dialog).getMessage().toString());
        assertEquals("Download", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Watch", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    }

    @Test
    public void backStepsBackThroughThePagesThenLeaves() {
        // Two history entries let back go back once; the second back finds no history and closes.
        shadowOf(webView).pushEntryToHistory("https://m.facebook.com/");
        shadowOf(webView).pushEntryToHistory("https://m.facebook.com/watch/");

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadQueuesTheVideoIntoTheAppFolder() {
        open(VIDEO);
        tap(DialogInterface.BUTTON_POSITIVE);

        // Exactly one request is queued, for the full video URL, saved in the VideoDownloader
        // folder under an .mp4 name that is also its title.
        ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(VIDEO, request.getUri().toString());
        File saved = new File(request.getDestination().getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "VideoDownloader"), saved.getParentFile());
        assertEquals(saved.getName(), request.getTitle().toString());
        assertTrue(saved.getName().endsWith(".mp4"));
        assertEquals("Download Started", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void badAddressFailsTheDownload() {
        // DownloadManager requests accept only http and https, so an ftp address fails before
        // queueing and is reported by a toast.
        new VideoActions(activity).downloadVideo("ftp://example.com/clip.mp4", "clip");

        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(activity.getSystemService(DownloadManager.class)).getRequestCount());
    }

    @Test
    public void watchStreamsTheVideoWhichPlaysOnceBuffered() {
        open(VIDEO);
        tap(DialogInterface.BUTTON_NEGATIVE);
        Intent stream = shadowOf(activity).getNextStartedActivity();
        assertEquals(StreamVideo.class.getName(), stream.getComponent().getClassName());
        assertEquals("Streaming Started", ShadowToast.getTextOfLatestToast());

        // The intent from Watch is used to build a real StreamVideo, which shows a buffering
        // dialog until the video is prepared.
        StreamVideo player = Robolectric.buildActivity(StreamVideo.class, stream).setup().get();
        ProgressDialog buffering = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(buffering.isShowing());
        assertEquals(VIDEO, shadowOf(player.videoView).getVideoURIString());
        // Firing the prepared callback by hand must hide the dialog and start playback.
        shadowOf(player.videoView).getOnPreparedListener().onPrepared(null);
        assertFalse(buffering.isShowing());
        assertEquals(ShadowVideoView.START, shadowOf(player.videoView).getCurrentVideoState());
    }

    @Test
    public void aStreamThatFailsClosesTheBufferingDialog() {
        Intent stream = new Intent().putExtra("video_url", VIDEO);
        StreamVideo player = Robolectric.buildActivity(StreamVideo.class, stream).setup().get();
        // An error callback must close the dialog too, so it does not stay over a failed stream.
        shadowOf(player.videoView).getOnErrorListener().onError(null, 1, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
