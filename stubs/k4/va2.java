// Stand-in for the ad SDK's key serialization type.
package k4;

public interface va2 {
}
