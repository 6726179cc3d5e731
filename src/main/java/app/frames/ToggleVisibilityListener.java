/*
 * One click handler shared by two screens and chosen by mode. Mode 0 toggles the drawing screen's
 * draw-style panel, and any other mode toggles the second screen's background panel. Each branch
 * reads the panel's visibility and sets the opposite, so a visible panel becomes gone and a panel
 * in any other state becomes visible.
 */
package app.frames;

import android.view.View;

import com.ixritro.transparentphotoframe.DrawActivity;
import com.ixritro.transparentphotoframe.R;
import com.ixritro.transparentphotoframe.SecondActivity;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleVisibilityListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity owner;

    @Override
    public final void onClick(View view) {
        // Mode 0 means owner is a DrawActivity. Any other mode means a SecondActivity. A
        // mismatched owner throws ClassCastException when cast.
        switch (this.mode) {
            case 0:
                DrawActivity drawActivity = (DrawActivity) this.owner;
                Intrinsics.checkNotNullParameter(drawActivity, "this$0");
                int drawStyleVisibility = drawActivity.findCachedView(R.id.drawstyleLayout).getVisibility();
                // INVISIBLE does not count as visible, so an invisible panel also turns VISIBLE.
                drawActivity.findCachedView(R.id.drawstyleLayout).setVisibility(drawStyleVisibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            default:
                SecondActivity secondActivity = (SecondActivity) this.owner;
                Intrinsics.checkNotNullParameter(secondActivity, "this$0");
                int bgVisibility = secondActivity.findCachedView(R.id.bg_Layout).getVisibility();
                secondActivity.findCachedView(R.id.bg_Layout).setVisibility(bgVisibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
        }
    }

    /**
     * Arguments come as owner then mode, and the mode stays fixed for the listener's whole life.
     */
    public ToggleVisibilityListener(AppCompatActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
