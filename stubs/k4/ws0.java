// Stand-in for the ad SDK's callback interface taking one object.
package k4;

public interface ws0 {
    void e(Object target);
}
