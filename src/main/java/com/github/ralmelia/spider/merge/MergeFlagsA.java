/*
 * Static string tests and three methods that always answer 1, with no state between calls.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.parser.StringDecoder;

public class MergeFlagsA {
    /**
     * An empty part always gives true; null text throws.
     */
    public static boolean contains(String text, String part) {
        return text.contains(part);
    }

    public static String decodeText(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static int flag() {
        return 1;
    }

    public static int nextCode() {
        return 1;
    }

    public static int probe() {
        return 1;
    }

    /**
     * An empty prefix always gives true.
     */
    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
