/*
 * Reacts to a tap on a color swatch by storing that position's color as the activity's text color
 * and applying it to the text input preview.
 */
package com.ixritro.transparentphotoframe;

import android.view.View;

public final class ColorClickListener implements View.OnClickListener {
    public final TextActivity.ColorAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.owner.activity.textColor = this.owner.colors.get(this.position).intValue();
        this.owner.activity.textInput.setTextColor(this.owner.colors.get(this.position).intValue());
    }

    public ColorClickListener(TextActivity.ColorAdapter adapter,  int position) {
        this.owner = adapter;
        this.position = position;
    }
}
