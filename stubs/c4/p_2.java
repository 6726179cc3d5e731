// Stand-in for Play services' telemetry data, passed on as is.
package c4;

public class p_2 {
}
