/*
 * Click handler that flips the sticker list of the ThirdActivity it was built with, found through
 * that activity's view cache.
 */
package common;

import android.view.View;
import android.widget.LinearLayout;

import com.ixritro.transparentphotoframe.R;
import com.ixritro.transparentphotoframe.ThirdActivity;

/**
 * The stickers button: shows the sticker list when it is hidden and hides it when it shows.
 */
public final class StickersClickListener implements View.OnClickListener {
    public final ThirdActivity activity;

    public StickersClickListener(ThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LinearLayout stickersLayout = (LinearLayout) this.activity.findCachedView(R.id.stickersLayout);
        // GONE also frees the list's layout space. Any state other than VISIBLE, INVISIBLE
        // included, becomes VISIBLE.
        stickersLayout.setVisibility(stickersLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
