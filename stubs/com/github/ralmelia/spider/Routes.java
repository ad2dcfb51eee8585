/*
 * Stand-in, not the real thing: the local proxy routes that belong to the larger program's other
 * spiders are not rebuilt. Each of them answers here: status 404, a text type and an empty body.
 */
package com.github.ralmelia.spider;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;

public class Routes {
    public static Object[] reply() {
        return new Object[]{HttpURLConnection.HTTP_NOT_FOUND, "text/plain", new ByteArrayInputStream(new byte[0])};
    }
}
