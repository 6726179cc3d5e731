// Stand-in for the ad SDK's key format constant; holds nothing.
package k4;

public class wq1 {
}
