package app.frames;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundClickListener implements View.OnClickListener {
    public final BackgroundAdapter owner;
    public final int position;

    public BackgroundClickListener(BackgroundAdapter backgroundAdapter, int position) {
        this.owner = backgroundAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BackgroundAdapter backgroundAdapter = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(backgroundAdapter, "this$0");
        // Receives the drawable resource id that BackgroundAdapter passes as position, not a list
        // index.
        backgroundAdapter.listener.onOverlayChosen(position);
    }
}
