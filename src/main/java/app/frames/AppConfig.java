/*
 * Keeps process-wide static state (preferences, the apps list, screen size) and offers instance
 * helpers for connectivity, bitmap blending, a fade-in animation and stream copying. The helpers
 * keep no instance state, so screens create a new AppConfig just to call one.
 * MainActivity.onCreate fills screenWidth and screenHeight. Both preference accessors read the
 * static prefs field, so they return null until it is assigned.
 */
package app.frames;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * State shared by the screens: the preferences, the apps list and the screen size, with the
 * helpers they use.
 */
public final class AppConfig {
    public static SharedPreferences prefs;
    public static ArrayList<FeedbackForm> apps = new ArrayList<>();
    public static int screenWidth;
    public static int screenHeight;
    /**
     * provider and Companion are the same object, so getPrefs and prefs() always agree.
     */
    public static final Companion Companion = new Companion();
    // The same preferences, read through the provider
    public static final PrefsProvider provider = Companion;

    public static class PrefsProvider {
        public final SharedPreferences getPrefs() {
            return AppConfig.prefs;
        }
    }

    public static final class Companion extends PrefsProvider {
        public final SharedPreferences prefs() {
            return AppConfig.prefs;
        }
    }

    // True when the active network is connected
    public final boolean isOnline(Context context) {
        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that case into false instead of a crash.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // The photo with the overlay drawn over it, scaled to the photo's size, in the given mode
    public final Bitmap blend(Bitmap photo, Bitmap overlay, PorterDuff.Mode mode) {
        // The result always has the photo's size in ARGB_8888, whatever the overlay's size, and
        // the photo is drawn first without blending.
        Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(photo, 0f, 0f, null);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(mode));
        // The null source rect takes the whole overlay and stretches it into the photo's bounds,
        // with FILTER_BITMAP_FLAG smoothing the scaling. For example, a 500x500 overlay over a
        // 1000x750 photo is stretched 2x wide and 1.5x tall before the mode combines the pixels.
        canvas.drawBitmap(overlay, null, new Rect(0, 0, photo.getWidth(), photo.getHeight()), paint);
        return result;
    }

    public final Animation createAnimation() {
        // Fades from 20% to full opacity over 800 ms. The caller attaches and starts it.
        Animation animation = new AlphaAnimation(0.2f, 1f);
        animation.setDuration(800);
        return animation;
    }

    // Copies all bytes, then closes both streams
    public final void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // read returns -1 at the end of the stream. Only the n bytes just read are written, so a
        // short last read of, say, 100 bytes writes no stale buffer contents.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        // The caller hands over both streams, and they are closed here after the copy.
        in.close();
        out.close();
    }
}
