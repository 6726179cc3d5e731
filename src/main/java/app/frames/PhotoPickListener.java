/*
 * Tap handler for the photo button. It hides both the overlay and effect panels, then asks the
 * system to pick an image. The choice comes back to the activity's onActivityResult under
 * REQUEST_PICK_IMAGE.
 */
package app.frames;

import android.content.Intent;
import android.view.View;

import com.ixritro.transparentphotoframe.R;
import com.ixritro.transparentphotoframe.Second2Activity;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoPickListener implements View.OnClickListener {
    public final Second2Activity activity;

    @Override
    public final void onClick(View view) {
        Second2Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            activity.findCachedView(R.id.overlay_Layout).setVisibility(View.GONE);
            activity.findCachedView(R.id.effect_Layout).setVisibility(View.GONE);
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            activity.startActivityForResult(intent, activity.REQUEST_PICK_IMAGE);
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"Second2Activity-photoBtn-click", e.getLocalizedMessage()});
        }
    }

    public PhotoPickListener(Second2Activity second2Activity) {
        this.activity = second2Activity;
    }
}
