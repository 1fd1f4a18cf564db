/*
 * Supplies one VideoPageFragment per path in a list it shares with its caller. It forces pages to
 * be rebuilt on every data change.
 */
package com.galbevex.facebookvideodownloader;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class VideoPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> urls;


    public VideoPagerAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        // Keeps the caller's list by reference, so the count and pages track that list's current
        // contents.
        urls = list;
    }

    public int getCount() {
        return urls.size();
    }

    public Fragment getItem(int position) {
        return VideoPageFragment.newInstance(urls.get(position));
    }

    /**
     * Returning POSITION_NONE makes the pager drop and recreate every page on
     * notifyDataSetChanged. This way, a deleted file's page does not linger.
     */
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
