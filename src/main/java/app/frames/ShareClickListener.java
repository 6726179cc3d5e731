/*
 * Forwards a tap on an album item's share button, with that item's path, to sharePhoto on the
 * owning AlbumAdapter's listener.
 */
package app.frames;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
    public final AlbumAdapter owner;
    public final String path;

    public ShareClickListener(AlbumAdapter albumAdapter, String path) {
        this.owner = albumAdapter;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        AlbumAdapter albumAdapter = this.owner;
        String path = this.path;
        // A null captured value stops the call here with an exception.
        Intrinsics.checkNotNullParameter(albumAdapter, "this$0");
        Intrinsics.checkNotNullParameter(path, "$path");
        albumAdapter.listener.sharePhoto(path);
    }
}
