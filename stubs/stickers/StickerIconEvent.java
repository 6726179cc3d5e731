// Stand-in for the sticker library's icon event: runs when a touch goes down on, or drags from, an icon.
package stickers;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

public interface StickerIconEvent {
    void onActionDown(StickerView view, MotionEvent event);

    void onActionMove(StickerView view, MotionEvent event);
}
