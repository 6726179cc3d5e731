/*
 * Feeds the app list into a RecyclerView. The row count and each row's data come from the shared
 * AppConfig.apps list, and rows are inflated from app_item. Binding sizes each row from the screen
 * width, loads its icon and name, and attaches an AppClickListener so taps reach the listener
 * given at construction. AppConfig.apps must be filled before the list is shown.
 */
package app.frames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixritro.transparentphotoframe.MainActivity;
import com.ixritro.transparentphotoframe.R;

import kotlin.jvm.internal.Intrinsics;

public final class AppsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final MainActivity.OnAppClickListener listener;

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public AppViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        // The shared list is read on every call, so it must be non-null once the adapter is
        // attached.
        return AppConfig.apps.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        FeedbackForm app = AppConfig.apps.get(position);
        Intrinsics.checkNotNullParameter(app, "app");
        try {
            // Sizes come from the screen width. With screenWidth 1080, width is (int)(1080 / 3.5)
            // = 308 and the row height is (int)(308 * 1.5) = 462, while the icon is a 308 by 308
            // square.
            int width = (int) (((double) AppConfig.screenWidth) / 3.5d);
            ((RelativeLayout) appViewHolder.itemView.findViewById(R.id.appitem)).getLayoutParams().height = (int) (((double) width) * 1.5d);
            ((RelativeLayout) appViewHolder.itemView.findViewById(R.id.appitem)).getLayoutParams().width = width;
            ((ImageView) appViewHolder.itemView.findViewById(R.id.appicon)).getLayoutParams().height = width;
            ((ImageView) appViewHolder.itemView.findViewById(R.id.appicon)).getLayoutParams().width = width;
            ((ImageView) appViewHolder.itemView.findViewById(R.id.appicon)).setAnimation(new AppConfig().createAnimation());
            // iconUrl holds the text of the iconurl tag, so Glide loads the icon from that address.
            Glide.with(this.context.getApplicationContext()).load(app.iconUrl).into((ImageView) appViewHolder.itemView.findViewById(R.id.appicon));
            ((TextView) appViewHolder.itemView.findViewById(R.id.appname)).setText(app.title);
            // A new listener is set on every bind, because a recycled holder would otherwise keep
            // an earlier row's entry.
            appViewHolder.itemView.setOnClickListener(new AppClickListener(this, app));
        } catch (Exception e) {
            // Any failure while binding is reported instead of thrown, so the row may be left
            // partly set up.
            new ErrorReportTask().execute(new String[]{"Apps1Adapter - MyViewHolder", e.getLocalizedMessage()});
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new AppViewHolder(view);
    }

    public AppsAdapter(Context context, MainActivity.OnAppClickListener onAppClickListener) {
        Intrinsics.checkNotNullParameter(onAppClickListener, "navigateToNextScreen");
        this.context = context;
        this.listener = onAppClickListener;
    }
}
