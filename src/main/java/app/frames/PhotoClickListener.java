/*
 * Opens one album photo: a tap on the item passes its path to openPhoto on the owning adapter's
 * listener.
 */
package app.frames;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoClickListener implements View.OnClickListener {
    public final AlbumAdapter owner;
    public final String path;

    public PhotoClickListener(AlbumAdapter albumAdapter, String path) {
        this.owner = albumAdapter;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        AlbumAdapter albumAdapter = this.owner;
        String path = this.path;
        // Both checks throw before the callback if either captured value is null.
        Intrinsics.checkNotNullParameter(albumAdapter, "this$0");
        Intrinsics.checkNotNullParameter(path, "$path");
        albumAdapter.listener.openPhoto(path);
    }
}
