// Stand-in for Material's Chip: a check box wired to the project's checked listener and outline
// provider; l its drawable, p the outside listener, q the internal one.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import chip.ChipCheckedListener;
import chip.ChipOutlineProvider;

import m5.g_2;

public class Chip extends CheckBox {
    public ChipDrawable l;
    public OnCheckedChangeListener p;
    public g_2<Chip> q;

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener(new ChipCheckedListener(this));
        setOutlineProvider(new ChipOutlineProvider(this));
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        p = listener;
    }
}
