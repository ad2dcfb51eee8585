/*
 * Static one-call helpers over StringDecoder, IntentHelper, List and fixed values; none keeps
 * state, so they may be called in any order.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.parser.IntentHelper;
import com.github.ralmelia.parser.StringDecoder;

import java.util.List;

public class ListSize {
    /**
     * decode, decodeRange, decodeS and slice all forward to StringDecoder.decode unchanged.
     */
    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeS(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    /**
     * Gives its argument back as it is, null included.
     */
    public static String decodeText(String text) {
        return text;
    }

    public static String fetch(Spider handler, String link) {
        return IntentHelper.fetch(handler, link);
    }

    /**
     * Both gateValue and probe always give -1, whatever was called before.
     */
    public static int gateValue() {
        return -1;
    }

    public static int probe() {
        return -1;
    }

    /**
     * A null list throws.
     */
    public static int size(List<?> list) {
        return list.size();
    }

    public static String slice(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }
}
