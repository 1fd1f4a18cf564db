/*
 * Click handler for HowToUseActivity's pager that moves one page forward when forward is positive
 * and one page back for zero or negative values, doing nothing at either end.
 */
package com.galbevex.facebookvideodownloader;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class ViewPagerNavListener implements View.OnClickListener {

    final HowToUseActivity activity;
    final int forward;

    ViewPagerNavListener(HowToUseActivity activity, int forward) {
        this.activity = activity;
        this.forward = forward;
    }

    @Override
    public void onClick(View v) {
        if (forward > 0) {
            // The last index is count minus one; with 3 pages, item 2 stays put while item 1 moves
            // to 2.
            if (activity.pager.getCurrentItem() >= activity.pager.getAdapter().getCount() - 1) {
                return;
            } else {
                activity.pager.setCurrentItem(activity.pager.getCurrentItem() + 1);
            }

        } else {

            // Page 0 is the lower bound, so back from the first page is ignored.
            if (activity.pager.getCurrentItem() <= 0) {
                return;
            }
            else {
                activity.pager.setCurrentItem(activity.pager.getCurrentItem() - 1);
            }
        }

    }
}
