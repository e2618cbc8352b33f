/*
 * Helpers around the system WallpaperManager for this app's VideoWallpaperService.
 * setLiveWallpaper clears the current wallpaper, stops the service and then opens the system
 * picker. startWallpaperService starts the service through DaemonEnv and then broadcasts the saved
 * sound setting. The two voice methods send that setting as an integer code on a shared broadcast
 * action. The check methods read getWallpaperInfo to tell whether any live wallpaper, or this
 * app's own, is active.
 */
package com.tordavia.livewallpaper;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;

import com.tordavia.livewallpaper.service.DaemonEnv;

import java.io.IOException;

public class WallpaperUtil {

    //设置为动态壁纸

    public static void setLiveWallpaper(final Activity activity, final int requestCode)
    {

        // Clearing and stopping run before the picker opens. An IOException from clear skips the
        // stop call, but the picker is still launched by the second try block.
        try {

            WallpaperManager wallPaperManager = WallpaperManager.getInstance(activity);
            wallPaperManager.clear();

            // service 组件复位
            stopWallpaperService();
        } catch (IOException e) {
            e.printStackTrace();
        }


        try {

            Intent intent = new Intent();

            // On API 16 and later the intent names this package's VideoWallpaperService, so its
            // preview opens directly; older versions fall back to the generic live wallpaper
            // chooser.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity.getApplicationContext().getPackageName(), VideoWallpaperService.class.getCanonicalName()));//填入参数Service，包名+ 生成的壁纸类
            } else {
                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            }
            // The outcome returns to the activity's onActivityResult under requestCode. Any
            // exception, such as no activity handling the intent, is only printed.
            activity.startActivityForResult(intent, requestCode); //设置结果让用户选择是否要将壁纸定义为动态壁纸
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startWallpaperService(Context context) {
        VideoWallpaperService.sShouldStopService = false;
        DaemonEnv.startServiceMayBind(VideoWallpaperService.class);
        Log.e("tag", "start service");
        SPUtils sp = SPUtils.getInstance();
        // The sound setting defaults to on when it was never saved, and the matching broadcast
        // goes out right after the start request.
        if (sp.getBoolean("key_voice_on", true)) {
            voiceNormal(context);
        } else {
            voiceSilence(context);
        }
    }

    public static void stopWallpaperService() {
        VideoWallpaperService.stopService();

    }

    /**
     * Both voice broadcasts use the same action string and differ only in the integer "action"
     * extra: 110 here, 111 in voiceNormal.
     */
    public static void voiceSilence(Context context) {
        Intent intent = new Intent("com.tordavia.livewallpaper");
        intent.putExtra("action", 110);
        context.sendBroadcast(intent);
    }

    public static void voiceNormal(Context context) {
        Intent intent = new Intent("com.tordavia.livewallpaper");
        intent.putExtra("action", 111);
        context.sendBroadcast(intent);
    }


    /**
     * 检测壁纸是否在使用
     *
     * @param context：上下文
     * @return 是否使用
     */
    public static boolean wallpaperIsUsed(Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        WallpaperInfo info = wallpaperManager.getWallpaperInfo();
        // True only when a live wallpaper is set and both its package and service class match this
        // app's VideoWallpaperService. A static wallpaper yields null info and false.
        if (info != null && info.getPackageName().equals(context.getPackageName()) && info.getServiceName().equals(VideoWallpaperService.class.getCanonicalName())) {
            return true;
        }
        return false;
    }

    public static Bitmap getDefaultWallpaper(Context context) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        return ((BitmapDrawable) manager.getDrawable()).getBitmap();
    }

    public static boolean isLivingWallpaper(Context context) {

        // Any live wallpaper from any package counts here, unlike wallpaperIsUsed.
        return WallpaperManager.getInstance(context).getWallpaperInfo() != null;
    }
}
