// Stand-in for the ad SDK's key parser constant; holds nothing.
package k4;

public class s11 {
}
