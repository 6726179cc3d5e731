/*
 * Shows a fixed strip of 19 overlay drawables and reports the chosen one to a
 * Second2Activity.OverlayListener. Each bind sizes the tile from AppConfig.screenWidth, decodes
 * the drawable at reduced resolution, and attaches a BackgroundClickListener carrying that
 * drawable's resource id.
 */
package app.frames;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.transparentphotoframe.R;
import com.ixritro.transparentphotoframe.Second2Activity;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Boxed resource ids, indexed by adapter position.
     */
    public final Integer[] drawables;
    public final Second2Activity.OverlayListener listener;

    public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public BackgroundViewHolder(View view) {
            super(view);
        }
    }

    public BackgroundAdapter(Context context, Second2Activity.OverlayListener overlayListener) {
        // Only the listener is null-checked here. A null context shows up later as a caught
        // failure in onBindViewHolder.
        Intrinsics.checkNotNullParameter(overlayListener, "navigateToNextScreen");
        this.context = context;
        this.listener = overlayListener;
        // Array order is display order, and getItemCount() returns this length, so adding an entry
        // adds a tile.
        this.drawables = new Integer[]{R.drawable.overlay_1, R.drawable.overlay_2, R.drawable.overlay_3, R.drawable.overlay_4, R.drawable.overlay_5, R.drawable.overlay_6, R.drawable.overlay_7, R.drawable.overlay_8, R.drawable.overlay_9, R.drawable.overlay_10, R.drawable.overlay_11, R.drawable.overlay_12, R.drawable.overlay_13, R.drawable.overlay_14, R.drawable.overlay_15, R.drawable.overlay_16, R.drawable.overlay_17, R.drawable.overlay_18, R.drawable.overlay_19};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) holder;
        // This lookup sits outside the try, so position must be a valid index into drawables.
        int drawableId = this.drawables[position].intValue();
        try {
            // For a 1080-pixel screen, 1080 / 5.5 = 196.36 gives a tile 196 wide. Its height is
            // 196 / 0.6 = 326.67, truncated to 326, and the image view gets the same size.
            int itemWidth = (int) (((double) AppConfig.screenWidth) / 5.5d);
            ((RelativeLayout) backgroundViewHolder.itemView.findViewById(R.id.bgitem)).getLayoutParams().width = itemWidth;
            ((RelativeLayout) backgroundViewHolder.itemView.findViewById(R.id.bgitem)).getLayoutParams().height = (int) (((double) itemWidth) / 0.6d);
            ((ImageView) backgroundViewHolder.itemView.findViewById(R.id.bg)).getLayoutParams().width = itemWidth;
            ((ImageView) backgroundViewHolder.itemView.findViewById(R.id.bg)).getLayoutParams().height = (int) (((double) itemWidth) / 0.6d);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 decodes at half width and half height, which is a quarter of the
            // pixels, keeping memory use down for a small tile.
            options.inSampleSize = 2;
            Intrinsics.checkNotNull(this.context);
            ((ImageView) backgroundViewHolder.itemView.findViewById(R.id.bg)).setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), drawableId, options));
            // The chooser receives the overlay's resource id directly, so no lookup by position is
            // needed later.
            backgroundViewHolder.itemView.setOnClickListener(new BackgroundClickListener(this, drawableId));
        } catch (Exception e) {
            // Any failure here, including a failed decode, is reported under this tag and leaves
            // the tile partly set up.
            new ErrorReportTask().execute(new String[]{"BgAdapter - MyViewHolder", e.getLocalizedMessage()});
        }
    }

    @Override
    public final int getItemCount() {
        return this.drawables.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bg_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new BackgroundViewHolder(view);
    }
}
