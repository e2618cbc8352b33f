// Host stand-in: Robolectric 4.18.1 names this SDK 36 class, which the SDK 35 jar lacks.
package android.app.wallpaper;

/**
 * Empty here, while the platform class carries a wallpaper's component and details.
 */
public class WallpaperDescription {
}
