/*
 * Plays the bundled video in a loop on the wallpaper surface and mutes or unmutes it on
 * broadcasts. Each start command either starts WatchDogService or, once stopService has set the
 * static flag, stops the service itself.
 */
package com.tordavia.livewallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.tordavia.livewallpaper.service.DaemonEnv;
import com.tordavia.livewallpaper.service.WatchDogService;

public class VideoWallpaperService extends WallpaperService {
    public static boolean sShouldStopService;

    public static void stopService() {
        // Set before stopping, so any later start command stops the service instead of starting
        // WatchDogService again.
        sShouldStopService = true;
        // Cancels the periodic job that WatchDogService scheduled.
        WatchDogService.cancelJobAlarmSub();
        DaemonEnv.sApp.stopService(new Intent(DaemonEnv.sApp, VideoWallpaperService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (sShouldStopService) {
            stopSelf();
        } else {
            DaemonEnv.startServiceMayBind(WatchDogService.class);
        }
        return START_STICKY;
    }

    @Override
    public VideoEngine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {
        /**
         * Created per surface in onSurfaceCreated, and the receiver reads it, so it must exist
         * while the receiver is registered.
         */
        MediaPlayer mediaPlayer;

        private final BroadcastReceiver voiceReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int action = intent.getIntExtra("action", 0);
                // Only 110 (volume 0) and 111 (volume 1) act, and any other value, such as 112,
                // leaves the volume as it is.
                if (action == 110) {
                    mediaPlayer.setVolume(0, 0);
                } else if (action == 111) {
                    mediaPlayer.setVolume(1, 1);
                }
            }
        };

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            mediaPlayer = MediaPlayer.create(VideoWallpaperService.this, R.raw.video);
            mediaPlayer.setSurface(holder.getSurface());
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
            // Registered after the player starts and unregistered before release, so a broadcast
            // never reaches a missing or released player.
            registerReceiver(voiceReceiver, new IntentFilter("com.tordavia.livewallpaper"));
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            unregisterReceiver(voiceReceiver);
            mediaPlayer.release();
        }
    }
}
