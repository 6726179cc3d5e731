/*
 * Exercises MainActivity's navigation. Each photo button opens a dialog: its gallery path copies
 * the picked file into cache/photo.jpg and opens that mode's screen, and its camera path asks for
 * a content URI and opens the screen when the result comes back. A second test fills the app list
 * from the replacement server through AppsXmlDataParser before MainActivity starts, then checks
 * the list, an item click, and the exit dialog's featured app. FileProvider roots are cleared
 * before each test because every Robolectric test gets its own data folder.
 */
package com.ixritro.transparentphotoframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.frames.AppConfig;
import app.frames.AppsXmlDataParser;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the class name of the next started activity and removes that intent from the queue;
     * it throws NullPointerException if nothing was started.
     */
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.forgetFileProviderRoots();
    }

    @Test
    public void photoButtonsPickAPhotoForTheirModeAndOpenItsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File picked = new File(main.getFilesDir(), "picked.jpg");
        // Four known bytes let the copy be compared byte for byte; they need not form a valid
        // image.
        Files.write(picked.toPath(), new byte[]{1, 2, 3, 4});
        // Each row pairs a button id with the activity class that a gallery pick from its dialog
        // must open.
        Object[][] modes = {{R.id.transparentphotoBtn, SecondActivity.class}, {R.id.overlayeffectBtn, Second2Activity.class}};
        for (Object[] mode : modes) {
            main.findViewById((Integer) mode[0]).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.galleryBtn).performClick();
            assertEquals(Intent.ACTION_PICK, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
            // Calls onActivityResult directly, with the activity's own gallery request code and a
            // file URI for the picked file.
            main.onActivityResult(main.galleryRequestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(new File(main.getCacheDir(), "photo.jpg").toPath()));
            assertEquals(((Class<?>) mode[1]).getName(), next(main));
        }
        // The camera writes cache/photo.jpg through the FileProvider.
        main.findViewById(R.id.transparentphotoBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cameraBtn).performClick();
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture target must be a content URI; the camera returns no data, so a result with
        // null data must still open SecondActivity.
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        main.onActivityResult(main.cameraRequestCode, Activity.RESULT_OK, null);
        assertEquals(SecondActivity.class.getName(), next(main));
        // A cancelled pick opens nothing.
        shadowOf(main).clearNextStartedActivities();
        main.onActivityResult(main.galleryRequestCode, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.albumBtn).performClick();
        assertEquals(AlbumActivity.class.getName(), next(main));
        main.findViewById(R.id.feedbackBtn).performClick();
        assertEquals(FeedbackActivity.class.getName(), next(main));
    }

    @Test
    public void appsFromTheServerAreListedAndTheExitDialogShowsTheFeaturedApp() throws Exception {
        ReplacementServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // Runs the parser to completion, waiting up to 30 seconds, so AppConfig.apps and the
        // featured-app preferences are filled before MainActivity reads them.
        new AppsXmlDataParser(splash).execute(new String[]{""}).get(30, TimeUnit.SECONDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the RecyclerView lay out its rows, so the child count can be compared with
        // the list size.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView apps = main.findViewById(R.id.appsRecyclerview);
        assertEquals(AppConfig.apps.size(), apps.getChildCount());
        View first = apps.getChildAt(0);
        assertEquals("Sample Notes", ((TextView) first.findViewById(R.id.appname)).getText().toString());
        first.performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // An item click opens ACTION_VIEW on that app's stored url.
        assertEquals(AppConfig.apps.get(0).url, view.getDataString());

        main.onBackPressed();
        // Back must show the exit dialog, with the featured-app block visible and named after the
        // app the parser stored.
        android.app.Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, exit.findViewById(R.id.newappLayout).getVisibility());
        assertEquals("Sample Camera", ((TextView) exit.findViewById(R.id.newappname)).getText().toString());
        exit.findViewById(R.id.newappLayout).performClick();
        // The featured app's link is the newappurl preference the parser stored.
        assertEquals(AppConfig.Companion.getPrefs().getString("newappurl", ""), shadowOf(main).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.yesBtn).performClick();
        // The yes button finishes MainActivity.
        assertTrue(main.isFinishing());
    }
}
