/*
 * Forwards a tap on an overlay tile to the owning BackgroundAdapter's listener, together with that
 * tile's drawable resource id.
 */
package app.frames;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundClickListener implements View.OnClickListener {
    public final BackgroundAdapter owner;
    public final int drawableId;

    public BackgroundClickListener(BackgroundAdapter backgroundAdapter, int drawableId) {
        this.owner = backgroundAdapter;
        this.drawableId = drawableId;
    }

    @Override
    public final void onClick(View view) {
        BackgroundAdapter backgroundAdapter = this.owner;
        int drawableId = this.drawableId;
        // Throws before the callback if the adapter reference is null.
        Intrinsics.checkNotNullParameter(backgroundAdapter, "this$0");
        // Receives the drawable resource id that BackgroundAdapter passes, not a list index.
        backgroundAdapter.listener.onOverlayChosen(drawableId);
    }
}
