/*
 * Shows a grid of stored photo paths, each item with a thumbnail and three buttons, and turns taps
 * into calls on an AlbumActivity.PhotoActionListener. onCreateViewHolder inflates the item layout.
 * onBindViewHolder sizes the views from AppConfig.screenWidth, loads the image with Glide, and
 * attaches one listener per tap target, each holding this adapter and the item's path. The photos
 * list is shared state: DeleteClickListener removes paths from it and then refreshes, and
 * getItemCount reads its size.
 */
package app.frames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.transparentphotoframe.AlbumActivity;
import com.ixritro.transparentphotoframe.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final AlbumActivity.PhotoActionListener listener;
    /**
     * Assigned as passed, so removals made through this field change the caller's list too.
     */
    public final ArrayList<String> photos;

    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public AlbumViewHolder(View view) {
            super(view);
        }
    }

    public AlbumAdapter(Context context, AlbumActivity.PhotoActionListener photoActionListener, ArrayList<String> photos) {
        // A null listener fails here, at construction. Context and photos are not checked, and a
        // null context only fails later inside onBindViewHolder.
        Intrinsics.checkNotNullParameter(photoActionListener, "navigateToNextScreen");
        this.context = context;
        this.listener = photoActionListener;
        this.photos = photos;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        String photoPath = this.photos.get(position);
        Intrinsics.checkNotNullExpressionValue(photoPath, "photosList.get(position)");
        try {
            // On a 1080-pixel-wide screen each button is 1080 / 10 = 108 pixels square.
            int buttonSize = AppConfig.screenWidth / 10;
            ((ImageButton) albumViewHolder.itemView.findViewById(R.id.delete_img)).getLayoutParams().width = buttonSize;
            ((ImageButton) albumViewHolder.itemView.findViewById(R.id.delete_img)).getLayoutParams().height = buttonSize;
            ((ImageButton) albumViewHolder.itemView.findViewById(R.id.share_img)).getLayoutParams().width = buttonSize;
            ((ImageButton) albumViewHolder.itemView.findViewById(R.id.share_img)).getLayoutParams().height = buttonSize;
            ((ImageButton) albumViewHolder.itemView.findViewById(R.id.setwall_img)).getLayoutParams().width = buttonSize;
            ((ImageButton) albumViewHolder.itemView.findViewById(R.id.setwall_img)).getLayoutParams().height = buttonSize;
            // On that screen photoWidth is 1080 / 3.1 = 348.38, truncated to 348. The photo is
            // then 348 * 5 / 3 = 580 high, and mainlayout is 580 + 108 + 10 = 698 high.
            int photoWidth = (int) (((double) AppConfig.screenWidth) / 3.1d);
            ((ImageView) albumViewHolder.itemView.findViewById(R.id.photo_img)).getLayoutParams().width = photoWidth;
            ((ImageView) albumViewHolder.itemView.findViewById(R.id.photo_img)).getLayoutParams().height = (int) (((double) (photoWidth * 5)) / 3.0d);
            ((RelativeLayout) albumViewHolder.itemView.findViewById(R.id.mainlayout)).getLayoutParams().width = photoWidth;
            ((RelativeLayout) albumViewHolder.itemView.findViewById(R.id.mainlayout)).getLayoutParams().height = (int) ((((double) (photoWidth * 5)) / 3.0d) + ((double) buttonSize) + 10.0d);
            // Throws when context is null, and the catch below turns that into an error report,
            // leaving the item with no image or listeners.
            Intrinsics.checkNotNull(this.context);
            // The application context ties the Glide load to the application's lifecycle rather
            // than an activity's.
            com.bumptech.glide.Glide.with(this.context.getApplicationContext()).load(photoPath).into((ImageView) albumViewHolder.itemView.findViewById(R.id.photo_img));
            // Listeners are replaced on every bind, so a recycled view acts on the path it now
            // shows.
            albumViewHolder.itemView.setOnClickListener(new PhotoClickListener(this, photoPath));
            ((ImageButton) albumViewHolder.itemView.findViewById(R.id.delete_img)).setOnClickListener(new DeleteClickListener(photoPath, this));
            ((ImageButton) albumViewHolder.itemView.findViewById(R.id.share_img)).setOnClickListener(new ShareClickListener(this, photoPath));
            ((ImageButton) albumViewHolder.itemView.findViewById(R.id.setwall_img)).setOnClickListener(new WallpaperClickListener(this, photoPath));
        } catch (Exception e) {
            // A failure at any step is handed to ErrorReportTask with this tag, and the later
            // steps are skipped.
            new ErrorReportTask().execute(new String[]{"AlbumAdapter - MyViewHolder", e.getLocalizedMessage()});
        }
    }

    @Override
    public final int getItemCount() {
        // The count follows the shared list, so every removal must be followed by a refresh, as
        // DeleteClickListener does with notifyDataSetChanged().
        return this.photos.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the item itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.album_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new AlbumViewHolder(view);
    }
}
