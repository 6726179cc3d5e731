/*
 * From MainActivity, calls setSecondScreenMode(2) and opens the photo dialog; any exception goes
 * to ErrorReportTask under the overlay button's tag.
 */
package app.frames;

import android.view.View;

import com.ixritro.transparentphotoframe.MainActivity;

public final class OverlayEffectListener implements View.OnClickListener {
    public final MainActivity activity;

    public OverlayEffectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        try {
            activity.setSecondScreenMode(2);
            activity.showPhotoDialog();
        } catch (Exception e) {
            new ErrorReportTask().execute("MainActivity-overlayeffectBtn", e.getLocalizedMessage());
        }
    }
}
