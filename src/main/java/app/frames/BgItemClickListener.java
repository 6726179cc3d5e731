package app.frames;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * BgAdapter passes the drawable resource id, not the row index, and that id goes on to onBgChosen.
 */
public final class BgItemClickListener implements View.OnClickListener {
    public final BgAdapter adapter;
    public final int resId;

    @Override
    public final void onClick(View view) {
        BgAdapter adapter = this.adapter;
        int resId = this.resId;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.onBgChosen(resId);
    }

    public BgItemClickListener(BgAdapter bgAdapter, int resId) {
        this.adapter = bgAdapter;
        this.resId = resId;
    }
}
