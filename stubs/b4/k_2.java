// Stand-in for Play services' task API call: a holds the call to run.
package b4;

import java.util.concurrent.Callable;

public class k_2<A, T> {
    public final Callable<T> a;

    k_2(Callable<T> call) {
        this.a = call;
    }

    // Builder: a the call, b auto-resolve missing features, c the features needed.
    public static class a_2<A, T> {
        public Callable<T> a;
        public boolean b = true;
        public z3.d_2[] c;

        public k_2<A, T> a() {
            return new k_2<>(a);
        }
    }
}
