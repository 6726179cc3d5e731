/*
 * Collects a touch stroke in path, previews it each frame with pathPaint, and on lift commits it
 * with paint into bitmap through the layer canvas. paint carries the chosen colour and width.
 * pathPaint copies paint on every draw but keeps its own xfermode, so a mode set on pathPaint
 * shows in the preview. onSizeChanged must run before any draw or touch, because bitmap and layer
 * start null.
 */
package com.ixritro.transparentphotoframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Finger drawing on a transparent layer of its own. A CLEAR paint erases that layer only.
 */
public final class MyView extends View {
    public Paint paint = new Paint();
    public Paint pathPaint = new Paint();
    /**
     * Applied at preview and at commit. null means no filter.
     */
    public MaskFilter maskFilter;
    /**
     * Holds the committed strokes at the view's size. It is replaced on every resize.
     */
    public Bitmap bitmap;
    public Canvas layer;
    public Path path = new Path();

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // These defaults match the Plain style: red, 12 px wide.
        paint.setStrokeWidth(12.0F);
        // Software layer, so CLEAR strokes punch through this view's own pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Bitmap old = bitmap;
        // The old drawing is copied at 0,0, so shrinking crops it and growing leaves transparent
        // margins.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        layer = new Canvas(bitmap);
        // The drawing so far is kept when the view is resized, e.g. by the styles panel.
        if (old != null) {
            layer.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The stroke under way takes paint's look but keeps pathPaint's own mode.
        Xfermode mode = pathPaint.getXfermode();
        // set copies everything from paint, including its xfermode and mask filter. That is why
        // the mode is saved before the copy and restored after it.
        pathPaint.set(paint);
        pathPaint.setXfermode(mode);
        pathPaint.setMaskFilter(maskFilter);
        canvas.drawPath(path, pathPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // getAction keeps pointer-index bits, so a second finger's events fall to default and
        // return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Handling DOWN and returning true makes this view receive the MOVE and UP events
                // that follow.
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                // The mask filter goes onto paint only at commit time. The preview gets it through
                // pathPaint.
                paint.setMaskFilter(maskFilter);
                layer.drawPath(path, paint);
                // Resetting after the commit stops the preview from drawing the finished stroke a
                // second time.
                path.reset();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }
}
