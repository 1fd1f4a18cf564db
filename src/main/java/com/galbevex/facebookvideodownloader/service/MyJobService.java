package com.galbevex.facebookvideodownloader.service;

import android.util.Log;

import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.JobParameters;

/**
 * Job service with no work to do: it starts and stops nothing.
 */
public class MyJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters job) {
        Log.d("MyJobService", "Performing long running task in scheduled job");

        //Return true if the job sync/task is not done yet | otherwise false
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // Returning false asks that a stopped job not be rescheduled.
        return false;
    }
}
