package app.frames;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixritro.stickerview.StickerView;
import com.ixritro.transparentphotoframe.DrawActivity;
import com.ixritro.transparentphotoframe.MainActivity;
import com.ixritro.transparentphotoframe.R;
import com.ixritro.transparentphotoframe.ThirdActivity;

import java.io.File;
import java.io.FileOutputStream;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Mode 0 needs a MainActivity host and opens the photo dialog in mode 1. Any other mode needs a
 * ThirdActivity and saves its composition before opening the drawing screen.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;

    public ActionClickListener(AppCompatActivity activityHost, int i) {
        this.mode = i;
        this.host = activityHost;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity activity = (MainActivity)host;
                try {
                    // The mode is set before the dialog opens. The overlay-effect button uses 2
                    // instead.
                    activity.setSecondScreenMode(1);
                    activity.showPhotoDialog();
                } catch (Exception e) {
                    new ErrorReportTask().execute("MainActivity-transparentphotoBtn", e.getLocalizedMessage());
                }
                break;
            default:
                ThirdActivity activity2 = (ThirdActivity)host;
                LinearLayout stickerLayout = (LinearLayout) activity2.findCachedView(R.id.stickersLayout);
                // This runs outside the try, so a failure here is not reported.
                stickerLayout.setVisibility(View.GONE);
                try {
                    StickerView stickerView = (StickerView) activity2.findCachedView(R.id.stickerview);
                    // draw() below renders the current state at once, while invalidate only
                    // schedules screen redraws. The flags set here are therefore what the capture
                    // sees.
                    stickerView.setShowBorder(false);
                    stickerView.invalidate();
                    stickerView.setShowControls(false);
                    stickerView.postInvalidate();
                    Bitmap bitmap = Bitmap.createBitmap(((FrameLayout) activity2.findCachedView(R.id.layoutforsaving)).getWidth(), ((FrameLayout) activity2.findCachedView(R.id.layoutforsaving)).getHeight(), Bitmap.Config.ARGB_8888);
                    ((FrameLayout) activity2.findCachedView(R.id.layoutforsaving)).draw(new Canvas(bitmap));
                    // Border and controls come back for editing once the capture is drawn.
                    stickerView.setShowBorder(true);
                    stickerView.setShowControls(true);
                    // The file has a fixed name, so each save overwrites the last one.
                    File file2 = new File(activity2.getCacheDir().getAbsolutePath() + "/save2.jpg");
                    try (FileOutputStream outeam = new FileOutputStream(file2)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outeam);
                        outeam.flush();
                    }
                    // The drawing screen starts only after save2.jpg is closed.
                    Intent intent = new Intent(activity2, DrawActivity.class);
                    activity2.startActivity(intent);
                } catch (Exception e2) {
                    new ErrorReportTask().execute("ThirdActivity - save", e2.getLocalizedMessage());
                }
                break;
        }

    }
}
