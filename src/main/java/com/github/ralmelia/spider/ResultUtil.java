/*
 * Null checks, attribute reads and the proxy base URL. check, checkNull and validate are one
 * check, and resolve and select are one read.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.parser.StringDecoder;

import org.jsoup.select.Elements;

import java.util.Objects;

public class ResultUtil {
    /**
     * Throws NullPointerException on null, and does nothing otherwise.
     */
    public static void check(Object value) {
        Objects.requireNonNull(value);
    }

    public static void checkNull(Object value) {
        check(value);
    }

    public static String decodeH(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    /**
     * Returns Proxy.getUrl(); ItemUtil.getOwnRedirectBase reads Proxy.getOwnProxyUrl() instead.
     */
    public static String getRedirectBase() {
        return Proxy.getUrl();
    }

    public static String resolve(Elements elements, String name) {
        return select(elements, name);
    }

    public static int seed() {
        return -1;
    }

    /**
     * Same rule as NodeHelper.attr: the value from the first element that has the attribute, or
     * "".
     */
    public static String select(Elements elements, String name) {
        return elements.attr(name);
    }

    public static void validate(Object value) {
        check(value);
    }
}
