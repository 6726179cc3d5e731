/*
 * Supplies sticker thumbnails to a RecyclerView from a fixed array of drawable ids. Each bind
 * sizes the item image to a square based on the screen width, decodes the drawable at reduced
 * resolution, and attaches a StickerClickListener holding that drawable id, which passes the id to
 * the picker supplied by ThirdActivity. The item count is the array length, so positions index the
 * array directly.
 */
package app.frames;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.transparentphotoframe.R;
import com.ixritro.transparentphotoframe.ThirdActivity;

public final class StickerAdapter extends RecyclerView.Adapter {
    /**
     * Receives the drawable id of a tapped sticker; StickerClickListener reads this field
     * directly.
     */
    public final ThirdActivity.StickerPicker picker;
    public final Context context;
    /**
     * Fifty drawable ids grouped by theme; array order is display order and getItemCount follows
     * the length, so adding an id here is enough for a new sticker to appear.
     */
    public final Integer[] stickers = {R.drawable.sticker_animals1,R.drawable.sticker_animals2,R.drawable.sticker_animals3,R.drawable.sticker_animals4,R.drawable.sticker_animals5,R.drawable.sticker_animals6,R.drawable.sticker_animals7,R.drawable.sticker_animals8,R.drawable.sticker_animals9,R.drawable.sticker_animals10,
                        R.drawable.sticker_barbie1,R.drawable.sticker_barbie2,R.drawable.sticker_barbie3,R.drawable.sticker_barbie4,R.drawable.sticker_barbie5,R.drawable.sticker_barbie6,R.drawable.sticker_barbie7,R.drawable.sticker_barbie8,R.drawable.sticker_barbie9,R.drawable.sticker_barbie10,
                        R.drawable.sticker_barbie11,R.drawable.sticker_barbie12,R.drawable.sticker_barbie13,R.drawable.sticker_barbie14,R.drawable.sticker_barbie15,R.drawable.sticker_barbie16,R.drawable.sticker_barbie17,R.drawable.sticker_barbie18,R.drawable.sticker_barbie19,R.drawable.sticker_barbie20,
                        R.drawable.sticker_birthday1,R.drawable.sticker_birthday2,R.drawable.sticker_birthday3,R.drawable.sticker_birthday4,R.drawable.sticker_birthday5,R.drawable.sticker_birthday6,R.drawable.sticker_birthday7,R.drawable.sticker_birthday8,R.drawable.sticker_birthday9,R.drawable.sticker_birthday10,
                        R.drawable.sticker_love1,R.drawable.sticker_love2,R.drawable.sticker_love3,R.drawable.sticker_love4,R.drawable.sticker_love5,R.drawable.sticker_love6,R.drawable.sticker_love7,R.drawable.sticker_love8,R.drawable.sticker_love9,R.drawable.sticker_love10};

    public StickerAdapter(Context context, ThirdActivity.StickerPicker listener) {
        super();
        this.context = context;
        this.picker = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_adapter, parent, false);
        return new StickerViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        StickerViewHolder holder = (StickerViewHolder) viewHolder;
        final int sticker = this.stickers[position];
        try {
            ImageView stickerView = holder.itemView.findViewById(R.id.sticker);
            ViewGroup.LayoutParams params = stickerView.getLayoutParams();
            // Width and height are both screenWidth / 2.1, for example (int)(1080 / 2.1) =
            // (int)514.28 = 514 pixels on a screen 1080 wide.
            params.width = (int)(AppConfig.screenWidth / 2.1D);
            stickerView.getLayoutParams().height = (int)(AppConfig.screenWidth / 2.1D);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 keeps every second pixel in each direction, so the thumbnail uses
            // about a quarter of the memory of a full decode.
            options.inSampleSize = 2;

            ((ImageView)holder.itemView.findViewById(R.id.sticker)).setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), sticker, options));

            // A new listener on each bind holds this position's drawable id, so a recycled holder
            // never keeps the previous sticker's id.
            holder.itemView.setOnClickListener(new StickerClickListener(StickerAdapter.this, sticker));
        } catch (Exception e) {
            (new ErrorReportTask()).execute("OverlayAdapter - MyViewHolder", e.getLocalizedMessage());
        }

    }

    @Override
    public final int getItemCount() {
        return this.stickers.length;
    }


    /**
     * Holds only the item view; the image view is looked up with findViewById on each bind.
     */
    public final class StickerViewHolder extends RecyclerView.ViewHolder {

        public StickerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
