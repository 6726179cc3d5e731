// Stand-in for the sticker library's delete icon event: removes the current sticker.
package v6;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

import stickers.StickerIconEvent;

public class m implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
        view.stickers.remove(view.current);
        view.current = null;
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }
}
