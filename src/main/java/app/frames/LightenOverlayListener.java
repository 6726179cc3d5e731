/*
 * Applies the lighten blend when clicked. It stores LIGHTEN as the activity's blend mode, decodes
 * the cached photo.jpg and the activity's current overlay resource, blends them with
 * AppConfig.blend, and sets the result as the overlay view's background. There is no catch, so any
 * exception from decoding or blending reaches the click dispatch.
 */
package app.frames;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.ixritro.transparentphotoframe.R;
import com.ixritro.transparentphotoframe.Second2Activity;

public final class LightenOverlayListener implements View.OnClickListener {
    public final Second2Activity activity;

    public LightenOverlayListener (Second2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Second2Activity activity = this.activity;
        // Set before blending because blend receives the mode through getBlendMode, not as a local
        // value.
        activity.setBlendMode(PorterDuff.Mode.LIGHTEN);
        ImageView imageView = (ImageView) activity.findCachedView(R.id.overlay);
        Resources resources = activity.getResources();
        AppConfig appConfig = new AppConfig();
        Bitmap photo = BitmapFactory.decodeFile(activity.getCacheDir().getAbsolutePath() + "/photo.jpg");
        Bitmap overlayBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.getOverlayResId());
        Bitmap blended = appConfig.blend(photo, overlayBitmap, activity.getBlendMode());
        imageView.setBackground(new BitmapDrawable(resources, blended));
    }
}
