/*
 * Checks Proxy's static calls with no server answering: routing with missing or unknown route
 * names, and how redirect and own-proxy addresses are built from the base URL, the port and a
 * query.
 */
package com.github.ralmelia.spider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.github.ralmelia.spider.merge.MergeFlagsB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;

/**
 * Proxy's calls. Its addresses and route names stay undecoded, so no probe reaches a server and
 * no route name matches; what is asserted is what the calls carry through themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class ProxyTest {
    @Test
    public void proxyRefusesARequestWithoutARouteAndAnswersNullForAnUnknownOne() {
        // A map with no route parameter throws NullPointerException from both calls.
        assertThrows(NullPointerException.class, () -> Proxy.proxy(new HashMap<>()));
        assertThrows(NullPointerException.class, () -> Proxy.proxyDrive(new HashMap<>()));
        // The route parameter is named by the code's own table slice.
        String routeKey = KeyCodes.decodeJ(Proxy.getEncodedTable(), 169, 2, 3224);
        assertNull(Proxy.proxy(Collections.singletonMap(routeKey, "unknown")));
        // The drive route parameter comes from another slice, read through MergeFlagsB.decodeK.
        String driveRouteKey = MergeFlagsB.decodeK(Proxy.getEncodedTable(), 350, 2, 2137);
        assertNull(Proxy.proxyDrive(Collections.singletonMap(driveRouteKey, "unknown")));
    }

    @Test
    public void getRedirectUrlWrapsTheUrlAfterTheHostAddress() {
        // The .invalid top-level domain is reserved and never resolves.
        String url = "http://example.invalid/a?b=c";
        String redirect = Proxy.getRedirectUrl(url);
        assertTrue(redirect.startsWith(Proxy.getUrl()));
        assertTrue(redirect.contains(url));
        // With nothing started the port is -1, and it shows in the base URL.
        assertTrue(Proxy.getUrl().contains("-1"));
    }

    @Test
    public void ownAddressesKeepThePortWhenNothingAnswersAndCarryTheQuery() {
        // drivePort finds nothing answering and leaves the port at -1.
        Proxy.drivePort();
        assertEquals(-1, Proxy.getPort());
        String own = Proxy.getOwnProxyUrl();
        String withQuery = Proxy.getOwnProxyUrl("do=this");
        // The query is appended at the end of the own proxy address.
        assertTrue(withQuery.endsWith("do=this"));
        assertTrue(withQuery.contains("-1"));
        assertTrue(own.contains("-1"));
        String url = "http://example.invalid/v.m3u8";
        String redirect = Proxy.getOwnRedirectUrl(url);
        assertTrue(redirect.startsWith(own));
        assertTrue(redirect.contains(url));
    }
}
