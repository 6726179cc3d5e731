// Stand-in for the ad SDK's secret bytes holder; keeps the key bytes.
package i3;

public class h_2 {
    public final byte[] a;

    public h_2(byte[] bytes, int kind) {
        a = bytes;
    }
}
