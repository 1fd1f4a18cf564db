/*
 * Dialog button handler that opens the stored URL with an ACTION_VIEW intent and then closes
 * MainActivity.
 */
package com.galbevex.facebookvideodownloader;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UrlDialogClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    final String url;
    UrlDialogClickListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri androidAppUri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, androidAppUri);
        activity.startActivity(intent);
        // finish runs only after startActivity returns, so the activity closes once the viewer has
        // been launched.
        activity.finish();
    }
}
