/*
 * Click handler bound to one row of the app list: it keeps the adapter and that row's entry, and
 * on a tap passes the entry to the adapter's listener through onAppClick.
 */
package app.frames;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AppClickListener implements View.OnClickListener {
    public final AppsAdapter adapter;
    public final FeedbackForm app;

    @Override
    public final void onClick(View view) {
        AppsAdapter adapter = this.adapter;
        FeedbackForm app = this.app;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(app, "$app");
        adapter.listener.onAppClick(app);
    }

    public AppClickListener(AppsAdapter adapter, FeedbackForm app) {
        this.adapter = adapter;
        this.app = app;
    }
}
