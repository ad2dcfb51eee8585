/*
 * Forwarders for CSS selection, proxy addresses, starting the proxy port and paged spider search.
 * find and select are the same call.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.parser.ItemUtil;
import com.github.ralmelia.parser.StringDecoder;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Iters {
    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static Elements find(String css, Element element) {
        return HtmlHelper.select(css, element);
    }

    /**
     * Passes the query to Proxy.getOwnProxyUrl(String); the no-argument form used by
     * ItemUtil.getOwnRedirectBase is a separate overload.
     */
    public static String getProxyUrl(String query) {
        return Proxy.getOwnProxyUrl(query);
    }

    /**
     * Calls Proxy.drivePort(); its effect is defined in Proxy.
     */
    public static void init() {
        Proxy.drivePort();
    }

    /**
     * Goes through ItemUtil.search, so the same Spider cast and the same three-argument
     * searchContent apply.
     */
    public static String search(Object spider, String key, boolean quick, String page) {
        return ItemUtil.search(spider, key, quick, page);
    }

    public static Elements select(String css, Element element) {
        return HtmlHelper.select(css, element);
    }
}
