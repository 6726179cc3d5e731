/*
 * Client for the API registered under the name "ClientTelemetry.API". The static block builds the
 * client key and the TelemetryClientBuilder first, since the API object is created from both.
 * sendTelemetryData wraps the given data in a request object and submits it through the inherited
 * c method with the value 2.
 */
package telemetry;

import android.content.Context;

import b4.k_2;

import c4.p_2;
import c4.r_2;

import u4.g_2;

public final class TelemetryClient extends a4.c_2<r_2> {
    public static final TelemetryClientBuilder CLIENT_BUILDER;
    public static final a4.a_2<r_2> API;

    static {
        a4.a_2.f_2 clientKey = new a4.a_2.f_2<>();
        CLIENT_BUILDER = new TelemetryClientBuilder();
        API = new a4.a_2<>("ClientTelemetry.API", CLIENT_BUILDER, clientKey);
    }

    public final g_2<Void> sendTelemetryData(p_2 telemetryData) {
        k_2.a_2 builder = new k_2.a_2<>();
        builder.c = new z3.d_2[]{n4.d_2.a};
        builder.b = false;
        builder.a = new r3.c_2(telemetryData);
        return c(2, builder.a());
    }

    public TelemetryClient(Context context) {
        super(context, API, r_2.c, a4.c_2.a_2.b);
    }
}
