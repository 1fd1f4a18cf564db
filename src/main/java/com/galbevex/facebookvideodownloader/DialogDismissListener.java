/*
 * Dialog button handler that dismisses its dialog instead of cancelling it, so the dialog's cancel
 * listener is not triggered.
 */
package com.galbevex.facebookvideodownloader;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    DialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
