/*
 * Stand-in for the push service's token receiver (not served here): an android Service whose
 * onTokenRefresh() is called when the instance token is refreshed.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
