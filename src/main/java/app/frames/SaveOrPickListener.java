/*
 * Click handler with two branches fixed by the mode given at construction. Mode 0 treats the host
 * as DrawActivity: it draws the saving layout into a bitmap, writes it as a JPEG named by
 * timestamp in the app's external pictures directory and starts PhotoActivity with that file's
 * path. Any other mode treats the host as SecondActivity: it hides the background layout and
 * starts a system image picker, whose result comes back to that activity. Failures in either
 * branch are reported through ErrorReportTask.
 */
package app.frames;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import com.ixritro.transparentphotoframe.DrawActivity;
import com.ixritro.transparentphotoframe.PhotoActivity;
import com.ixritro.transparentphotoframe.R;
import com.ixritro.transparentphotoframe.SecondActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import androidx.appcompat.app.AppCompatActivity;

public final class SaveOrPickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;

    public SaveOrPickListener(AppCompatActivity activityHost, int mode) {
        this.mode = mode;
        this.host = activityHost;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                DrawActivity activity = (DrawActivity)host;
                try {
                    Bitmap bitmap = Bitmap.createBitmap(activity.findCachedView(R.id.layoutforsaving).getWidth(), activity.findCachedView(R.id.layoutforsaving).getHeight(), Bitmap.Config.ARGB_8888);
                    activity.findCachedView(R.id.layoutforsaving).draw(new Canvas(bitmap));

                    // Creates the pictures directory when it is missing; the mkdirs result is not
                    // checked, so a failure only shows when the file is opened, which the catch
                    // reports.
                    File picturesDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "");
                    if (!picturesDir.exists()) {
                        picturesDir.mkdirs();
                    }
                    // The yyyyMMddHHmmss pattern gives a 14-digit name with one-second resolution,
                    // so two saves within the same second write the same file.
                    File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
                        out.flush();
                    }
                    Intent intent = new Intent(activity, PhotoActivity.class);
                    // PhotoActivity gets the saved file's location from the "path" extra.
                    intent.putExtra("path", file.getAbsolutePath());
                    activity.startActivity(intent);
                } catch (Exception e) {
                    new ErrorReportTask().execute("DrawActivity - save", e.getLocalizedMessage());
                }
                break;
            default:
                SecondActivity secondActivity = (SecondActivity)host;
                try {
                    LinearLayout bgLayout = (LinearLayout) secondActivity.findCachedView(R.id.bg_Layout);
                    bgLayout.setVisibility(View.GONE);
                    Intent photopicker = new Intent(Intent.ACTION_PICK);
                    photopicker.setType("image/*");
                    // The chosen image comes back to SecondActivity's onActivityResult under this
                    // request code.
                    secondActivity.startActivityForResult(photopicker, secondActivity.getREQUEST_PICK_IMAGE());
                } catch (Exception e) {
                    new ErrorReportTask().execute("SecondActivity-photoBtn-click", e.getLocalizedMessage());
                }
                break;
        }


    }
}
