/*
 * Glue between spiders and result JSON. A single link can be sent to a spider's detailContent, and
 * a single Item can be turned into the {"list":[...]} text that ResultHelper.searchResult builds.
 * The remaining methods forward to table reads and to Checks.isEmpty.
 */
package com.github.ralmelia.parser;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.spider.ResultHelper;
import com.github.ralmelia.spider.merge.Checks;
import com.github.ralmelia.spider.merge.Item;

import java.util.Collections;

public class IntentHelper {
    public static int countKey() {
        return 1;
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeChars(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeText(String text) {
        return text;
    }

    /**
     * Wraps the item in a one-element list, so the answer is {"list":[item]}, formatted the same
     * way as a search result.
     */
    public static String detailResult(Item item) {
        return ResultHelper.searchResult(Collections.singletonList(item));
    }

    /**
     * The list passed to detailContent is immutable, so a spider that tries to add to or change
     * its ids argument here throws UnsupportedOperationException.
     */
    public static String fetch(Spider handler, String link) {
        return handler.detailContent(Collections.singletonList(link));
    }

    /**
     * True for null or "" only; a string of spaces counts as not empty.
     */
    public static boolean isEmpty(String text) {
        return Checks.isEmpty(text);
    }

    public static int probe() {
        return 1;
    }

    public static String slice(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }
}
