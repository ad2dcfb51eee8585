package com.github.ralmelia.parser;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.spider.Pan;
import com.github.ralmelia.spider.Routes;

import java.util.List;
import java.util.Map;

/**
 * List and element access, and ownerOf-style access to a Pan's handlers. self returns driveB,
 * while JsonText.base returns driveC and Lists.ownerOf returns driveA.
 */
public class ListUtil {
    public static <T> void add(List<T> list, T item) {
        list.add(item);
    }

    public static Object[] buildH(Map<String, String> params) {
        return Routes.reply();
    }

    public static Object[] buildNone() {
        return Routes.reply();
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeG(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    /**
     * Throws IndexOutOfBoundsException when the index is below 0 or not below the list size.
     */
    public static <T> T get(List<T> list, int index) {
        return list.get(index);
    }

    public static <T> T getItem(List<T> list, int index) {
        return get(list, index);
    }

    /**
     * The argument must be a Pan, or the cast throws ClassCastException. Each Pan has its own
     * driveB, so the handler returned belongs to that instance.
     */
    public static Spider self(Object pan) {
        return ((Pan) pan).driveB;
    }
}
