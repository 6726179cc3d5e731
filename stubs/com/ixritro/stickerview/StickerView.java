// Stand-in for the sticker library's view: draws stickers, selects and drags them by touch, and runs
// the icon events of the current sticker's corner icons.
package com.ixritro.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import stickers.Sticker;
import stickers.StickerIcon;

public class StickerView extends View {
    public static final int ICON_RADIUS = 30;
    public final List<Sticker> stickers = new ArrayList<>();
    public Sticker current;
    public boolean locked;
    public boolean constrained;
    private List<StickerIcon> icons = new ArrayList<>();
    private final List<Sticker> unplaced = new ArrayList<>();
    private boolean showBorder = true;
    private boolean showControls = true;
    private StickerIcon touchedIcon;
    private final Matrix downMatrix = new Matrix();
    private float downX;
    private float downY;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        borderPaint.setColor(0xFF888888);
        iconPaint.setColor(0xFF444444);
    }

    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        current = sticker;
        if (getWidth() > 0) {
            place(sticker);
        } else {
            unplaced.add(sticker);
        }
        invalidate();
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
    }

    public void setShowBorder(boolean show) {
        showBorder = show;
    }

    public void setShowControls(boolean show) {
        showControls = show;
    }

    // Centres the sticker in the view, shrunk to fit when larger.
    private void place(Sticker sticker) {
        sticker.matrix.setTranslate((getWidth() - sticker.width) / 2f, (getHeight() - sticker.height) / 2f);
        keepInside(sticker);
    }

    private void keepInside(Sticker sticker) {
        RectF b = sticker.bounds();
        float k = Math.min(1, Math.min(getWidth() / b.width(), getHeight() / b.height()));
        sticker.matrix.postScale(k, k, b.centerX(), b.centerY());
        b = sticker.bounds();
        float dx = b.left < 0 ? -b.left : Math.min(0, getWidth() - b.right);
        float dy = b.top < 0 ? -b.top : Math.min(0, getHeight() - b.bottom);
        sticker.matrix.postTranslate(dx, dy);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (Sticker s : unplaced) {
            place(s);
        }
        unplaced.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker s : stickers) {
            s.draw(canvas);
        }
        if (current == null) {
            return;
        }
        float[] c = current.corners();
        if (showBorder) {
            canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[6], c[7],
                    c[6], c[7], c[4], c[5], c[4], c[5], c[0], c[1]}, borderPaint);
        }
        if (showControls) {
            for (StickerIcon icon : icons) {
                int x = (int) c[2 * icon.corner];
                int y = (int) c[2 * icon.corner + 1];
                canvas.drawCircle(x, y, ICON_RADIUS, iconPaint);
                icon.drawable.setBounds(x - ICON_RADIUS, y - ICON_RADIUS, x + ICON_RADIUS, y + ICON_RADIUS);
                icon.drawable.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = x;
            downY = y;
            touchedIcon = iconAt(x, y);
            if (touchedIcon == null) {
                current = null;
                for (Sticker s : stickers) {
                    if (s.bounds().contains(x, y)) {
                        current = s;
                    }
                }
            }
            if (current != null) {
                downMatrix.set(current.matrix);
            }
            if (touchedIcon != null) {
                touchedIcon.iconEvent.onActionDown(this, event);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && current != null) {
            if (touchedIcon != null) {
                touchedIcon.iconEvent.onActionMove(this, event);
            } else {
                current.matrix.set(downMatrix);
                current.matrix.postTranslate(x - downX, y - downY);
            }
            if (constrained) {
                keepInside(current);
            }
        }
        invalidate();
        return true;
    }

    private StickerIcon iconAt(float x, float y) {
        if (current == null || !showControls) {
            return null;
        }
        float[] c = current.corners();
        for (StickerIcon icon : icons) {
            if (Math.abs(x - c[2 * icon.corner]) <= ICON_RADIUS && Math.abs(y - c[2 * icon.corner + 1]) <= ICON_RADIUS) {
                return icon;
            }
        }
        return null;
    }
}
