// Host stand-in: Robolectric leaves the wallpaper service empty; this shows the bitmap set.
package org.robolectric.shadows;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperManager.class)
public class ShadowSystemWallpaper extends ShadowWallpaperManager {
    @Implementation
    protected Drawable getDrawable() {
        // Wraps the bitmap last set for the system wallpaper with null Resources, so no density
        // scaling applies, whereas the platform's getDrawable builds its drawable with the
        // context's resources.
        return new BitmapDrawable(null, getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
