/*
 * Static helpers for lists, maps, URLs and format strings, each one call into the JDK, Texts or
 * StringDecoder, with no shared state.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.parser.StringDecoder;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MapGetter {
    /**
     * Reverses the caller's list in place; an unmodifiable list throws
     * UnsupportedOperationException.
     */
    public static void arrange(List<?> list) {
        Collections.reverse(list);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeP(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeText(String text) {
        return text;
    }

    public static String fixUrl(String url) {
        return Texts.replace(url, "\\/", "/");
    }

    public static String format(String template, Object[] args) {
        return String.format(template, args);
    }

    /**
     * gateValue and probe always give -1.
     */
    public static int gateValue() {
        return -1;
    }

    /**
     * A missing key gives null.
     */
    public static String get(Map<String, String> map, String key) {
        return map.get(key);
    }

    public static String getString(String text) {
        return text;
    }

    public static int probe() {
        return -1;
    }

    public static String slice(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }
}
