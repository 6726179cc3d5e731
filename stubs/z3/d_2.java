// Stand-in for Play services' feature: a name and a version.
package z3;

public class d_2 {
    public final String a;
    public final long b;

    public d_2(String name, long version) {
        this.a = name;
        this.b = version;
    }
}
