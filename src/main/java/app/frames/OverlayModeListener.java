/*
 * Switches the editing screen to overlay blending. It stores PorterDuff.Mode.OVERLAY on the
 * activity, decodes the cached photo.jpg and the chosen overlay drawable, blends them through
 * AppConfig.blend, and shows the result as the overlay view's background. The photo file must
 * already be in the cache directory; if it is not, decodeFile returns null and the following check
 * throws.
 */
package app.frames;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.ixritro.transparentphotoframe.R;
import com.ixritro.transparentphotoframe.Second2Activity;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayModeListener implements View.OnClickListener {
    public final Second2Activity activity;

    @Override
    public final void onClick(View view) {
        Second2Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.blendMode = PorterDuff.Mode.OVERLAY;
        View overlayView = activity.findCachedView(R.id.overlay);
        Resources resources = activity.getResources();
        AppConfig appConfig = new AppConfig();
        StringBuilder sb = new StringBuilder();
        sb.append(activity.getCacheDir().getAbsolutePath());
        sb.append("/photo.jpg");
        Bitmap photo = BitmapFactory.decodeFile(sb.toString());
        Intrinsics.checkNotNullExpressionValue(photo, "decodeFile(cacheDir.absolutePath+\"/photo.jpg\")");
        // overlayResId chooses the drawable to blend, so the result follows whichever overlay was
        // picked last.
        Bitmap overlayBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.overlayResId);
        Intrinsics.checkNotNullExpressionValue(overlayBitmap, "decodeResource(resources,o_id)");
        overlayView.setBackground(new BitmapDrawable(resources, appConfig.blend(photo, overlayBitmap, activity.blendMode)));
    }

    public OverlayModeListener(Second2Activity second2Activity) {
        this.activity = second2Activity;
    }
}
