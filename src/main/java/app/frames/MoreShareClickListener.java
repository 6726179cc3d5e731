/*
 * Shares PhotoActivity's current photo through the system app chooser, with a Play Store link to
 * this app as the text. Unlike the Facebook and WhatsApp listeners, it neither checks for an
 * installed app nor limits the target package.
 */
package app.frames;

import android.content.Intent;
import android.view.View;

import com.ixritro.transparentphotoframe.PhotoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MoreShareClickListener implements View.OnClickListener {
    public final PhotoActivity activity;

    public MoreShareClickListener(PhotoActivity photoActivity) {
        this.activity = photoActivity;
    }

    @Override
    public final void onClick(View view) {
        PhotoActivity photoActivity = this.activity;
        Intrinsics.checkNotNullParameter(photoActivity, "this$0");
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", photoActivity.getPhotoUri());
            StringBuilder shareText = new StringBuilder("\n This Photo Created by using \nhttps://play.google.com/store/apps/details?id=");
            shareText.append(photoActivity.getPackageName());
            shareText.append("\n\n");
            intent.putExtra("android.intent.extra.TEXT", shareText.toString());
            intent.setType("image/jpeg");
            // createChooser shows the picker on every tap, even when the user has set a default
            // app for this type.
            photoActivity.startActivity(Intent.createChooser(intent, "Send to..."));
        } catch (Exception e) {
            // Failures are only reported under this tag; the user sees no message.
            new ErrorReportTask().execute(new String[]{"PhotoActivity - moreshare", String.valueOf(e.getMessage())});
        }
    }
}
