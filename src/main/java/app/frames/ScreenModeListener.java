/*
 * Switches the editing screen to screen blending. It stores PorterDuff.Mode.SCREEN on the activity
 * and decodes the cached photo.jpg and the drawable named by overlayResId. It passes both, with
 * the mode, to AppConfig.blend and sets the blended bitmap as the overlay view's background. Apart
 * from the mode, it does the same work as the overlay-mode handler.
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

public final class ScreenModeListener implements View.OnClickListener {
    public final Second2Activity activity;

    @Override
    public final void onClick(View view) {
        Second2Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.blendMode = PorterDuff.Mode.SCREEN;
        View overlayView = activity.findCachedView(R.id.overlay);
        Resources resources = activity.getResources();
        AppConfig appConfig = new AppConfig();
        StringBuilder sb = new StringBuilder();
        sb.append(activity.getCacheDir().getAbsolutePath());
        sb.append("/photo.jpg");
        // decodeFile returns null if photo.jpg is missing or unreadable, and the check below then
        // throws. A photo must therefore be in the cache before this button is used.
        Bitmap photo = BitmapFactory.decodeFile(sb.toString());
        Intrinsics.checkNotNullExpressionValue(photo, "decodeFile(cacheDir.absolutePath+\"/photo.jpg\")");
        Bitmap overlayBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.overlayResId);
        Intrinsics.checkNotNullExpressionValue(overlayBitmap, "decodeResource(resources,o_id)");
        overlayView.setBackground(new BitmapDrawable(resources, appConfig.blend(photo, overlayBitmap, activity.blendMode)));
    }

    public ScreenModeListener(Second2Activity second2Activity) {
        this.activity = second2Activity;
    }
}
