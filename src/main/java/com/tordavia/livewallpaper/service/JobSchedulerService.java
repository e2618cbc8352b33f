/*
 * A scheduled job that restarts DaemonEnv's registered service class, once DaemonEnv is
 * initialized.
 */
package com.tordavia.livewallpaper.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        if (DaemonEnv.sInitialized) {
            DaemonEnv.startServiceMayBind(DaemonEnv.sServiceClass);
        }

        // Returning false tells the system the job's work is finished and nothing continues in the
        // background.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
