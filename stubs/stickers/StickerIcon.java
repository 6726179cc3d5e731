// Stand-in for the sticker library's icon: a drawable shown at one corner (see Sticker.corners) of the current sticker.
package stickers;

import android.graphics.drawable.Drawable;

public class StickerIcon {
    public final Drawable drawable;
    public final int corner;
    public StickerIconEvent iconEvent;

    public StickerIcon(Drawable drawable, int corner) {
        this.drawable = drawable;
        this.corner = corner;
    }
}
