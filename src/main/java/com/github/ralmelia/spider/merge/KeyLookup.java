/*
 * Table reads through StringDecoder, and map lookups through MapGetter.get.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.parser.StringDecoder;

import java.util.Map;

public class KeyLookup {
    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeO(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    /**
     * The lookup is done by MapGetter.get, which decides what a missing key or a null map returns.
     */
    public static String get(Map<String, String> map, String key) {
        return MapGetter.get(map, key);
    }
}
