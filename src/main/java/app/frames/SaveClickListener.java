/*
 * Saves the composed picture. It hides both panels, draws the layoutforsaving view into a bitmap
 * of the same size, and writes that bitmap as JPEG to save1.jpg in the cache directory. It then
 * opens the next screen. If any step fails, the error is reported and the next screen is not
 * started.
 */
package app.frames;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixritro.transparentphotoframe.R;
import com.ixritro.transparentphotoframe.Second2Activity;
import com.ixritro.transparentphotoframe.ThirdActivity;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class SaveClickListener implements View.OnClickListener {
    public final Second2Activity activity;

    public SaveClickListener(Second2Activity second2Activity) {
        this.activity = second2Activity;
    }

    @Override
    public final void onClick(View view) {
        Second2Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.findCachedView(R.id.overlay_Layout).setVisibility(View.GONE);
        activity.findCachedView(R.id.effect_Layout).setVisibility(View.GONE);
        try {
            // The bitmap copies the view's current size. A view that has not been laid out has
            // width or height 0, which makes createBitmap throw; that error is reported.
            Bitmap bitmap = Bitmap.createBitmap(activity.findCachedView(R.id.layoutforsaving).getWidth(), activity.findCachedView(R.id.layoutforsaving).getHeight(), Bitmap.Config.ARGB_8888);
            activity.findCachedView(R.id.layoutforsaving).draw(new Canvas(bitmap));
            StringBuilder sb = new StringBuilder();
            sb.append(activity.getCacheDir().getAbsolutePath());
            sb.append("/save1.jpg");
            File file = new File(sb.toString());
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Quality 75 out of 100 trades file size for detail. Each save overwrites the
                // file, and try-with-resources closes it before the next screen opens.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
                out.flush();
            }
            activity.startActivity(new Intent(activity, ThirdActivity.class));
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"Second2Activity - save", e.getLocalizedMessage()});
        }
    }
}
