/*
 * Supplies the background picker grid. A fixed array of eighteen drawable ids sets the row count.
 * Each row is inflated from bg_item, sized from the screen width, and shown as a half-resolution
 * decode of its drawable. A tap passes the drawable id to the SecondActivity listener through
 * BgItemClickListener.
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
import com.ixritro.transparentphotoframe.SecondActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BgAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final SecondActivity.BgListener listener;
    /**
     * The array order is the display order, because position indexes straight into it; adding a
     * background needs only a new entry here.
     */
    public final Integer[] backgroundResIds = {R.drawable.b1, R.drawable.b2, R.drawable.b3, R.drawable.b4, R.drawable.b5, R.drawable.b6, R.drawable.b7, R.drawable.b8, R.drawable.b9, R.drawable.b10, R.drawable.b11, R.drawable.b12, R.drawable.b13, R.drawable.b14, R.drawable.b15, R.drawable.b16, R.drawable.b17, R.drawable.b18};

    public final class BgViewHolder extends RecyclerView.ViewHolder {
        public BgViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bg_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new BgViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BgViewHolder bgViewHolder = (BgViewHolder) viewHolder;
        int resId = this.backgroundResIds[position].intValue();
        try {
            // With screenWidth 1080, width is (int)(1080 / 5.5) = 196 and height is (int)(196 /
            // 0.6) = 326, and the tile and its image both get that size.
            int width = (int) (((double) AppConfig.screenWidth) / 5.5d);
            int height = (int) (((double) width) / 0.6d);
            ((RelativeLayout) bgViewHolder.itemView.findViewById(R.id.bgitem)).getLayoutParams().width = width;
            ((RelativeLayout) bgViewHolder.itemView.findViewById(R.id.bgitem)).getLayoutParams().height = height;
            ((ImageView) bgViewHolder.itemView.findViewById(R.id.bg)).getLayoutParams().width = width;
            ((ImageView) bgViewHolder.itemView.findViewById(R.id.bg)).getLayoutParams().height = height;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 2 decodes at half width and half height, so each thumbnail holds a
            // quarter of the drawable's pixels in memory.
            options.inSampleSize = 2;
            ((ImageView) bgViewHolder.itemView.findViewById(R.id.bg)).setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), resId, options));
            // A fresh listener is set on every bind, because a recycled holder would otherwise
            // keep an earlier row's id.
            bgViewHolder.itemView.setOnClickListener(new BgItemClickListener(this, resId));
        } catch (Exception e) {
            // Bind failures are reported rather than thrown, so a tile may be left partly set up.
            new ErrorReportTask().execute(new String[]{"BgAdapter - MyViewHolder", e.getLocalizedMessage()});
        }
    }

    @Override
    public final int getItemCount() {
        return this.backgroundResIds.length;
    }

    public BgAdapter(Context context, SecondActivity.BgListener bgListener) {
        // Only the listener is null-checked. The context is stored as given and is later used to
        // load the drawables.
        Intrinsics.checkNotNullParameter(bgListener, "navigateToNextScreen");
        this.context = context;
        this.listener = bgListener;
    }
}
