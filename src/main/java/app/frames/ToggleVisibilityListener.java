package app.frames;

import android.view.View;

import com.ixritro.transparentphotoframe.DrawActivity;
import com.ixritro.transparentphotoframe.R;
import com.ixritro.transparentphotoframe.SecondActivity;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleVisibilityListener implements View.OnClickListener {
    public final int index;
    public final AppCompatActivity owner;

    @Override
    public final void onClick(View view) {
        // Index 0 means owner is a DrawActivity. Any other index means a SecondActivity. A
        // mismatched owner throws ClassCastException when cast.
        switch (this.index) {
            case 0:
                DrawActivity drawActivity = (DrawActivity) this.owner;
                Intrinsics.checkNotNullParameter(drawActivity, "this$0");
                int isVisible = drawActivity.findCachedView(R.id.drawstyleLayout).getVisibility();
                drawActivity.findCachedView(R.id.drawstyleLayout).setVisibility(isVisible == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            default:
                SecondActivity secondActivity = (SecondActivity) this.owner;
                Intrinsics.checkNotNullParameter(secondActivity, "this$0");
                int isVisible2 = secondActivity.findCachedView(R.id.bg_Layout).getVisibility();
                secondActivity.findCachedView(R.id.bg_Layout).setVisibility(isVisible2 == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
        }
    }

    public ToggleVisibilityListener(AppCompatActivity owner, int id) {
        this.index = id;
        this.owner = owner;
    }
}
