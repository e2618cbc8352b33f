/*
 * Runs once per process before any activity or service is created, storing the context and
 * wallpaper service class that DaemonEnv users read.
 */
package com.tordavia.livewallpaper;

import android.app.Application;

import com.tordavia.livewallpaper.service.DaemonEnv;

public class WallpaperApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        DaemonEnv.initialize(this, VideoWallpaperService.class);
    }
}
