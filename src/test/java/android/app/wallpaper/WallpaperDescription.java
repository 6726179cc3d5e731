// Stand-in for the Android 16 class that Robolectric 4.18.1's wallpaper shadow names; SDK 35 lacks it.
package android.app.wallpaper;

/**
 * Has no members. Only its presence on the test classpath matters.
 */
public class WallpaperDescription {
}
