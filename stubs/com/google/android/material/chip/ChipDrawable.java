// Stand-in for Material's ChipDrawable: a plain shape drawable with a real outline.
package com.google.android.material.chip;

import android.graphics.drawable.GradientDrawable;

/**
 * Material's ChipDrawable extends MaterialShapeDrawable instead.
 */
public class ChipDrawable extends GradientDrawable {
}
