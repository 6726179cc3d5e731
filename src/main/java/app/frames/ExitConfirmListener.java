package app.frames;

import android.app.Activity;
import android.view.View;

import com.ixritro.transparentphotoframe.MainActivity;

import k4.pn;

import o6.h_2;

public final class ExitConfirmListener implements View.OnClickListener {
    public final MainActivity activity;
    public final h_2 dialog;

    /**
     * The dialog comes first here and the activity second, the reverse of CameraButtonListener.
     */
    public ExitConfirmListener(h_2 dialog, MainActivity mainActivity) {
        this.dialog = dialog;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        h_2 dialog = this.dialog;
        Activity activity = this.activity;
        int initialValue = MainActivity.initialValue;
        pn.f(dialog, "$dialog");
        pn.f(activity, "this$0");
        // If dismissing throws, finish is skipped and the error is reported instead.
        try {
            ((androidx.appcompat.app.b_2) dialog.h).dismiss();
            activity.finish();
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"MainActivity -exitdialog- yes-Click", e.getLocalizedMessage()});
        }
    }
}
