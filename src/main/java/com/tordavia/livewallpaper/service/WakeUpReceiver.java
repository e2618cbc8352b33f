/*
 * Broadcast receivers restart DaemonEnv's registered service on arrival once DaemonEnv is
 * initialized. The cancel action is the exception: it calls WatchDogService.cancelJobAlarmSub
 * instead.
 */
package com.tordavia.livewallpaper.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakeUpReceiver extends BroadcastReceiver {
    protected static final String ACTION_CANCEL_JOB_ALARM_SUB = "com.tordavia.livewallpaper.CANCEL_JOB_ALARM_SUB";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action falls through to the restart branch.
        if (intent != null && ACTION_CANCEL_JOB_ALARM_SUB.equals(intent.getAction())) {
            WatchDogService.cancelJobAlarmSub();
        } else {
            if (DaemonEnv.sInitialized) {
                DaemonEnv.startServiceMayBind(DaemonEnv.sServiceClass);
            }
        }
    }

    /**
     * Restarts on every broadcast, with no action check.
     */
    public static class WakeUpAutoStartReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DaemonEnv.sInitialized) {
                DaemonEnv.startServiceMayBind(DaemonEnv.sServiceClass);
            }
        }
    }
}
