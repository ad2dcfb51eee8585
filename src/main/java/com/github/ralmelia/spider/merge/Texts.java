/*
 * Static string and iterator helpers plus table-slice decoding; replace is literal and replaceAll
 * takes a regex.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.parser.StringDecoder;

import java.util.Iterator;

import org.json.JSONObject;

public class Texts {
    /**
     * Compact JSON text with no added whitespace.
     */
    public static String asText(JSONObject object) {
        return object.toString();
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeS(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static boolean hasNext(Iterator<?> iterator) {
        return iterator.hasNext();
    }

    /**
     * Replaces every literal occurrence: replace("a.a", ".", "-") gives "a-a".
     */
    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }

    /**
     * Both regex and replacement are parsed: a . matches any character and $1 in the replacement
     * is a group.
     */
    public static String replaceAll(String text, String regex, String replacement) {
        return text.replaceAll(regex, replacement);
    }

    /**
     * Same as replace.
     */
    public static String replaceText(String text, String target, String replacement) {
        return replace(text, target, replacement);
    }

    public static String slice(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }
}
