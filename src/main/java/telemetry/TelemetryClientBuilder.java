/*
 * Creates the TelemetryServiceClient for the telemetry API, passing every argument through and
 * casting the options to r_2, so options of any other type throw ClassCastException.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import b4.i_2;

import c4.r_2;

public final class TelemetryClientBuilder extends a4.a_2.a_3 {
    @Override
    public final a4.a_2.e_2 b(Context context, Looper looper, c4.c_2 clientSettings, Object options, b4.c_2 connectionCallbacks, i_2 connectionFailedListener) {
        return new TelemetryServiceClient(context, looper, clientSettings, (r_2) options, connectionCallbacks, connectionFailedListener);
    }
}
