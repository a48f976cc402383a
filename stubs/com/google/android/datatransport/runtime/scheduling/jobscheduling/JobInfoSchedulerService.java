// Stands for the transport runtime's upload job (com.google.android.datatransport.runtime.scheduling.
// jobscheduling.JobInfoSchedulerService): no transport backend runs here, so a job has no events to
// upload and ends as it starts (onStartJob: false, nothing left running).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
