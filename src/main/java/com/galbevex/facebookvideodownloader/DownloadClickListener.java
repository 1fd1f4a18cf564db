/*
 * Positive button of the download dialog: it enqueues the download with the URL and file name
 * captured when the dialog was built, dismisses the dialog, then passes the same activity to
 * PromotionManager.showIfDue.
 */
package com.galbevex.facebookvideodownloader;

import android.content.DialogInterface;

import com.galbevex.library.PromotionManager;

class DownloadClickListener implements DialogInterface.OnClickListener {

    final VideoActions videoActions;
    final String url;
    final String fileName;

    DownloadClickListener(
            VideoActions videoActions,
            String url,
            String fileName
    ) {
        this.videoActions = videoActions;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The download is queued before the dialog closes, so the toast from downloadVideo appears
        // while the dialog is still going away.
        videoActions.downloadVideo(url,fileName);
        dialogInterface.dismiss();
        PromotionManager.showIfDue(videoActions.activity);
    }
}
