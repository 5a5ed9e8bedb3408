/*
 * Drives AnalyticsBridge over an l2_2 client and checks, through the bridge's own query methods,
 * what each call left behind.
 */
package app.analytics;

import static org.junit.Assert.*;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

import o5.l2_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {

    @Test
    public void callsReachTheClientAndQueriesComeBackFromIt() {
        l2_2 client = new l2_2("app-1");
        AnalyticsBridge bridge = new AnalyticsBridge(client);
        Bundle params = new Bundle();
        bridge.c("app", "purchase", params);
        bridge.c("app", "share", new Bundle());
        assertEquals(2L, bridge.a());
        // Only the "purchase" entry starts with "pur", so there is one result, and it carries the
        // caller's Bundle itself under "params".
        List<Bundle> purchases = bridge.d("app", "pur");
        assertEquals(1, purchases.size());
        assertSame(params, purchases.get(0).getBundle("params"));

        Bundle tier = new Bundle();
        tier.putString("value", "gold");
        bridge.j("app", "tier", tier);
        bridge.j("app", "_first_open", tier);
        // The "_first_open" name is left out of the f result, while "tier" maps to its "value"
        // string.
        assertEquals(Collections.singletonMap("tier", "gold"), bridge.f("app", "", false));

        bridge.U("ad-7");
        bridge.U("ad-7");
        // Two U calls give a count of 2; one s call brings it back to 0, not 1.
        assertEquals(2, bridge.b("ad-7"));
        bridge.s("ad-7");
        assertEquals(0, bridge.b("ad-7"));

        Bundle screen = new Bundle();
        screen.putString("screen_name", "Main");
        screen.putString("screen_class", "MainActivity");
        bridge.g(screen);
        assertEquals("Main", bridge.e());
        assertEquals("MainActivity", bridge.h());
        // i returns the id the client was built with, and n returns the client's appInstanceId.
        assertEquals("app-1", bridge.i());
        assertEquals(client.appInstanceId, bridge.n());
    }
}
