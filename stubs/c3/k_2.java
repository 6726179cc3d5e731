// Stand-in for the ad SDK's ad load error.
package c3;

public class k_2 extends a_2 {
}
