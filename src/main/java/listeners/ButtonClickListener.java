/*
 * One click listener class serves two buttons, and the mode given at construction picks which. A
 * failure to start the target screen is reported through ErrorReportTask, tagged with the screen
 * the click came from.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.frames.ErrorReportTask;

import com.ixritro.transparentphotoframe.FeedbackActivity;
import com.ixritro.transparentphotoframe.TextActivity;
import com.ixritro.transparentphotoframe.ThirdActivity;

/**
 * Mode 2 needs a ThirdActivity host and opens the text screen for a result. Any other mode opens
 * the feedback screen from the main screen.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's lifetime.
     */
    public final int mode;
    public final AppCompatActivity host;

    public ButtonClickListener(AppCompatActivity activityHost, int mode) {
        this.mode = mode;
        this.host = activityHost;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 2:
                // Mode 2 requires the host to be a ThirdActivity. The cast sits outside the try,
                // so any other host makes the click throw.
                ThirdActivity activity = (ThirdActivity) host;
                try {
                    // The text comes back in onActivityResult under requestCodeForText.
                    activity.startActivityForResult(new Intent(activity, TextActivity.class), activity.requestCodeForText);
                } catch (Exception e) {
                    new ErrorReportTask().execute("ThirdActivity - addText", e.getLocalizedMessage());
                }
                break;
            default:
                try {
                    // Every mode except 2 lands here; MainActivity passes 0.
                    host.startActivity(new Intent(host, FeedbackActivity.class));
                } catch (Exception e) {
                    new ErrorReportTask().execute("MainActivity-feedbackBtn", e.getLocalizedMessage());
                }
                break;
        }
    }
}
