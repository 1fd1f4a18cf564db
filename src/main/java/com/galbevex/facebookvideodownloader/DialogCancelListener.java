/*
 * Dialog button handler that cancels whichever dialog it is attached to, whatever button was
 * pressed.
 */
package com.galbevex.facebookvideodownloader;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    DialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
