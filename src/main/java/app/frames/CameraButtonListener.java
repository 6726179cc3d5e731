/*
 * Starts the system camera so the picture is written to a fixed file in MainActivity's cache
 * directory, handed to the camera app as a FileProvider URI. It then closes the dialog that held
 * the button. The result comes back to MainActivity under its cameraRequestCode.
 */
package app.frames;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ixritro.transparentphotoframe.MainActivity;
import com.ixritro.transparentphotoframe.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

public final class CameraButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Its element holds the dialog to close and is read as an android.app.AlertDialog.
     */
    public final Ref.ObjectRef dialog;

    public CameraButtonListener(MainActivity mainActivity, Ref.ObjectRef dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Ref.ObjectRef dialog = this.dialog;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        try {
            // The same file name is used on every tap, so each capture overwrites the previous
            // one.
            File file = new File(mainActivity.getCacheDir().getAbsolutePath() + "/photo.jpg");
            if (!file.exists()) {
                file.createNewFile();
            }
            // getUriForFile needs a provider declared with this authority whose paths cover the
            // cache directory; otherwise it throws into the catch below.
            Uri uri = FileProvider.getUriForFile(mainActivity, mainActivity.getString(R.string.fileprovider_authorities), file);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is the extra key under which the camera app expects the target URI.
            intent.putExtra("output", uri);
            mainActivity.startActivityForResult(intent, mainActivity.cameraRequestCode);
            ((AlertDialog) dialog.element).dismiss();
        } catch (Exception e) {
            // If anything above throws, the dialog stays open and the error is reported and
            // printed.
            new ErrorReportTask().execute(new String[]{"MainActivity - cameraBtn click", e.getLocalizedMessage()});
            e.printStackTrace();
        }
    }
}
