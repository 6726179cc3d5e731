/*
 * Handles PhotoActivity's home button. When an interstitial ad is loaded it shows the ad instead
 * of navigating; otherwise it returns to MainActivity.
 */
package app.frames;

import android.content.Intent;
import android.view.View;

import com.ixritro.transparentphotoframe.MainActivity;
import com.ixritro.transparentphotoframe.PhotoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {
    public final PhotoActivity activity;

    public HomeClickListener(PhotoActivity photoActivity) {
        this.activity = photoActivity;
    }

    @Override
    public final void onClick(View view) {
        PhotoActivity photoActivity = this.activity;
        Intrinsics.checkNotNullParameter(photoActivity, "this$0");
        // A failure on either path is printed and reported, with String.valueOf keeping the
        // message non-null.
        try {
            if (photoActivity.interstitialAd != null) {
                // returnTarget is set before the ad is shown, and this path starts no activity
                // itself.
                photoActivity.returnTarget = 1;
                photoActivity.showInterstitial();
                return;
            }
            Intent intent = new Intent(photoActivity.getApplicationContext(), MainActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP an existing MainActivity is brought forward
            // and the activities above it are closed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            photoActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            new ErrorReportTask().execute(new String[]{"PhotoActivity - homeClick", String.valueOf(e.getMessage())});
        }
    }
}
