/*
 * Static pass-through helpers: a reply array from Routes, table-slice decoding through
 * StringDecoder, and text encoded in a named charset.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.parser.StringDecoder;
import com.github.ralmelia.spider.Routes;

import java.nio.charset.Charset;

public class Labels {
    public static Object[] buildLabels() {
        return Routes.reply();
    }

    /**
     * decode, decodeRange, decodeT and slice forward identical arguments to StringDecoder.decode,
     * so each gives the same string for the same input.
     */
    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    /**
     * An unknown or malformed charset name throws from Charset.forName.
     */
    public static byte[] getBytes(String text, String charsetName) {
        return text.getBytes(Charset.forName(charsetName));
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeT(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String slice(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }
}
