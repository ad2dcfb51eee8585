/*
 * Reads slices of the short tables that the other classes pass in; every decode-style method in
 * the document ends here.
 */
package com.github.ralmelia.parser;

import com.github.ralmelia.spider.Routes;

import java.util.Map;

/**
 * Reads the string tables. At the user's word the strings stay hidden: decode gives a slice's
 * stored units as they are and does not apply the key.
 */
public class StringDecoder {
    public static Object[] buildG(Map<String, String> params) {
        return Routes.reply();
    }

    public static String decode(short[] table, int start, int length, int key) {
        // A negative length throws NegativeArraySizeException, and start plus length past the
        // table's end throws ArrayIndexOutOfBoundsException. A length of 0 gives "".
        char[] units = new char[length];
        for (int i = 0; i < length; i++) {
            units[i] = (char) table[start + i];
        }
        return new String(units);
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static int probe() {
        return 1;
    }

    public static int seed() {
        return 1;
    }
}
