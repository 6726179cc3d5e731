// Stand-in for Play services' telemetry log call; with no service to hand the data to, running it
// just completes.
package r3;

import java.util.concurrent.Callable;

public class c_2 implements Callable<Void> {
    public final c4.p_2 data;

    public c_2(c4.p_2 data) {
        this.data = data;
    }

    @Override
    public Void call() {
        return null;
    }
}
