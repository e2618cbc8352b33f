/*
 * Opens the live-wallpaper chooser on launch and, once it returns, restarts the wallpaper service
 * if the wallpaper is in use, then closes.
 */
package com.tordavia.livewallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {
    private static final int REQUEST_LIVE_WALLPAPER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WallpaperUtil.setLiveWallpaper(this, REQUEST_LIVE_WALLPAPER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are ignored, so the activity finishes whatever the user chose.
        if (WallpaperUtil.wallpaperIsUsed(this)) {
            WallpaperUtil.startWallpaperService(this);
        }
        finish();
    }
}
