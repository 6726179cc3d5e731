// Stand-in for the ad SDK's interstitial load callback.
package m3;

import c3.k_2;

public abstract class b_2 {
    // Loaded; the ad is an m3.a_2.
    public abstract void g(Object ad);

    public abstract void f(k_2 error);
}
