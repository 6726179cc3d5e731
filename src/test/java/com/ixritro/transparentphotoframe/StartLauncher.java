/*
 * Runs the app from the splash screen to the screen the splash opens and saves a PNG of each.
 * screenshot renders an activity's decor view into a bitmap of the same size and writes it as
 * lossless PNG. start waits for the view report in the server log and advances the clock 2.5
 * seconds. It then builds the activity class named in the splash's started intent, passing that
 * intent along, so the second screenshot follows whatever screen the splash chose.
 */
package com.ixritro.transparentphotoframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;

/**
 * The start: runs the app as its host does, from SplashActivity to the screen it opens, with the
 * replacement server up, and writes a PNG of each screen to target/screens/. Run by the README's
 * start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartLauncher {

    /**
     * The decor view must already be laid out, as after setup(); a zero width or height makes
     * createBitmap throw IllegalArgumentException.
     */
    static void screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs returns false when the folder
        // already exists, and that result is ignored.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written: target/screens/" + name + ".png");
    }

    @Test
    public void start() throws Exception {
        Files.deleteIfExists(ReplacementServer.LOG);
        ReplacementServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screenshot(splash, "splash");
        // The apps list is loaded by the time the view report is posted.
        SplashActivityTest.waitForLog("frames.example/data/view.php");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Let Glide bring the app icons in.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        screenshot(main, "main");
        // Stopping the server at the end frees it for whatever runs next in the same process.
        ReplacementServer.stop();
    }
}
