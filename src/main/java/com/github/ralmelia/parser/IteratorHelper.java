/*
 * Helpers for regex extraction, iteration and map writes. The put method reaches the map through
 * JsonUtil.put.
 */
package com.github.ralmelia.parser;

import com.github.ralmelia.spider.Routes;

import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IteratorHelper {
    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeText(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    /**
     * Compiles the pattern on every call and looks only at the first match, returning "" when
     * nothing matches. For example, regex "id=(\\d+)" on "a?id=42&b" with group 1 gives "42". A
     * group number above the pattern's group count throws IndexOutOfBoundsException. A group that
     * took no part in the match gives null.
     */
    public static String group(String regex, String text, int group) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group(group) : "";
    }

    public static Object[] handleC(String url) {
        return Routes.reply();
    }

    /**
     * Throws NoSuchElementException once the iterator is exhausted, so callers check hasNext
     * first.
     */
    public static Object next(Iterator<?> iterator) {
        return iterator.next();
    }

    /**
     * Ends in Map.put, so an existing value for the same key is replaced.
     */
    public static void put(Map<String, String> map, String key, String value) {
        JsonUtil.put(map, key, value);
    }

    public static String slice(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }
}
