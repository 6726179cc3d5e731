// Stand-in for the ad SDK's holder of the AES-CMAC format marker.
package k4;

public class lb2 {
    public static final pa2 a = new pa2();
}
