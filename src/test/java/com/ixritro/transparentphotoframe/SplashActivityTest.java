/*
 * Tests the splash screen's startup work against the replacement server, and the failure result of
 * each task with the server down. waitForLog is shared with other tests: it polls the server log
 * for a line containing a needle and returns the first match. The main test checks several things:
 * every AppConfig accessor returns one SharedPreferences object, the app identity keys are stored,
 * the parser's list, featured app and icon are present once the view report is logged, and
 * MainActivity opens after the splash delay.
 */
package com.ixritro.transparentphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.frames.AppConfig;
import app.frames.AppsXmlDataParser;
import app.frames.ErrorReportTask;
import app.frames.FeedbackSendTask;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Polls up to 200 times with a 50 ms sleep, about ten seconds, rereading the whole file each
     * round; a missing file counts as nothing logged yet.
     */
    static String waitForLog(String needle) throws Exception {
        for (int i = 0; i < 200; i++) {
            if (Files.exists(ReplacementServer.LOG)) {
                for (String line : Files.readAllLines(ReplacementServer.LOG)) {
                    if (line.contains(needle)) {
                        return line;
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("not in the server log: " + needle);
    }

    @Test
    public void splashStoresTheAppAndLoadsTheServersDataThenOpensMain() throws Exception {
        // Deleting the log first stops earlier tests' lines from satisfying waitForLog.
        Files.deleteIfExists(ReplacementServer.LOG);
        ReplacementServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SharedPreferences prefs = AppConfig.provider.getPrefs();
        // assertSame requires one shared instance behind every accessor, not merely equal
        // contents.
        assertSame(prefs, AppConfig.prefs);
        assertSame(prefs, AppConfig.Companion.getPrefs());
        assertSame(prefs, AppConfig.Companion.prefs());
        assertEquals("com.ixritro.transparentphotoframe", prefs.getString("package", ""));
        assertEquals("Transparent Photo Frame", prefs.getString("appname", ""));
        assertEquals("1.0", prefs.getString("version", ""));

        // The parser ends with the view report: by then the list and the featured app are stored.
        String report = waitForLog("frames.example/data/view.php");
        assertTrue(report.contains("appname=Transparent Photo Frame (1.0)"));
        assertTrue(report.contains("packagename=com.ixritro.transparentphotoframe"));
        assertTrue(report.contains("brand=") && report.contains("model="));
        // The server's list must give three apps, with the first titled Sample Notes and linked
        // over https.
        assertEquals(3, AppConfig.apps.size());
        assertEquals("Sample Notes", AppConfig.apps.get(0).title);
        assertTrue(AppConfig.apps.get(0).url.startsWith("https://"));
        assertEquals("Sample Camera", prefs.getString("newappname", ""));
        assertTrue(prefs.getString("newappurl", "").startsWith("https://"));
        assertTrue(new File(splash.getCacheDir(), "icon.jpg").length() > 0);

        // Advancing the clock 2.5 seconds lets the splash delay pass; the splash must then start
        // MainActivity and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withTheServersDownEachTaskReportsFailureWithoutCrashing() throws Exception {
        // With the server stopped, every request in the three tasks fails.
        ReplacementServer.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // setup() is not called here, so AppConfig.prefs is assigned directly before any task
        // runs.
        AppConfig.prefs = splash.getSharedPreferences(splash.getPackageName(), 0);
        assertFalse(new ErrorReportTask().execute("SomeClass", "some error").get(30, TimeUnit.SECONDS));
        assertEquals(Boolean.FALSE, new FeedbackSendTask().execute(new String[]{"name", "message"}).get(30, TimeUnit.SECONDS));
        // Each step of the parser reports its own failure, so the task still ends TRUE.
        assertEquals(Boolean.TRUE, new AppsXmlDataParser(splash).execute(new String[]{""}).get(30, TimeUnit.SECONDS));
        // No featured app is stored when the fetch fails, so the empty default comes back.
        assertEquals("", AppConfig.prefs.getString("newappname", ""));
    }

    @Test
    public void anErrorReportReachesTheServer() throws Exception {
        Files.deleteIfExists(ReplacementServer.LOG);
        ReplacementServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        AppConfig.prefs = splash.getSharedPreferences(splash.getPackageName(), 0);
        assertTrue(new ErrorReportTask().execute("SomeClass", "some error").get(30, TimeUnit.SECONDS));
        // The class name and the error must be in the same logged request.
        assertTrue(waitForLog("classname=SomeClass").contains("error=some error"));
        // With one parameter the task fails before it posts.
        assertFalse(new ErrorReportTask().execute("OnlyClass").get(30, TimeUnit.SECONDS));
    }
}
