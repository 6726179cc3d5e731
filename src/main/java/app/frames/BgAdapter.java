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
     * There are 18 fixed backgrounds, and their order sets the list order.
     */
    public final Integer[] backgroundResIds = {Integer.valueOf(R.drawable.b1), Integer.valueOf(R.drawable.b2), Integer.valueOf(R.drawable.b3), Integer.valueOf(R.drawable.b4), Integer.valueOf(R.drawable.b5), Integer.valueOf(R.drawable.b6), Integer.valueOf(R.drawable.b7), Integer.valueOf(R.drawable.b8), Integer.valueOf(R.drawable.b9), Integer.valueOf(R.drawable.b10), Integer.valueOf(R.drawable.b11), Integer.valueOf(R.drawable.b12), Integer.valueOf(R.drawable.b13), Integer.valueOf(R.drawable.b14), Integer.valueOf(R.drawable.b15), Integer.valueOf(R.drawable.b16), Integer.valueOf(R.drawable.b17), Integer.valueOf(R.drawable.b18)};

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
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BgViewHolder bgViewHolder = (BgViewHolder) viewHolder;
        int resId = this.backgroundResIds[i].intValue();
        try {
            // Thumbnails are screenWidth / 5.5 wide and width / 0.6 tall. For example, a 1080 px
            // screen gives 196 x 326.
            int width = (int) (((double) AppConfig.screenWidth) / 5.5d);
            int height = (int) (((double) width) / 0.6d);
            ((RelativeLayout) bgViewHolder.itemView.findViewById(R.id.bgitem)).getLayoutParams().width = width;
            ((RelativeLayout) bgViewHolder.itemView.findViewById(R.id.bgitem)).getLayoutParams().height = height;
            ((ImageView) bgViewHolder.itemView.findViewById(R.id.bg)).getLayoutParams().width = width;
            ((ImageView) bgViewHolder.itemView.findViewById(R.id.bg)).getLayoutParams().height = height;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 halves each dimension and cuts memory to a quarter, which is
            // enough for thumbnails this small.
            options.inSampleSize = 2;
            ((ImageView) bgViewHolder.itemView.findViewById(R.id.bg)).setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), resId, options));
            // The listener receives the resource id, not the adapter position.
            bgViewHolder.itemView.setOnClickListener(new BgItemClickListener(this, resId));
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"BgAdapter - MyViewHolder", e.getLocalizedMessage()});
        }
    }

    @Override
    public final int getItemCount() {
        return this.backgroundResIds.length;
    }

    public BgAdapter(Context context, SecondActivity.BgListener bgListener) {
        Intrinsics.checkNotNullParameter(bgListener, "navigateToNextScreen");
        this.context = context;
        this.listener = bgListener;
    }
}
