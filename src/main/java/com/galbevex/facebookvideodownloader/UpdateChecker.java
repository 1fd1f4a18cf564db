/*
 * Runs an update check with UpdateCheckListener registered as its callback before a() is called.
 */
package com.galbevex.facebookvideodownloader;

import android.content.Context;

public class UpdateChecker {

    public static void checkForUpdates(Context context) {
        b.d.b.a.b_2 updateChecker = new b.d.b.a.b_2(context);
        updateChecker.a(new UpdateCheckListener(context));
        updateChecker.a();
    }

}
