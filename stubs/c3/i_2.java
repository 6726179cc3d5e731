// Stand-in for the ad SDK's banner view: a plain grey "Ad" placeholder that loads nothing.
package c3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class i_2 extends TextView {
    public i_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFDDDDDD);
        setTextColor(0xFF333333);
    }

    public void a(e_2 request) {
    }
}
