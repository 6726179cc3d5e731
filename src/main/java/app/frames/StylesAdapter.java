/*
 * Lists four brush styles in a RecyclerView and turns a choice into Paint settings. The arrays
 * names, colors, widths and filters are parallel: one index describes one style, so all four must
 * stay the same length, and getItemCount counts names. Each row shows its name in its own colour
 * and passes its position to an IndexClickListener when tapped. The screen then calls applyTo with
 * that index.
 */
package app.frames;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.transparentphotoframe.R;

/**
 * The brush styles of the drawing screen, each a colour, a width and an optional mask filter.
 */
public final class StylesAdapter extends RecyclerView.Adapter {
    public final StyleListener listener;
    /**
     * Example: index 2, "Soft", is green, 24 px wide and has a 12 px normal blur.
     */
    public final String[] names = {"Plain", "Thick", "Soft", "Emboss"};
    public final int[] colors = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};
    public final float[] widths = {12.0F, 30.0F, 24.0F, 20.0F};
    /**
     * Plain and Thick have no filter, so applyTo returns null for them and the caller drops any
     * earlier mask filter.
     */
    public final MaskFilter[] filters = {null, null, new BlurMaskFilter(12.0F, BlurMaskFilter.Blur.NORMAL), new EmbossMaskFilter(new float[]{1.0F, 1.0F, 1.0F}, 0.4F, 6.0F, 3.5F)};

    public StylesAdapter(Context context, StyleListener listener) {
        this.listener = listener;
    }

    public final StyleListener getListener() {
        return this.listener;
    }

    /**
     * Sets the style's colour and width on paint, ends erasing and returns the style's mask filter.
     */
    public final MaskFilter applyTo(Paint paint, int index) {
        // Clearing the xfermode ends erasing on this paint. The mask filter is returned rather
        // than set, so the caller decides where it goes. index must be 0 to 3, or the array access
        // throws.
        paint.setXfermode(null);
        paint.setColor(this.colors[index]);
        paint.setStrokeWidth(this.widths[index]);
        return this.filters[index];
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.style_item, parent, false);
        return new StyleViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView styleName = holder.itemView.findViewById(R.id.styleName);
        styleName.setText(this.names[position]);
        styleName.setTextColor(this.colors[position]);
        // Each bind attaches a new listener that carries this row's position.
        holder.itemView.setOnClickListener(new IndexClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return this.names.length;
    }

    public final class StyleViewHolder extends RecyclerView.ViewHolder {
        public StyleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface StyleListener {
        void onItemSelected(int index);
    }
}
