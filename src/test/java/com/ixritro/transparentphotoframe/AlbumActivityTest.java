/*
 * Robolectric test of AlbumActivity. It places two jpgs and a png in the app's external Pictures
 * directory, starts the activity, and checks that the album adapter lists only the jpgs, the later
 * one first. It then drives the first row's tap, share, set-wallpaper and delete controls in that
 * order, checking the started intent, the wallpaper bitmap, the toast and the file removal. Delete
 * comes last because it removes the row the earlier steps use.
 */
package com.ixritro.transparentphotoframe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.frames.AlbumAdapter;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    @Test
    public void listsJpgsNewestFirstAndRowsOpenShareSetAndDelete() throws Exception {
        TestSupport.forgetFileProviderRoots();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures");
        File old = SecondActivityTest.jpeg(new File(dir, "20250101120000.jpg"), Color.RED);
        File last = SecondActivityTest.jpeg(new File(dir, "20250102120000.jpg"), Color.BLUE);
        // The png is never read; the expected list holding only the two jpgs shows it is filtered
        // out.
        new File(dir, "20250103120000.png").createNewFile();
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findCachedView(R.id.albumRecyclerview);
        AlbumAdapter adapter = (AlbumAdapter) list.getAdapter();
        // The later file, last, comes first, so the first child row belongs to it.
        assertEquals(Arrays.asList(last.getPath(), old.getPath()), adapter.photos);
        View row = list.getChildAt(0);

        row.performClick();
        // Tapping the row starts a screen with the photo's path in the "path" extra.
        assertEquals(last.getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("path"));

        row.findViewById(R.id.share_img).performClick();
        // Share starts a chooser, so the ACTION_SEND intent is read from its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String uri = send.getParcelableExtra(Intent.EXTRA_STREAM).toString();
        assertTrue(uri.startsWith("content://" + activity.getString(R.string.fileprovider_authorities)));

        row.findViewById(R.id.setwall_img).performClick();
        // last was written blue, so a strongly blue pixel at (9,9) shows the wallpaper came from
        // that file.
        int pixel = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(9, 9);
        assertTrue(Color.blue(pixel) > 200);
        assertEquals("Set image as wallpaper.", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.delete_img).performClick();
        // Runs pending main-thread work so the delete has finished before the checks.
        shadowOf(getMainLooper()).idle();
        assertFalse(last.exists());
        assertEquals(Arrays.asList(old.getPath()), adapter.photos);
        // One row is left on screen, matching the adapter's single remaining path.
        assertEquals(1, list.getChildCount());
    }
}
