/*
 * Small helpers for JSON arrays, StringBuilders, Elements sizes, empty-string checks and writing a
 * header map into a JsonResult. builderOf, createBuilder and newBuilder all create the same
 * builder, and count, getSize and size all return the same count.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.parser.StringDecoder;

import org.jsoup.select.Elements;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Checks {
    /**
     * JSONArray.put appends the value at the end of the array.
     */
    public static void append(JSONArray array, Object value) {
        array.put(value);
    }

    public static StringBuilder builderOf(String text) {
        return newBuilder(text);
    }

    public static int count(Elements elements) {
        return size(elements);
    }

    public static StringBuilder createBuilder(String text) {
        return newBuilder(text);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeU(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static int getSize(Elements elements) {
        return size(elements);
    }

    /**
     * True for null or "" only; a string of spaces is not empty, so trim first when blanks should
     * count.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isEmptyStr(String text) {
        return isEmpty(text);
    }

    /**
     * new StringBuilder(null) throws NullPointerException, so the text must not be null. The
     * builder starts with the text's contents.
     */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static int probe() {
        return -1;
    }

    /**
     * Copies the headers into a new JSONObject and stores it under "header", so changing the map
     * afterwards does not alter the result.
     */
    public static void setHeader(JsonResult result, Map<String, String> headers) {
        JsonPutter.put(result, "header", new JSONObject(headers));
    }

    public static int size(Elements elements) {
        return elements.size();
    }
}
