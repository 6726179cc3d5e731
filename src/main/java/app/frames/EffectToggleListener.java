/*
 * Tap handler for the effects button on the editing screen. It switches the effect panel between
 * visible and gone, then always hides the overlay panel, so after a tap at most one of the two
 * panels is open.
 */
package app.frames;

import android.view.View;

import com.ixritro.transparentphotoframe.R;
import com.ixritro.transparentphotoframe.Second2Activity;

import kotlin.jvm.internal.Intrinsics;

public final class EffectToggleListener implements View.OnClickListener {
    public final Second2Activity activity;

    @Override
    public final void onClick(View view) {
        Second2Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.findCachedView(R.id.effect_Layout).getVisibility() == View.VISIBLE) {
            activity.findCachedView(R.id.effect_Layout).setVisibility(View.GONE);
        } else {
            activity.findCachedView(R.id.effect_Layout).setVisibility(View.VISIBLE);
        }
        activity.findCachedView(R.id.overlay_Layout).setVisibility(View.GONE);
    }

    public EffectToggleListener(Second2Activity second2Activity) {
        this.activity = second2Activity;
    }
}
