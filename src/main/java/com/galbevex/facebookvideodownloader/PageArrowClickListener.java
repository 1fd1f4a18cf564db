/*
 * Arrow button listener that moves DownloadActivity's pager by one page, forward or back, stopping
 * at either end.
 */
package com.galbevex.facebookvideodownloader;

import android.view.View;

class PageArrowClickListener implements View.OnClickListener {

    final DownloadActivity downloadActivity;
    final int offset;

    PageArrowClickListener(DownloadActivity downloadActivity, int offset) {
        this.downloadActivity = downloadActivity;
        this.offset = offset;
    }

    public void onClick(View view) {
        // Only the sign of offset matters: an offset of 5 still moves one page, and on the last
        // page, index count minus 1, the click does nothing.
        if (offset > 0) {
            if (downloadActivity.viewPager.getCurrentItem() >= (downloadActivity.viewPager.getAdapter().getCount() - 1)) {
                return;
            } else {
                downloadActivity.viewPager.setCurrentItem(downloadActivity.viewPager.getCurrentItem() + 1);
            }
        } else {
            if (downloadActivity.viewPager.getCurrentItem() <= 0) {
                return;
            } else {
                downloadActivity.viewPager.setCurrentItem(downloadActivity.viewPager.getCurrentItem() - 1);
            }
        }

    }
}
