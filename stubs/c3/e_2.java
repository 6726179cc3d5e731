// Stand-in for the ad SDK's ad request; ads are not served here, so it carries nothing.
package c3;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
