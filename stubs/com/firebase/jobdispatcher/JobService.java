/*
 * Stand-in for the job dispatcher's job service (not served here): an android Service with the
 * callbacks a(job), when a job starts, and b(job), when it is stopped.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    public abstract boolean a(k job);

    public abstract boolean b(k job);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
