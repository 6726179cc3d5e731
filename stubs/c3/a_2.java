// Stand-in for the ad SDK's ad error.
package c3;

public class a_2 {
}
