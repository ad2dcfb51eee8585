package com.github.ralmelia.spider;

import com.github.ralmelia.parser.StringDecoder;

/**
 * Reads a slice of a string table through StringDecoder.decode.
 */
public class TextCodes {
    public static String decodeText(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }
}
