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

/**
 * One click handler shared by two screens. The mode decides which activity host must be: 0 needs a
 * DrawActivity, anything else a SecondActivity. A mismatch throws ClassCastException on click.
 */
public final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;

    public ModeClickListener(AppCompatActivity activityHost, int i) {
        this.mode = i;
        this.host = activityHost;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                SecondActivity activity = (SecondActivity)host;
                LinearLayout stickerLayout = (LinearLayout) activity.findCachedView(R.id.bg_Layout);
                // The background panel is hidden before the capture so that it does not appear in
                // the saved image.
                stickerLayout.setVisibility(View.GONE);
                try {
                    // The bitmap takes the laid-out size of layoutforsaving. A zero width or
                    // height makes createBitmap throw, which the catch below reports.
                    Bitmap bitmap = Bitmap.createBitmap(activity.findCachedView(R.id.layoutforsaving).getWidth(), activity.findCachedView(R.id.layoutforsaving).getHeight(), Bitmap.Config.ARGB_8888);
                    activity.findCachedView(R.id.layoutforsaving).draw(new Canvas(bitmap));
                    // The file has a fixed name in the cache dir, so each save overwrites the last
                    // one.
                    File file2 = new File(activity.getCacheDir().getAbsolutePath() + "/save1.jpg");
                    try (FileOutputStream outeam = new FileOutputStream(file2)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outeam);
                        outeam.flush();
                    }
                    // The next screen starts only after the file is written and closed.
                    Intent intent = new Intent(activity, ThirdActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // On any failure the error is reported and the next screen is not opened.
                    new ErrorReportTask().execute("SecondActivity - save", e.getLocalizedMessage());
                }
                break;
            case 0:
                DrawActivity activity2 = (DrawActivity)host;
                // Soft eraser: a wide blurred stroke that clears what it is drawn over
                MyView my11 = (MyView) activity2.findCachedView(R.id.drwingView);
                // The paint's mode and alpha are reset before the blur and width for the soft
                // stroke are set.
                my11.paint.setXfermode(null);
                my11.paint.setAlpha(255);
                my11.maskFilter = new BlurMaskFilter(28.0F, BlurMaskFilter.Blur.NORMAL);
                my11.paint.setStrokeWidth(32.0F);
                MyView t311 = (MyView) activity2.findCachedView(R.id.drwingView);
                t311.paint.setXfermode(null);
                t311.paint.setAlpha(255);
                // With CLEAR, strokes turn the pixels under them transparent instead of painting
                // over them.
                t311.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                // pathPaint gets the same CLEAR mode, so both paints erase.
                t311.pathPaint.setXfermode(null);
                t311.pathPaint.setAlpha(255);
                t311.pathPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                break;
        }

    }
}
