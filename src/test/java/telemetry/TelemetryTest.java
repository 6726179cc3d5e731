/*
 * Robolectric tests for the telemetry client, its service client and the chip's checked listener
 * and outline provider. The a4.c_2 base runs each call as soon as it is made, so a sent task is
 * already complete on return and its call can be inspected. The chip tests set Chip's public
 * fields q and l directly to drive the listener and outline provider that the Chip constructor
 * installs.
 */
package telemetry;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Looper;
import c4.p_2;
import c4.r_2;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import u4.g_2;

@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a service client through TelemetryClient's builder on the main looper, with empty
     * settings and no callbacks; the cast holds only while that builder returns a
     * TelemetryServiceClient.
     */
    private TelemetryServiceClient client(r_2 options) {
        return (TelemetryServiceClient) TelemetryClient.CLIENT_BUILDER.b(context, Looper.getMainLooper(), new c4.c_2(), options, null, null);
    }

    @Test
    public void sendTelemetryDataCompletesWithCallForData() {
        p_2 data = new p_2();
        g_2<Void> task = new TelemetryClient(context).sendTelemetryData(data);
        assertTrue(task.isSuccessful());
        // The task's callable must be an r3.c_2 holding the very same data object, which shows the
        // data is handed on as is.
        assertSame(data, ((r3.c_2) task.call.a).data);
    }

    @Test
    public void serviceClientBundleAndBinders() {
        // An api name in the options ends up in the request bundle under "api"; the default
        // options r_2.c carry no api and give an empty bundle.
        assertEquals("someApi", client(new r_2("someApi")).t().getString("api"));
        TelemetryServiceClient client = client(r_2.c);
        assertTrue(client.t().isEmpty());
        Binder remote = new Binder();
        // A binder with no local interface comes back wrapped, and the wrapper's asBinder gives
        // the original binder.
        assertSame(remote, client.o(remote).asBinder());
        Binder local = new Binder();
        TelemetryServiceProxy proxy = new TelemetryServiceProxy(local);
        // Once an interface is attached under the descriptor from w(), o returns that local object
        // instead of wrapping the binder.
        local.attachInterface(proxy, client.w());
        assertSame(proxy, client.o(local));
        assertNull(client.o(null));
    }

    @Test
    public void checkingChipRunsBothListeners() {
        Chip chip = new Chip(context);
        int[] runs = new int[2];
        // q is the internal listener, while the outside listener goes through Chip's override into
        // p, so each path is counted on its own.
        chip.q = () -> runs[0]++;
        chip.setOnCheckedChangeListener((button, checked) -> runs[1] += checked ? 1 : 0);
        chip.setChecked(true);
        assertArrayEquals(new int[]{1, 1}, runs);
    }

    @Test
    public void chipOutlineFromDrawableElseTransparent() {
        Chip chip = new Chip(context);
        Outline outline = new Outline();
        // Alpha starts at 1 so that a 0 afterwards proves the provider cleared it while l is still
        // null.
        outline.setAlpha(1f);
        chip.getOutlineProvider().getOutline(chip, outline);
        assertEquals(0f, outline.getAlpha(), 0f);
        // With a 40 by 20 drawable, rounded corners and an opaque fill, the outline takes the
        // drawable's rectangle and alpha 1.
        chip.l = new ChipDrawable();
        chip.l.setBounds(0, 0, 40, 20);
        chip.l.setCornerRadius(4);
        chip.l.setColor(Color.RED);
        chip.getOutlineProvider().getOutline(chip, outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, 40, 20), rect);
        assertEquals(1f, outline.getAlpha(), 0f);
    }
}
