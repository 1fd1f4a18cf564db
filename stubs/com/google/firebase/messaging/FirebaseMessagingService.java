/*
 * Stand-in for the push service's message receiver (not served here): an android Service whose
 * a(message) is called with each message that arrives.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void a(d_2 message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
