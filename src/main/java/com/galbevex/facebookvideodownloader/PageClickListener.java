/*
 * Thumbnail click listener that jumps DownloadActivity's pager straight to the page index fixed
 * when the listener was created.
 */
package com.galbevex.facebookvideodownloader;

import android.view.View;

class PageClickListener implements View.OnClickListener {

    final DownloadActivity downloadActivity;
    final int pageIndex;

    PageClickListener(DownloadActivity downloadActivity, int pageIndex) {
        this.downloadActivity = downloadActivity;
        this.pageIndex = pageIndex;
    }

    public void onClick(View view) {
        downloadActivity.viewPager.setCurrentItem(pageIndex);
    }
}
