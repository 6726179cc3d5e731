// Stand-in for Play services' service client base; nothing binds, subclasses only describe the service.
package c4;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class f_2 implements a4.a_2.e_2 {
    public f_2(Context context, Looper looper, int serviceId, c_2 settings, b4.c_2 callbacks, b4.i_2 failedListener) {
    }

    // The service interface over a binder.
    public abstract IInterface o(IBinder binder);

    // Minimum Play services version.
    public abstract int h();

    // Features the client uses.
    public abstract z3.d_2[] r();

    // Extra arguments for the service request.
    public abstract Bundle t();

    // Service descriptor.
    public abstract String w();

    // Start action of the service.
    public abstract String x();

    public abstract boolean y();
}
