/*
 * Forwarders that fill Item fields through JsonPutter, run a paged search on an object that must
 * be a Spider, and read the proxy base from Proxy.getOwnProxyUrl().
 */
package com.github.ralmelia.parser;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.spider.Proxy;
import com.github.ralmelia.spider.Routes;
import com.github.ralmelia.spider.merge.Item;
import com.github.ralmelia.spider.merge.JsonPutter;

public class ItemUtil {
    public static Object[] buildJ(String key, String url) {
        return Routes.reply();
    }

    public static String decode(String text) {
        return text;
    }

    public static Integer fetchInt(int value) {
        return value;
    }

    public static String getOwnRedirectBase() {
        return Proxy.getOwnProxyUrl();
    }

    public static int probe() {
        return -1;
    }

    /**
     * The cast throws ClassCastException for anything that is not a Spider. It always calls the
     * three-argument overload, so the target must override that one to answer anything but "".
     */
    public static String search(Object spider, String key, boolean quick, String page) {
        return ((Spider) spider).searchContent(key, quick, page);
    }

    /**
     * Writes the "content" key; like the other setters, any JSONException comes back as an
     * IllegalArgumentException.
     */
    public static void setContent(Item item, String content) {
        JsonPutter.put(item, "content", content);
    }

    public static void setName(Item item, String name) {
        JsonPutter.put(item, "name", name);
    }

    public static void setPlayUrl(Item item, String playUrl) {
        JsonPutter.put(item, "playUrl", playUrl);
    }
}
