/*
 * Drives DrawActivity under Robolectric with native graphics, so views really render to bitmaps.
 * The test first writes a gray JPEG to cache/save2.jpg, then sends synthetic drags across the
 * middle of the layoutforsaving frame. It renders that frame back to check the default stroke, the
 * eraser, a picked style and the saved file. The helpers all read the activity field, so it must
 * be built before drag or pixel is called. Colours are compared per channel with a tolerance
 * because JPEG compression shifts them.
 */
package com.ixritro.transparentphotoframe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawActivityTest {
    DrawActivity activity;

    /**
     * Sends DOWN, MOVE and UP at x = 60, 160 and 260 on one row, with event times 0, 1 and 2, so
     * the stroke passes through x = 160, the column pixel samples; idling the main looper lets
     * posted redraws run before any read.
     */
    void drag(int y) {
        View v = activity.findCachedView(R.id.drwingView);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], 60 + 100 * i, y, 0));
        }
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Draws the whole frame, photo and drawing together, into a fresh ARGB_8888 bitmap of the
     * frame's size, then samples column 160 at the given row.
     */
    int pixel(int y) {
        FrameLayout frame = (FrameLayout) activity.findCachedView(R.id.layoutforsaving);
        Bitmap b = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(b));
        return b.getPixel(160, y);
    }

    /**
     * Passes when red, green and blue each differ by at most 39; alpha is ignored, and the failure
     * message is the actual colour in hex.
     */
    static void assertColor(int expected, int actual) {
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 40
                && Math.abs(Color.green(expected) - Color.green(actual)) < 40 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }

    @Test
    public void drawEraseStyleAndSave() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        // DrawActivity is expected to show this file as its photo, which is why the first sample
        // at the middle row must be gray.
        try (FileOutputStream out = new FileOutputStream(new File(cache, "save2.jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        activity = Robolectric.buildActivity(DrawActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        int y = activity.findCachedView(R.id.layoutforsaving).getHeight() / 2;
        assertColor(Color.GRAY, pixel(y));
        drag(y);
        assertColor(Color.RED, pixel(y));

        // With the eraser chosen, drags along the same row must bring back the photo's gray where
        // the red stroke was.
        activity.findCachedView(R.id.eraserBtn).performClick();
        drag(y);
        drag(y);
        assertColor(Color.GRAY, pixel(y));

        View panel = activity.findCachedView(R.id.drawstyleLayout);
        activity.findCachedView(R.id.stylesBtn).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((RecyclerView) activity.findCachedView(R.id.stylesRecyclerview)).getChildAt(1).performClick();
        // A second click on stylesBtn, after picking the second style tile, must hide the panel
        // again.
        activity.findCachedView(R.id.stylesBtn).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, panel.getVisibility());
        // The styled stroke is drawn 20 rows above the middle row; it must still be blue 12 rows
        // below its line, yet the middle row stays gray in the saved image, so the line is at
        // least 12 and under 20 rows wide on that side.
        drag(y - 20);
        assertColor(Color.BLUE, pixel(y - 20));
        assertColor(Color.BLUE, pixel(y - 8));

        activity.findCachedView(R.id.save).performClick();
        // Saving must start PhotoActivity and pass the written file through the path extra.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("path"));
        assertEquals(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), saved.getParentFile());
        // The name is fourteen digits followed by .jpg, in the external Pictures folder.
        assertTrue(saved.getName().matches("\\d{14}\\.jpg"));
        Bitmap out = BitmapFactory.decodeStream(new FileInputStream(saved));
        // The saved image is sampled at the same coordinates as the on-screen frame and must keep
        // both the blue stroke and the gray photo under the erased stroke.
        assertColor(Color.BLUE, out.getPixel(160, y - 20));
        assertColor(Color.GRAY, out.getPixel(160, y));
    }
}
