// Stand-in for the ad SDK's AdView, as layouts declare it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import c3.i_2;

public class AdView extends i_2 {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
