// Stand-in for the sticker library's text sticker: text laid out with a StaticLayout, at most 600px wide.
package stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {
    public String text = "";
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout layout;

    public TextSticker(Context context) {
        textPaint.setTextSize(64);
        resizeText();
    }

    public void resizeText() {
        width = (int) Math.ceil(Math.min(StaticLayout.getDesiredWidth(text, textPaint), 600));
        layout = new StaticLayout(text, textPaint, width, alignment, 1f, 0f, false);
        height = layout.getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        layout.draw(canvas);
    }
}
