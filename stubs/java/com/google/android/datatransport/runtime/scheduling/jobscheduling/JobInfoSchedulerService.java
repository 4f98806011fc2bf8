package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** Stand-in for datatransport's upload job service: it has no work to do. */
public class JobInfoSchedulerService extends JobService {
    public static int w;

    @Override
    public boolean onStartJob(JobParameters params) {
        // Ends the job at once, whereas the real service starts an upload and returns true.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
