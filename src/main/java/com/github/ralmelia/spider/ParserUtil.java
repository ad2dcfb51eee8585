package com.github.ralmelia.spider;

import com.github.ralmelia.parser.StringDecoder;

/**
 * All three methods read a slice of a string table through StringDecoder.decode.
 */
public class ParserUtil {
    public static String decodeM(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String slice(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }
}
