/*
 * Watch button of the download dialog: it starts streaming the captured URL, dismisses the dialog,
 * then passes the activity to PromotionManager.showIfDue.
 */
package com.galbevex.facebookvideodownloader;

import android.content.DialogInterface;

import com.galbevex.library.PromotionManager;

class WatchClickListener implements DialogInterface.OnClickListener {

    final VideoActions videoActions;
    final String url;

    WatchClickListener(
            VideoActions videoActions,
            String url
    ) {
        this.videoActions = videoActions;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        videoActions.streamVideo(url);
        dialogInterface.dismiss();
        PromotionManager.showIfDue(videoActions.activity);
    }
}
