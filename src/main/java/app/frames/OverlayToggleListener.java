/*
 * Tap handler for the overlay button and the counterpart of the effect button's handler: after
 * toggling its own panel it closes the effect panel, so opening one panel closes the other.
 */
package app.frames;

import android.view.View;

import com.ixritro.transparentphotoframe.R;
import com.ixritro.transparentphotoframe.Second2Activity;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayToggleListener implements View.OnClickListener {
    public final Second2Activity activity;

    @Override
    public final void onClick(View view) {
        // This flips the overlay panel between shown and hidden.
        Second2Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.findCachedView(R.id.overlay_Layout).getVisibility() == View.VISIBLE) {
            activity.findCachedView(R.id.overlay_Layout).setVisibility(View.GONE);
        } else {
            activity.findCachedView(R.id.overlay_Layout).setVisibility(View.VISIBLE);
        }
        // This runs whichever way the overlay panel went, so closing the overlay panel also leaves
        // the effect panel hidden.
        activity.findCachedView(R.id.effect_Layout).setVisibility(View.GONE);
    }

    public OverlayToggleListener(Second2Activity second2Activity) {
        this.activity = second2Activity;
    }
}
