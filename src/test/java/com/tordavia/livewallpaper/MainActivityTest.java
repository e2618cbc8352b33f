/*
 * Robolectric tests drive the whole wallpaper flow: the chooser, the service starts, the watchdog
 * job, stopping and the triggers that restart the service, then the engine's playback, its volume
 * broadcasts and the bitmap shown.
 */
package com.tordavia.livewallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.app.job.JobScheduler;
import android.content.*;
import android.graphics.Bitmap;

import com.tordavia.livewallpaper.service.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    ComponentName ours = new ComponentName(app, VideoWallpaperService.class);

    /**
     * Takes the next started service and checks its class. It then clears all recorded starts, so
     * later checks see only new ones, and creates and starts that service with the same intent.
     */
    Service run(Class<? extends Service> service) {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(service.getName(), started.getComponent().getClassName());
        shadowOf(app).clearStartedServices();
        return Robolectric.buildService(service, started).create().startCommand(0, 1).get();
    }

    @Test
    public void ourWallpaperStartsTheServiceWhichTheHostKeepsUntilStopped() throws Exception {
        var activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        var chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(ours, chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // Setup alone also stops our service, and our wallpaper is not yet the live one.
        assertEquals(ours, shadowOf(app).getNextStoppedService().getComponent());
        assertFalse(WallpaperUtil.isLivingWallpaper(app));

        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(ours);
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        // Returning from the chooser broadcasts action 111 and starts the wallpaper service, which
        // starts the watchdog, which schedules job 1.
        assertEquals(111, shadowOf(app).getBroadcastIntents().get(0).getIntExtra("action", 0));
        run(VideoWallpaperService.class);
        run(WatchDogService.class);
        var jobs = app.getSystemService(JobScheduler.class);
        assertTrue(jobs.getPendingJob(1).isPeriodic());

        WallpaperUtil.stopWallpaperService();
        assertEquals(ours, shadowOf(app).getNextStoppedService().getComponent());
        assertNull(jobs.getPendingJob(1));

        // With the stop flag now set, the job, a boot broadcast and the wake-up receiver are
        // expected to make three starts in all.
        Robolectric.buildService(JobSchedulerService.class).get().onStartJob(null);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        new WakeUpReceiver().onReceive(app, null);
        idleMainLooper();
        assertEquals(3, shadowOf(app).getAllStartedServices().size());
        // run clears the other two starts. The wallpaper service sees the stop flag, stops itself
        // and starts no watchdog, so no start remains.
        assertTrue(shadowOf(run(VideoWallpaperService.class)).isStoppedBySelf());
        assertNull(shadowOf(app).getNextStartedService());

        Robolectric.buildService(WatchDogService.class).create().startCommand(0, 1);
        // The cancel action removes job 1 again and starts no service.
        new WakeUpReceiver().onReceive(app, new Intent("com.tordavia.livewallpaper.CANCEL_JOB_ALARM_SUB"));
        assertNull(jobs.getPendingJob(1));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void engineLoopsTheVideoFollowsTheSoundAndTheBitmapIsTheOneShown() throws Exception {
        // Gives every data source a 1000 ms duration and no preparation delay, which
        // ShadowMediaPlayer needs before MediaPlayer.create can succeed.
        ShadowMediaPlayer.setMediaInfoProvider(video -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        var engine = Robolectric.setupService(VideoWallpaperService.class).onCreateEngine();
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        var player = shadowOf(engine.mediaPlayer);
        assertTrue(engine.mediaPlayer.isPlaying() && engine.mediaPlayer.isLooping());
        WallpaperUtil.voiceSilence(app);
        // Action 112 is ignored, so the volume stays at the 0 set by voiceSilence.
        app.sendBroadcast(new Intent("com.tordavia.livewallpaper").putExtra("action", 112));
        idleMainLooper();
        assertEquals(0, player.getLeftVolume(), 0);
        WallpaperUtil.voiceNormal(app);
        idleMainLooper();
        assertEquals(1, player.getLeftVolume(), 0);
        engine.onSurfaceDestroyed(null);
        // Destroying the surface releases the player, which puts it in END.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());

        var shown = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        WallpaperManager.getInstance(app).setBitmap(shown);
        // Expects the very bitmap that was set, which relies on the wallpaper shadow wrapping that
        // bitmap in getDrawable.
        assertSame(shown, WallpaperUtil.getDefaultWallpaper(app));
    }
}
