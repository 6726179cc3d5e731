/*
 * Tests SecondActivity, which places the photo from cache/photo.jpg over a chosen background tile
 * and saves the mix to cache/save1.jpg. jpeg is shared with the other screen tests and writes a
 * flat 40×40 colour at quality 95. setUp writes a blue photo, sets screenWidth and builds the
 * activity. The tests read center, the middle pixel of an ImageView's bitmap, to follow the
 * background tile, the replaced photo and the saved blend.
 */
package com.ixritro.transparentphotoframe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.frames.AppConfig;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecondActivityTest {
    private SecondActivity activity;

    /**
     * Returns the file it was given, so callers can write the image and use the file in one
     * expression.
     */
    static File jpeg(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        return file;
    }

    private int center(int id) {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findCachedView(id)).getDrawable()).getBitmap();
        // Throws ClassCastException if the drawable is not a BitmapDrawable.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Before
    public void setUp() throws Exception {
        jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg"), Color.BLUE);
        AppConfig.screenWidth = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void tileChangesBackgroundAndToggleShowsAndHidesPanel() {
        View panel = activity.findCachedView(R.id.bg_Layout);
        // The default tile gives green 133 at the centre and the second tile gives 170, so exact
        // channel values tell the tiles apart.
        assertEquals(133, Color.green(center(R.id.bgImage)));
        activity.findCachedView(R.id.bgBtn).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((RecyclerView) activity.findCachedView(R.id.bgRecyclerview)).getChildAt(1).performClick();
        assertEquals(170, Color.green(center(R.id.bgImage)));
        // The hide is checked without idling the looper, so it must happen within the click
        // itself.
        activity.findCachedView(R.id.bgBtn).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void pickedImageReplacesPhoto() throws Exception {
        File picked = jpeg(new File(activity.getFilesDir(), "picked.jpg"), Color.RED);
        // A red pick must both replace what photoImage shows and overwrite cache/photo.jpg,
        // checked by decoding that file below.
        activity.onActivityResult(activity.getREQUEST_PICK_IMAGE(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(Color.red(center(R.id.photoImage)) > 200 && Color.blue(center(R.id.photoImage)) < 50);
        Bitmap cached = BitmapFactory.decodeFile(activity.getCacheDir() + "/photo.jpg");
        assertTrue(Color.red(cached.getPixel(5, 5)) > 200);
    }

    @Test
    public void saveMixesPhotoOverBackgroundAndOpensThirdScreen() {
        activity.findCachedView(R.id.save).performClick();
        Bitmap saved = BitmapFactory.decodeFile(activity.getCacheDir() + "/save1.jpg");
        // The centre of the saved image lies on both the photo and the background, so it shows
        // their mix.
        int pixel = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // blue at half alpha over (242, 133, 133) gives about (121, 66, 194)
        assertTrue(Color.red(pixel) > 90 && Color.red(pixel) < 160 && Color.blue(pixel) > 160 && Color.blue(pixel) < 230);
        assertEquals(ThirdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
