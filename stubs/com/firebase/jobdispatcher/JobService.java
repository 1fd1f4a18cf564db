/*
 * Stand-in for the job dispatcher's job service (not served here): an android Service with the
 * callbacks onStartJob(job), when a job starts, and onStopJob(job), when it is stopped.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
