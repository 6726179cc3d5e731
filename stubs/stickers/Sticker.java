// Stand-in for the sticker library's sticker base: content of width x height placed in its view by matrix.
package stickers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public abstract class Sticker {
    public final Matrix matrix = new Matrix();
    public boolean flipped;
    public int width;
    public int height;

    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (flipped) {
            canvas.scale(-1, 1, width / 2f, 0);
        }
        drawContent(canvas);
        canvas.restore();
    }

    // Corners in view coordinates as x,y pairs: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
    public float[] corners() {
        float[] p = {0, 0, width, 0, 0, height, width, height};
        matrix.mapPoints(p);
        return p;
    }

    public RectF bounds() {
        RectF r = new RectF(0, 0, width, height);
        matrix.mapRect(r);
        return r;
    }
}
