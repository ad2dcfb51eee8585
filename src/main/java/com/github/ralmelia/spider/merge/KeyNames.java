/*
 * All three methods read a slice of a string table through StringDecoder.decode.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.parser.StringDecoder;

public class KeyNames {
    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeKey(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }
}
