package com.ixritro.transparentphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.frames.AlbumAdapter;
import app.frames.AppConfig;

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
    public void listsJpgsNewestFirstAndEachRowOpensSharesSetsAndDeletes() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File old = SecondActivityTest.jpeg(new File(dir, "20250101120000.jpg"), Color.RED);
        File last = SecondActivityTest.jpeg(new File(dir, "20250102120000.jpg"), Color.BLUE);
        SecondActivityTest.jpeg(new File(dir, "20250103120000.png"), Color.RED);
        AppConfig.screenWidth = 320;
        TestSupport.forgetFileProviderRoots();
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findCachedView(R.id.albumRecyclerview);
        AlbumAdapter adapter = (AlbumAdapter) list.getAdapter();
        assertEquals(Arrays.asList(last.getPath(), old.getPath()), adapter.photos);
        View row = list.getChildAt(0);

        row.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(last.getPath(), open.getStringExtra("path"));

        row.findViewById(R.id.share_img).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getString(R.string.fileprovider_authorities), uri.getAuthority());
        assertEquals(0xFF, activity.getContentResolver().openInputStream(uri).read());

        row.findViewById(R.id.setwall_img).performClick();
        int pixel = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(20, 20);
        assertTrue(Color.blue(pixel) > 200);
        assertEquals("Set image as wallpaper.", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.delete_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(last.exists());
        assertEquals(Arrays.asList(old.getPath()), adapter.photos);
        assertEquals(1, list.getChildCount());
    }
}
