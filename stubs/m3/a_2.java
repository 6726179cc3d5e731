// Stand-in for the ad SDK's interstitial: it loads at once and showing it reports shown, then
// dismissed, so callers' routing runs.
package m3;

import android.app.Activity;
import android.content.Context;

import c3.e_2;
import c3.j_2;

public class a_2 {
    private j_2 callbacks;

    public static void b(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        loadCallback.g(new a_2());
    }

    public void c(j_2 callbacks) {
        this.callbacks = callbacks;
    }

    public void e(Activity activity) {
        if (callbacks != null) {
            callbacks.c();
            callbacks.a();
        }
    }
}
