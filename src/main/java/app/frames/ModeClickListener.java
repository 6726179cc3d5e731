/*
 * Click handler with its branch fixed by the mode given at construction. Mode 0 turns the
 * DrawActivity drawing view into a soft eraser: the paint gets a wide stroke and the CLEAR
 * transfer mode, the view gets a blur filter, and the path paint also gets CLEAR. Any other mode
 * treats the host as SecondActivity: it hides the background layout, draws the saving layout into
 * a bitmap, writes it as save1.jpg in the cache directory and starts ThirdActivity, reporting
 * failures through ErrorReportTask.
 */
package app.frames;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.LinearLayout;

import com.ixritro.transparentphotoframe.DrawActivity;
import com.ixritro.transparentphotoframe.MyView;
import com.ixritro.transparentphotoframe.R;
import com.ixritro.transparentphotoframe.SecondActivity;
import com.ixritro.transparentphotoframe.ThirdActivity;

import java.io.File;
import java.io.FileOutputStream;

import androidx.appcompat.app.AppCompatActivity;

public final class ModeClickListener implements View.OnClickListener {
    /**
     * 0 selects the eraser branch and any other value the save branch; the host must match, since
     * the cast is outside any try.
     */
    public final int mode;
    public final AppCompatActivity host;

    public ModeClickListener(AppCompatActivity activityHost, int mode) {
        this.mode = mode;
        this.host = activityHost;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                SecondActivity activity = (SecondActivity)host;
                LinearLayout bgLayout = (LinearLayout) activity.findCachedView(R.id.bg_Layout);
                bgLayout.setVisibility(View.GONE);
                try {
                    // A layout with zero width or height, because it is not measured yet, makes
                    // createBitmap throw, and the catch reports it.
                    Bitmap bitmap = Bitmap.createBitmap(activity.findCachedView(R.id.layoutforsaving).getWidth(), activity.findCachedView(R.id.layoutforsaving).getHeight(), Bitmap.Config.ARGB_8888);
                    activity.findCachedView(R.id.layoutforsaving).draw(new Canvas(bitmap));
                    // The file name is fixed, so every save replaces the previous capture in the
                    // cache.
                    File file = new File(activity.getCacheDir().getAbsolutePath() + "/save1.jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
                        out.flush();
                    }
                    Intent intent = new Intent(activity, ThirdActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    new ErrorReportTask().execute("SecondActivity - save", e.getLocalizedMessage());
                }
                break;
            case 0:
                DrawActivity drawActivity = (DrawActivity)host;
                // Soft eraser: a wide blurred stroke that clears what it is drawn over
                MyView drawingView = (MyView) drawActivity.findCachedView(R.id.drwingView);
                drawingView.paint.setXfermode(null);
                drawingView.paint.setAlpha(255);
                // A blur radius of 28 against a 32-pixel stroke gives the erased edge a soft
                // falloff; the filter is stored on the view, not set on the paint.
                drawingView.maskFilter = new BlurMaskFilter(28.0F, BlurMaskFilter.Blur.NORMAL);
                drawingView.paint.setStrokeWidth(32.0F);
                drawingView.paint.setXfermode(null);
                drawingView.paint.setAlpha(255);
                // CLEAR makes the pixels under the stroke fully transparent instead of painting a
                // color.
                drawingView.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                drawingView.pathPaint.setXfermode(null);
                drawingView.pathPaint.setAlpha(255);
                drawingView.pathPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                break;
        }

    }
}
