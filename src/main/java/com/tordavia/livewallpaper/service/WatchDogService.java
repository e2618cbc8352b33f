/*
 * Each start schedules a periodic job run by JobSchedulerService every fifteen minutes under the
 * fixed id 1, and cancelJobAlarmSub cancels that same id, so both calls must share JOB_ID.
 */
package com.tordavia.livewallpaper.service;

import android.app.AlarmManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

public class WatchDogService extends Service {
    private static final int JOB_ID = 1;

    /**
     * Scheduling again with the same id replaces the pending job, so repeated starts keep a single
     * job.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ((JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE)).schedule(new JobInfo.Builder(JOB_ID,
                new ComponentName(this, JobSchedulerService.class)).setPeriodic(AlarmManager.INTERVAL_FIFTEEN_MINUTES).build());
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void cancelJobAlarmSub() {
        ((JobScheduler) DaemonEnv.sApp.getSystemService(JOB_SCHEDULER_SERVICE)).cancel(JOB_ID);
    }
}
