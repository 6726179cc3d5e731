// Stand-in for Play services' telemetry features: a the client telemetry feature, b all of them.
package n4;

public class d_2 {
    public static final z3.d_2 a = new z3.d_2("CLIENT_TELEMETRY", 1);
    public static final z3.d_2[] b = {a};
}
