/*
 * Validates and sends feedback on click. When AppConfig reports the device online, the trimmed
 * name and feedback texts are stored on the activity. Feedback longer than one character is then
 * sent by FeedbackSendTask in the background and copied into the display text view. A toast then
 * shows thanks, a prompt for missing feedback or a prompt to turn on data.
 */
package app.frames;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixritro.transparentphotoframe.FeedbackActivity;
import com.ixritro.transparentphotoframe.R;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackSubmitListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        String msg;
        FeedbackActivity activity = this.activity;
        AppConfig appConfig = new AppConfig();
        if (appConfig.isOnline(activity)) {
            EditText nameEdit = (EditText) activity.findCachedView(R.id.nameedit);
            activity.setSubjectText(kotlin.text.StringsKt.trim(nameEdit.getText().toString()).toString());
            EditText feedbackEdit = (EditText) activity.findCachedView(R.id.feedbackedit);
            activity.setMessageText(kotlin.text.StringsKt.trim(feedbackEdit.getText().toString()).toString());
            // Checked after trimming, so blank input and one-character input are both treated as
            // no feedback.
            if (activity.getMessageText().length() > 1) {
                new FeedbackSendTask().execute(new String[]{activity.getSubjectText(), activity.getMessageText()});
                TextView textView = (TextView) activity.findCachedView(R.id.displaytxt);
                textView.setText(activity.getMessageText());
                msg = "Thank You.";
            } else {
                msg = "Please enter Feedback.";
            }
        } else {
            msg = "Please on Mobile Data/WiFi.";
        }
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }
}
