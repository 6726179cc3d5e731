/*
 * Forwards a Chip's checked-state change to two optional targets on that chip. It first calls a()
 * on its field q, then calls the listener in its field p with the same arguments. Either target
 * may be null and is then skipped.
 */
package chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import m5.g_2;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        g_2<Chip> stateListener = this.chip.q;
        if (stateListener != null) {
            stateListener.a();
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chip.p;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
