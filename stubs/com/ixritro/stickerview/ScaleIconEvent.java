// Stand-in for the sticker library's scale icon event: scales the current sticker about its centre by
// the ratio of the touch's distance from the centre now to that at touch down.
package com.ixritro.stickerview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import stickers.StickerIconEvent;

public class ScaleIconEvent implements StickerIconEvent {
    private final Matrix start = new Matrix();
    private float cx;
    private float cy;
    private float startDistance;

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
        start.set(view.current.matrix);
        RectF b = view.current.bounds();
        cx = b.centerX();
        cy = b.centerY();
        startDistance = (float) Math.hypot(event.getX() - cx, event.getY() - cy);
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        float s = (float) Math.hypot(event.getX() - cx, event.getY() - cy) / startDistance;
        view.current.matrix.set(start);
        view.current.matrix.postScale(s, s, cx, cy);
    }
}
