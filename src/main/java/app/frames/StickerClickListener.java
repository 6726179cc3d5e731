/*
 * Click handler for one sticker item; it passes its fixed drawable id to the picker held by the
 * adapter that created it.
 */
package app.frames;

import android.view.View;

public final class StickerClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final int stickerId;

    public StickerClickListener(StickerAdapter stickerAdapter, int stickerId) {
        this.adapter = stickerAdapter;
        this.stickerId = stickerId;
    }

    @Override
    public final void onClick(View view) {
        adapter.picker.onPick(stickerId);
    }
}
