/*
 * Runs when the splash delay ends: it starts MainActivity and finishes the splash activity, so
 * pressing back in MainActivity does not return to the splash.
 */
package app.frames;

import android.content.Intent;

import com.ixritro.transparentphotoframe.MainActivity;
import com.ixritro.transparentphotoframe.SplashActivity;

public final class SplashDelayRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
