/*
 * Handles the confirm button of MainActivity's exit dialog: it closes the dialog held in the
 * shared reference, then finishes the activity.
 */
package app.frames;

import android.app.Activity;
import android.view.View;

import com.ixritro.transparentphotoframe.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

public final class ExitConfirmListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Its element must be an androidx AlertDialog, or the cast below fails.
     */
    public final Ref.ObjectRef dialog;

    public ExitConfirmListener(Ref.ObjectRef dialog, MainActivity mainActivity) {
        this.dialog = dialog;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef dialog = this.dialog;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            ((androidx.appcompat.app.AlertDialog) dialog.element).dismiss();
            activity.finish();
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"MainActivity -exitdialog- yes-Click", e.getLocalizedMessage()});
        }
    }
}
