/*
 * Shows the files in the download folder as swipeable pages with a row of thumbnails under them.
 * One shared path list feeds both the pager adapter and the thumbnail row. refresh reloads that
 * list from disk, rebuilds the thumbnails and notifies the adapter. Thumbnail clicks, the arrow
 * buttons and page changes are handled by separate listener classes that hold this activity. An
 * interstitial ad is loaded on open when files exist and the user has not paid.
 */
package com.galbevex.facebookvideodownloader;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.facebook.ads.InterstitialAd;
import com.smartapps.facebookvideodownloader.R;

import config.remote.app.values.store.RemoteSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class DownloadActivity extends AppCompatActivity {

  ViewPager viewPager;

  LinearLayout thumbContainer;
  HorizontalScrollView thumbScroll;
  private View nextButton;
  private View prevButton;

  /**
   * This same list instance is handed to VideoPagerAdapter, so refilling it here changes what the
   * pager reports. It must be created before the adapter.
   */
  private ArrayList<String> videoPaths;
  private FragmentStatePagerAdapter pagerAdapter;
  private FrameLayout emptyView, contentView;

  /**
   * Each thumbnail gets a listener bound to its own index in videoPaths.
   */
  private View.OnClickListener thumbClickListener(final int position) {
    return new PageClickListener(this, position);
  }

  /**
   * Called with 0 for the previous button and 1 for the next button.
   */
  private View.OnClickListener navigationListener(final int incr) {
    return new PageArrowClickListener(this, incr);
  }

  private ViewPager.OnPageChangeListener pageChangeListener() {
    return new PageChangeListener(this);
  }

  /**
   * Clears any old thumbnails first, so repeated refreshes do not pile up duplicates. One view is
   * then inflated per path, and Glide loads that path into it.
   */
  private void populateThumbnails() {
    if (thumbContainer.getChildCount() > 0) {
      thumbContainer.removeAllViews();
    }
    for (int i = 0, l = videoPaths.size(); i < l; i++) {
      View view = getLayoutInflater().inflate(R.layout.item_image, null);
      ImageView thumb = view.findViewById(R.id.img_thumb);
      thumb.setOnClickListener(thumbClickListener(i));
      Glide.with(this).load(videoPaths.get(i)).into(thumb);
      thumbContainer.addView(view);
    }
  }

  private void loadVideos() {
    String folder = getString(R.string.directory);
    // The folder sits at the root of external storage, and its name comes from the "directory"
    // string resource.
    File videoFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + folder);

    File[] files = videoFolder.listFiles();
    // listFiles returns null when the folder is missing or unreadable. That case is treated as an
    // empty folder, so the empty view shows.
    if (files == null) {
      files = new File[0];
    }
    // The order comes from FileDateComparator, and the pages and thumbnails follow this order.
    Arrays.sort(files, new FileDateComparator(this));

    videoPaths.clear();
    for (int i = 0; i < files.length; i++) {
      videoPaths.add(files[i].getPath());
    }

    // With zero paths only the empty layout is shown. Otherwise only the content frame is shown.
    pagerAdapter.notifyDataSetChanged();
    if (pagerAdapter.getCount() == 0) {
      emptyView.setVisibility(View.VISIBLE);
      contentView.setVisibility(View.GONE);
    } else {
      emptyView.setVisibility(View.GONE);
      contentView.setVisibility(View.VISIBLE);
    }
  }
  public void showInterstitialAd()
  {
    try{
      // The placement ID comes from remote settings under this key, falling back to the bundled
      // string resource.
      String placementId = RemoteSettings.getValue(this, "fb_interstitial_video_list", getString(R.string.fb_interstitial_video_list));
      InterstitialAd interstitialAd = new InterstitialAd(this, placementId);
      interstitialAd.setAdListener(new InterstitialListener(this, interstitialAd));
      interstitialAd.loadAd();
    } catch (Exception ignored){}

  }
  /**
   * Also called by a page fragment after a successful delete. The list is reloaded before the
   * thumbnails, because the thumbnails are built from it.
   */
  public void refresh()
  {
    loadVideos();
    populateThumbnails();
    pagerAdapter.notifyDataSetChanged();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_download);

    emptyView = findViewById(R.id.emptyLayout);
    contentView = findViewById(R.id.frameLayout);

    viewPager = findViewById(R.id.view_pager);
    viewPager.addOnPageChangeListener(pageChangeListener());
    thumbContainer = findViewById(R.id.container);
    thumbScroll = findViewById(R.id.horizontalScrollView);
    nextButton = findViewById(R.id.next);
    prevButton = findViewById(R.id.prev);

    // These values match the increments passed to navigationListener.
    prevButton.setOnClickListener(navigationListener(0));
    nextButton.setOnClickListener(navigationListener(1));

    videoPaths = new ArrayList<>();
    pagerAdapter = new VideoPagerAdapter(getSupportFragmentManager(), videoPaths);
    viewPager.setAdapter(pagerAdapter);
    // Fills the list before the check below, so the ad decision sees the real file count.
    refresh();
    if (videoPaths.size() > 0) {
      if (!PaidStatus.isPaid(this)) {
            showInterstitialAd();
      }

    }
  }
}
