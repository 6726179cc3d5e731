/*
 * Shares PhotoActivity's current photo straight to the WhatsApp app, with a Play Store link to
 * this app as the text. An install check comes first, and a toast replaces the share when the app
 * is absent. Otherwise a SEND intent limited to that package is started with read access to the
 * photo URI.
 */
package app.frames;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.ixritro.transparentphotoframe.PhotoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WhatsappShareListener implements View.OnClickListener {
    public final PhotoActivity activity;

    public WhatsappShareListener(PhotoActivity photoActivity) {
        this.activity = photoActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean installed;
        PhotoActivity photoActivity = this.activity;
        Intrinsics.checkNotNullParameter(photoActivity, "this$0");
        try {
            // The lookup throws NameNotFoundException for an unknown package, which sets installed
            // to false.
            photoActivity.getPackageManager().getPackageInfo("com.whatsapp", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException unused) {
            installed = false;
        }
        if (installed) {
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                // With the package set, no chooser appears and only this app can receive the
                // intent.
                intent.setPackage("com.whatsapp");
                intent.putExtra("android.intent.extra.STREAM", photoActivity.getPhotoUri());
                intent.setType("image/jpeg");
                StringBuilder shareText = new StringBuilder("\n This Photo Created by using \nhttps://play.google.com/store/apps/details?id=");
                shareText.append(photoActivity.getPackageName());
                shareText.append("\n\n");
                intent.putExtra("android.intent.extra.TEXT", shareText.toString());
                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the photo URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                photoActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // String.valueOf keeps the reported message non-null, sending "null" when the
                // exception has no message.
                new ErrorReportTask().execute(new String[]{"PhotoActivity - Whatsappshare", String.valueOf(e.getMessage())});
            }
        } else {
            // Only a toast appears on this path; nothing is reported.
            Toast.makeText(photoActivity, "Whatsapp is not installed in your mobile.", Toast.LENGTH_SHORT).show();
        }
    }
}
