package app.frames;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * BgAdapter passes the drawable resource id as position, not the row index, and that id goes on to
 * onBgChosen.
 */
public final class BgItemClickListener implements View.OnClickListener {
    public final BgAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        BgAdapter adapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.onBgChosen(position);
    }

    public BgItemClickListener(BgAdapter bgAdapter, int i) {
        this.adapter = bgAdapter;
        this.position = i;
    }
}
