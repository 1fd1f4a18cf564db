/*
 * Receives the result of an update check and posts a notification when a newer version is
 * reported.
 */
package com.galbevex.facebookvideodownloader;

import android.content.Context;

final class UpdateCheckListener implements b.d.b.a.b_2.b_3 {
    final Context context;

    UpdateCheckListener(Context context) {
        this.context = context;
    }

    @Override
    public void a(b.d.b.a.c.b_2 versionEntry, Boolean isNewVersionAvailable) {
        // The notification text is built from the value returned by versionEntry.a().
        if (isNewVersionAvailable) {
            UpdateNotifier notifier = new UpdateNotifier(context);
            notifier.showUpdateNotification("Update " + versionEntry.a() + " is Available.");
        }
    }

    /**
     * Errors are ignored, so a failed check shows nothing.
     */
    @Override
    public void a(b.d.b.a.a.a_2 error) {

    }
}
