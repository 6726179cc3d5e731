/*
 * Tests Second2Activity, which blends an overlay over the photo in cache/photo.jpg and shows the
 * result as the overlay view's background. setUp writes a gray JPEG, copies the display width into
 * screenWidth, and builds the activity. click presses a view and then drains the main looper, so
 * posted work finishes before anything is checked. The tests compare the images each blend mode
 * produces, check that the two panels toggle, and check that saving writes save1.jpg and opens
 * ThirdActivity.
 */
package com.ixritro.transparentphotoframe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.frames.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Second2ActivityTest {
    private Second2Activity activity;

    private Bitmap shown() {
        // Throws ClassCastException if the background is not a BitmapDrawable.
        return ((BitmapDrawable) activity.findCachedView(R.id.overlay).getBackground()).getBitmap();
    }

    private void click(int id) {
        activity.findCachedView(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        SecondActivityTest.jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg"), Color.GRAY);
        AppConfig.screenWidth = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        activity = Robolectric.buildActivity(Second2Activity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void eachModeAndOverlayGiveADifferentImage() {
        List<Bitmap> images = new ArrayList<>();
        // Each mode's image must differ from every image collected before it, so the five results
        // end up pairwise distinct.
        for (int id : new int[]{R.id.addBtn, R.id.darkenBtn, R.id.lightenBtn, R.id.overlayBtn, R.id.screenBtn}) {
            click(id);
            for (Bitmap other : images) {
                assertFalse(other.sameAs(shown()));
            }
            images.add(shown());
        }
        click(R.id.overlaysBtn);
        ((RecyclerView) activity.findCachedView(R.id.overlayRecyclerview)).getChildAt(1).performClick();
        assertEquals(R.drawable.overlay_2, activity.getOverlayResId());
        assertFalse(images.get(4).sameAs(shown()));
    }

    @Test
    public void togglesShowOnePanelAtATime() {
        View overlays = activity.findCachedView(R.id.overlay_Layout);
        View effects = activity.findCachedView(R.id.effect_Layout);
        click(R.id.overlaysBtn);
        assertEquals(View.VISIBLE, overlays.getVisibility());
        // Opening effects must close overlays, so at most one panel is visible; a second effects
        // click hides it again.
        click(R.id.effectsBtn);
        assertEquals(View.VISIBLE, effects.getVisibility());
        assertEquals(View.GONE, overlays.getVisibility());
        click(R.id.effectsBtn);
        assertEquals(View.GONE, effects.getVisibility());
    }

    @Test
    public void saveWritesImageAndOpensThirdScreen() {
        click(R.id.save);
        // File.length is 0 for a missing file, so a positive length shows save1.jpg was written.
        assertTrue(new File(activity.getCacheDir(), "save1.jpg").length() > 0);
        assertEquals(ThirdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
