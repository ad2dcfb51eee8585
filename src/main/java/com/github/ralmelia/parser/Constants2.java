/*
 * Forwarders for table reads, Android Base64 decoding and map key views.
 */
package com.github.ralmelia.parser;

import android.util.Base64;

import java.util.Map;
import java.util.Set;

public class Constants2 {
    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    /**
     * Flags are android.util.Base64 constants such as Base64.DEFAULT. Input that is not valid
     * Base64 throws IllegalArgumentException.
     */
    public static byte[] decodeBytes(String text, int flags) {
        return Base64.decode(text, flags);
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    /**
     * Returns the map's live key view: removing a key from the set also removes it from the map.
     */
    public static Set<String> keySet(Map<String, String> map) {
        return map.keySet();
    }
}
