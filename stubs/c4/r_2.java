// Stand-in for Play services' telemetry options: b the api, c the default (no api).
package c4;

public class r_2 {
    public static final r_2 c = new r_2(null);
    public final String b;

    public r_2(String api) {
        this.b = api;
    }
}
