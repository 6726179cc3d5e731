package app.frames;

import android.view.View;

/**
 * Hands the fixed index to the owner's listener on each click.
 */
public final class IndexClickListener implements View.OnClickListener {
    public final StylesAdapter owner;
    public final int index;

    public IndexClickListener(StylesAdapter stylesAdapter, int i) {
        this.owner = stylesAdapter;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        owner.getListener().onItemSelected(index);
    }
}
