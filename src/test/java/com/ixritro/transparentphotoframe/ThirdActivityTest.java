/*
 * Tests ThirdActivity, the sticker screen built over cache/save1.jpg. It covers adding a sticker
 * from the panel, dragging it, its corner icons, making a text sticker through TextActivity, and
 * saving to cache/save2.jpg before DrawActivity opens. setUp writes a blue save1.jpg and copies
 * the display size into AppConfig before building the activity. addSticker is shared by two tests:
 * it opens the stickers panel, picks the first tile, and checks that the panel closed and exactly
 * one sticker was added.
 */
package com.ixritro.transparentphotoframe;

import static android.os.Looper.getMainLooper;
import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.frames.AppConfig;

import com.ixritro.stickerview.StickerView;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stickers.TextSticker;

@RunWith(RobolectricTestRunner.class)
public class ThirdActivityTest {
    private ThirdActivity activity;

    @Before
    public void setUp() throws Exception {
        DisplayMetrics m = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        AppConfig.screenWidth = m.widthPixels;
        AppConfig.screenHeight = m.heightPixels;
        SecondActivityTest.jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "save1.jpg"), Color.BLUE);
        activity = Robolectric.buildActivity(ThirdActivity.class).setup().get();
    }

    private StickerView addSticker() {
        View panel = activity.findCachedView(R.id.stickersLayout);
        activity.findCachedView(R.id.stickersBtn).performClick();
        shadowOf(getMainLooper()).idle();
        ((RecyclerView) activity.findCachedView(R.id.stickersRecyclerview)).getChildAt(0).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        shadowOf(getMainLooper()).idle();
        StickerView view = (StickerView) activity.findCachedView(R.id.stickerview);
        assertEquals(1, view.stickers.size());
        return view;
    }

    /**
     * Builds one event with down time and event time 0 and no meta state, and dispatches it
     * straight to the view.
     */
    private static void touch(View v, int a, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, x, y, 0));
    }

    @Test
    public void tileAddsStickerThatIconsAndDragEdit() {
        StickerView view = addSticker();
        RectF b = view.current.bounds();
        // A DOWN on the sticker's centre followed by a MOVE of (20, 10) must shift its bounds by
        // the same amount, within half a pixel.
        touch(view, ACTION_DOWN, b.centerX(), b.centerY());
        touch(view, ACTION_MOVE, b.centerX() + 20, b.centerY() + 10);
        assertEquals(b.left + 20, view.current.bounds().left, 0.5f);
        assertEquals(b.top + 10, view.current.bounds().top, 0.5f);
        // corners holds x, y pairs; a tap on the second pair flips the sticker and a tap on the
        // first pair deletes it.
        float[] c = view.current.corners();
        touch(view, ACTION_DOWN, c[2], c[3]);
        assertTrue(view.current.flipped);
        touch(view, ACTION_DOWN, c[0], c[1]);
        assertTrue(view.stickers.isEmpty());
    }

    @Test
    public void textScreenGivesStickerInPickedColourAndFont() {
        activity.findCachedView(R.id.addTextBtn).performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(activity.requestCodeForText, next.requestCode);
        TextActivity text = Robolectric.buildActivity(TextActivity.class, next.intent).setup().get();
        // The text screen starts with colour 0xFFF7D4D4 and refuses empty text with a toast,
        // staying open.
        assertEquals(0xFFF7D4D4, text.textInput.getCurrentTextColor());
        text.doneButton.performClick();
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
        text.textInput.setText("Hi");
        // Colour tile 6 must give pure green and font tile 1 GreatVibes-Regular.ttf, as the checks
        // below show.
        text.colorsRecycler.getChildAt(6).performClick();
        text.fontsToggle.performClick();
        shadowOf(getMainLooper()).idle();
        text.fontsRecycler.getChildAt(1).performClick();
        text.doneButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        Intent data = shadowOf(text).getResultIntent();
        assertEquals("GreatVibes-Regular.ttf", data.getStringExtra("TYPEFACE_NAME"));
        // The result is passed back directly with the same request code; the new text sticker
        // becomes the view's current one.
        activity.onActivityResult(activity.requestCodeForText, Activity.RESULT_OK, data);
        TextSticker sticker = (TextSticker) ((StickerView) activity.findCachedView(R.id.stickerview)).current;
        assertEquals("Hi", sticker.text);
        assertEquals(Color.GREEN, sticker.textPaint.getColor());
    }

    @Test
    public void saveDrawsStickersIntoSave2AndOpensDrawScreen() throws Exception {
        StickerView view = addSticker();
        RectF b = view.current.bounds();
        float[] c = view.current.corners();
        activity.findCachedView(R.id.save).performClick();
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(new File(activity.getCacheDir(), "save2.jpg")));
        // Against the blue photo, the sticker's centre must read red above 180 and blue below 80
        // in the saved file.
        int pixel = saved.getPixel((int) b.centerX(), (int) b.centerY());
        assertTrue(Color.red(pixel) > 180 && Color.blue(pixel) < 80);
        // The pixel 20 px beyond the fourth corner pair, diagonally, must still show the blue
        // photo, with blue above 180 and red below 80.
        int iconCorner = saved.getPixel((int) c[6] + 20, (int) c[7] + 20);
        assertTrue(Color.blue(iconCorner) > 180 && Color.red(iconCorner) < 80);
        // Saving must open DrawActivity, which loads save2.jpg as its photo.
        assertEquals(DrawActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
