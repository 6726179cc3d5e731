// Stand-in for the ad SDK's hasher constant; holds nothing.
package k4;

public class dh0 {
    public dh0(int kind) {
    }
}
