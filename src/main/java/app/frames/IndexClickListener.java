/*
 * Click handler for one row of StylesAdapter; at click time it passes its fixed row index to the
 * adapter's current listener.
 */
package app.frames;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final StylesAdapter owner;
    public final int index;

    public IndexClickListener(StylesAdapter stylesAdapter, int index) {
        this.owner = stylesAdapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        owner.getListener().onItemSelected(index);
    }
}
