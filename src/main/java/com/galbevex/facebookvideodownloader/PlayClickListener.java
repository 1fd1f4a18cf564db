/*
 * Opens the stream player for the page's video when the play button is tapped.
 */
package com.galbevex.facebookvideodownloader;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final VideoPageFragment videoFragment;

    PlayClickListener(VideoPageFragment videoPageFragment) {
        this.videoFragment = videoPageFragment;
    }

    @Override
    public void onClick(View view) {
        // Passes the fragment's own path and host activity to the fragment's player launcher.
        videoFragment.openStreamVideo(videoFragment.getActivity(), videoFragment.videoUrl);

    }
}
