// Stand-in for the ad SDK's byte helper: a copy of the given bytes.
package k4;

public class ug2 {
    public static byte[] a(byte[] bytes) {
        return bytes.clone();
    }
}
