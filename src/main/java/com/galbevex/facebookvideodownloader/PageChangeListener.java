/*
 * Keeps DownloadActivity's thumbnail strip in step with its pager by scrolling the selected page's
 * thumbnail to the strip's left edge.
 */
package com.galbevex.facebookvideodownloader;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final DownloadActivity downloadActivity;

    PageChangeListener(DownloadActivity downloadActivity) {
        this.downloadActivity = downloadActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Assumes thumbContainer holds one child per page in page order; a missing child makes
        // getChildAt return null and getLeft throw.
        View thumb = downloadActivity.thumbContainer.getChildAt(position);
        downloadActivity.thumbScroll.smoothScrollTo(thumb.getLeft(), 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
