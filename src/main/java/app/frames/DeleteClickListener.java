/*
 * Deletes an album photo from storage, drops its path from the AlbumAdapter's list, and redraws
 * the whole list.
 */
package app.frames;

import android.view.View;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteClickListener implements View.OnClickListener {
    public final String path;
    public final AlbumAdapter owner;

    public DeleteClickListener(String path, AlbumAdapter albumAdapter) {
        this.path = path;
        this.owner = albumAdapter;
    }

    @Override
    public final void onClick(View view) {
        String path = this.path;
        AlbumAdapter albumAdapter = this.owner;
        Intrinsics.checkNotNullParameter(path, "$path");
        Intrinsics.checkNotNullParameter(albumAdapter, "this$0");
        File file = new File(path);
        if (file.exists()) {
            // A bottom-up walk visits a directory's contents before the directory itself. For a
            // plain file it yields only that file.
            kotlin.io.FileTreeWalk fileWalk = kotlin.io.FilesKt.walkBottomUp(file);
            java.util.Iterator<File> walkIterator = fileWalk.iterator();
            // Tries to delete every walked file; the combined result is not used
            boolean deleted = true;
            while (walkIterator.hasNext()) {
                File child = walkIterator.next();
                deleted = (child.delete() || !child.exists()) && deleted;
            }
        }
        // This runs even when the file was missing or could not be deleted. remove(Object) drops
        // only the first equal path.
        albumAdapter.photos.remove(path);
        // Needed so getItemCount and the bound positions follow the shorter list.
        albumAdapter.notifyDataSetChanged();
    }
}
