// Stand-in for the ad SDK's target that AesCmacParser.e calls back.
package k4;

public interface vs0 {
    void i();
}
