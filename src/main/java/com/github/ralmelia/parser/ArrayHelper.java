/*
 * Static forwarders: the build methods return Routes.reply(), and decode and slice both read a
 * table slice through StringDecoder.decode.
 */
package com.github.ralmelia.parser;

import com.github.ralmelia.spider.Routes;

import java.util.Map;

public class ArrayHelper {
    public static Object[] buildA(Map<String, String> params) {
        return Routes.reply();
    }

    public static Object[] buildB(Map<String, String> params) {
        return Routes.reply();
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    /**
     * Uses String.hashCode, so equal text always gives the same int and a null argument throws
     * NullPointerException.
     */
    public static int hashOf(String text) {
        return text.hashCode();
    }

    public static String slice(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }
}
