/*
 * Tests the saved-videos screen over three empty files in the app folder with distinct
 * modification times: newest-first order, thumbnails and arrows driving the pager, the empty view,
 * and a page's share, play and delete actions. Two fake media-store providers let delete be
 * checked both when the store removes the file and when it removes nothing.
 */
package com.galbevex.facebookvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.smartapps.facebookvideodownloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SavedVideosTest {

    private final File folder = new File(Environment.getExternalStorageDirectory(), "VideoDownloader");
    private File older;
    private File newest;
    private File middle;

    /** The system's media store, as far as the app uses it: it deletes the file named by _data. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Deletes only for the "_data=?" selection, taking the first argument as the file
            // path, and reports 1 row if the file was removed, else 0.
            return "_data=?".equals(selection) && new File(selectionArgs[0]).delete() ? 1 : 0;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // No queries are answered; only delete is used.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A media store that has not indexed the app's files. */
    public static class UnindexedMediaStore extends MediaStoreProvider {
        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Reports no rows and leaves the file, so the later test checks the file is removed
            // all the same.
            return 0;
        }
    }

    private File video(String name, long modified) throws Exception {
        File file = new File(folder, name);
        // Both calls must succeed; the modification time, not the name, sets the listed order.
        assertTrue(file.createNewFile() && file.setLastModified(modified));
        return file;
    }

    @Before
    public void saveVideos() throws Exception {
        assertTrue(folder.mkdirs());
        // Times of 1, 2 and 3 million ms, created out of order, so the list must be sorted: newest
        // (3,000,000), then middle, then older.
        older = video("older.mp4", 1_000_000L);
        newest = video("newest.mp4", 3_000_000L);
        middle = video("middle.mp4", 2_000_000L);
    }

    private static String pageFile(DownloadActivity activity, int page) {
        // Reads the "resource" argument of the fragment the adapter builds for a page, which holds
        // that video's path.
        return ((VideoPagerAdapter) activity.viewPager.getAdapter()).getItem(page).getArguments().getString("resource");
    }

    private static VideoPageFragment shownPage(DownloadActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The pager may also hold neighbouring pages; the current one is the fragment whose
            // menu is visible.
            if (fragment instanceof VideoPageFragment && fragment.isMenuVisible()) {
                return (VideoPageFragment) fragment;
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void videosAreListedNewestFirstAndThumbnailsAndArrowsMoveThePager() {
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.frameLayout).getVisibility());
        assertEquals(newest.getPath(), pageFile(activity, 0));
        assertEquals(middle.getPath(), pageFile(activity, 1));
        assertEquals(older.getPath(), pageFile(activity, 2));
        assertEquals(3, activity.thumbContainer.getChildCount());

        // Tapping the third thumbnail selects page 2; after one second of main-looper time the
        // thumbnail strip has scrolled right.
        activity.thumbContainer.getChildAt(2).findViewById(R.id.img_thumb).performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.thumbScroll.getScrollX() > 0);
        // Next on the last page stays at 2, three prevs from 2 stop at 0, and next then gives 1.
        activity.findViewById(R.id.next).performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        activity.findViewById(R.id.prev).performClick();
        activity.findViewById(R.id.prev).performClick();
        activity.findViewById(R.id.prev).performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
        activity.findViewById(R.id.next).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void noVideosShowsTheEmptyView() {
        assertTrue(older.delete() && newest.delete() && middle.delete());
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.frameLayout).getVisibility());
    }

    @Test
    public void pageSharesPlaysAndDeletesItsVideo() {
        // Registered under the "media" authority, so the app's delete call on the media store
        // reaches this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        VideoPageFragment page = shownPage(activity);

        page.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        // The started activity is a chooser; the SEND intent itself is in its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        // Querying the stream URI must give the shown file's name as its display name.
        Cursor shared = activity.getContentResolver().query(share.getParcelableExtra(Intent.EXTRA_STREAM), null, null, null, null);
        assertTrue(shared.moveToFirst());
        assertEquals(newest.getName(), shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));

        page.getView().findViewById(R.id.play).performClick();
        Intent stream = shadowOf(activity).getNextStartedActivity();
        assertEquals(StreamVideo.class.getName(), stream.getComponent().getClassName());
        assertEquals(newest.getPath(), stream.getStringExtra("video_url"));

        // Deleting the newest leaves two pages and two thumbnails, with middle moving to page 0.
        page.onOptionsItemSelected(new RoboMenuItem(R.id.delete));
        assertFalse(newest.exists());
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals(2, activity.thumbContainer.getChildCount());
        assertEquals(middle.getPath(), pageFile(activity, 0));
    }

    @Test
    public void deleteRemovesAVideoTheMediaStoreDoesNotIndex() {
        // The store deletes nothing here, yet the file must still be gone after delete.
        Robolectric.setupContentProvider(UnindexedMediaStore.class, "media");
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        shownPage(activity).onOptionsItemSelected(new RoboMenuItem(R.id.delete));
        assertFalse(newest.exists());
        assertEquals(2, activity.thumbContainer.getChildCount());
    }
}
