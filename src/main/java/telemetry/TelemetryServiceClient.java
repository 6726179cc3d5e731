/*
 * Binder-backed client for the service reached through the action and interface descriptor it
 * returns. The constructor passes the value 270 and the settings to its superclass and keeps the
 * options for building the connection bundle.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import b4.i_2;

import c4.f_2;
import c4.r_2;

public final class TelemetryServiceClient extends f_2 {
    public final r_2 options;

    public TelemetryServiceClient(Context context, Looper looper, c4.c_2 clientSettings, r_2 telemetryOptions, b4.c_2 connectionCallbacks, i_2 connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.options = telemetryOptions;
    }

    @Override
    public final IInterface o(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder in the same process may return its local object. That object is reused only
        // when it is already a TelemetryServiceProxy; otherwise the binder is wrapped in a new
        // proxy.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (localInterface instanceof TelemetryServiceProxy) {
            return localInterface;
        }
        return new TelemetryServiceProxy(binder);
    }

    @Override
    public final int h() {
        return 203400000;
    }

    @Override
    public final z3.d_2[] r() {
        return n4.d_2.b;
    }

    @Override
    public final Bundle t() {
        Bundle bundle = new Bundle();
        String api = this.options.b;
        // The "api" key is added only when options.b is non-null, so the bundle may be empty.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final String w() {
        // Must match the descriptor queried in o().
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String x() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean y() {
        return true;
    }
}
