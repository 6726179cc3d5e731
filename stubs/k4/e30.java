// Stand-in for the sticker library's flip icon event: mirrors the current sticker horizontally.
package k4;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

import stickers.StickerIconEvent;

public class e30 implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
        view.current.flipped = !view.current.flipped;
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }
}
