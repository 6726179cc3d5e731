/*
 * Applies a font choice: a tap sets the stored typeface on the activity's text input and records
 * the adapter's fontNames entry at the same index as typefaceName, so the index must fall within
 * fontNames.
 */
package com.ixritro.transparentphotoframe;

import android.graphics.Typeface;
import android.view.View;

public final class TypefaceClickListener implements View.OnClickListener {
    public final TextActivity.FontAdapter owner;
    public final Typeface typeface;
    public final int index;

    @Override
    public final void onClick(View view) {
        this.owner.activity.textInput.setTypeface(this.typeface);
        this.owner.activity.typefaceName = owner.fontNames[this.index];
    }

    public TypefaceClickListener(TextActivity.FontAdapter fontAdapter,  Typeface typeface,  int index) {
        owner = fontAdapter;
        this.typeface = typeface;
        this.index = index;
    }
}
