/*
 * Click handler shared by two activities, with its branch fixed by the mode given at construction.
 * Mode 0 treats the host as MainActivity: it calls setSecondScreenMode(1) and opens the photo
 * dialog. Any other mode treats the host as ThirdActivity: it hides the sticker layout, draws the
 * saving layout into a bitmap with the sticker border and controls turned off, writes it as
 * save2.jpg in the cache directory and starts DrawActivity. Failures inside either try are
 * reported through ErrorReportTask instead of being thrown.
 */
package app.frames;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import com.ixritro.stickerview.StickerView;
import com.ixritro.transparentphotoframe.DrawActivity;
import com.ixritro.transparentphotoframe.MainActivity;
import com.ixritro.transparentphotoframe.R;
import com.ixritro.transparentphotoframe.ThirdActivity;

import java.io.File;
import java.io.FileOutputStream;

import androidx.appcompat.app.AppCompatActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the MainActivity branch and every other value the ThirdActivity branch; the host
     * must match, because the cast sits outside the try and a wrong type throws
     * ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity host;

    public ActionClickListener(AppCompatActivity activityHost, int mode) {
        this.mode = mode;
        this.host = activityHost;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity mainActivity = (MainActivity)host;
                try {
                    mainActivity.setSecondScreenMode(1);
                    mainActivity.showPhotoDialog();
                } catch (Exception e) {
                    new ErrorReportTask().execute("MainActivity-transparentphotoBtn", e.getLocalizedMessage());
                }
                break;
            default:
                ThirdActivity thirdActivity = (ThirdActivity)host;
                LinearLayout stickerLayout = (LinearLayout) thirdActivity.findCachedView(R.id.stickersLayout);
                stickerLayout.setVisibility(View.GONE);
                try {
                    StickerView stickerView = (StickerView) thirdActivity.findCachedView(R.id.stickerview);
                    stickerView.setShowBorder(false);
                    stickerView.invalidate();
                    stickerView.setShowControls(false);
                    stickerView.postInvalidate();
                    // The bitmap takes the layout's current size, so if it has not been laid out
                    // yet, a zero width or height makes createBitmap throw, and the catch reports
                    // it.
                    Bitmap bitmap = Bitmap.createBitmap(thirdActivity.findCachedView(R.id.layoutforsaving).getWidth(), thirdActivity.findCachedView(R.id.layoutforsaving).getHeight(), Bitmap.Config.ARGB_8888);
                    thirdActivity.findCachedView(R.id.layoutforsaving).draw(new Canvas(bitmap));
                    // Border and controls come back for editing once the capture is drawn.
                    stickerView.setShowBorder(true);
                    stickerView.setShowControls(true);
                    File file = new File(thirdActivity.getCacheDir().getAbsolutePath() + "/save2.jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // JPEG has no alpha channel, so transparent pixels lose their transparency
                        // in the file; try-with-resources closes the stream even if compress
                        // throws.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
                        out.flush();
                    }
                    Intent intent = new Intent(thirdActivity, DrawActivity.class);
                    thirdActivity.startActivity(intent);
                } catch (Exception e) {
                    new ErrorReportTask().execute("ThirdActivity - save", e.getLocalizedMessage());
                }
                break;
        }

    }
}
