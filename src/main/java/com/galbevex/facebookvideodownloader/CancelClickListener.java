/*
 * Neutral button of the download dialog built by VideoActions: it just closes the dialog, starting
 * neither a download nor a stream.
 */
package com.galbevex.facebookvideodownloader;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final VideoActions videoActions;

    CancelClickListener(VideoActions videoActions) {
        this.videoActions = videoActions;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
