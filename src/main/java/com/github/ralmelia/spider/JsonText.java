/*
 * Turns Item lists and builders into text and reaches a Pan's driveC handler. join and toJson give
 * identical output.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.parser.StringDecoder;
import com.github.ralmelia.spider.merge.Item;

import java.util.List;
import java.util.Map;

public class JsonText {
    /**
     * The argument must be a Pan, or the cast throws ClassCastException.
     */
    public static Spider base(Object pan) {
        return ((Pan) pan).driveC;
    }

    public static Object[] buildE(Map<String, String> params) {
        return Routes.reply();
    }

    public static Object[] buildF(Map<String, String> params) {
        return Routes.reply();
    }

    public static String decodeTo(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    /**
     * Same call as toJson: the items come back as {"list":[...]} text through
     * ResultHelper.searchResult.
     */
    public static String join(List<Item> items) {
        return ResultHelper.searchResult(items);
    }

    /**
     * text and toText both return builder.toString(), which takes a copy of the builder's current
     * contents.
     */
    public static String text(StringBuilder builder) {
        return toText(builder);
    }

    public static String toJson(List<Item> items) {
        return ResultHelper.searchResult(items);
    }

    public static String toText(StringBuilder builder) {
        return builder.toString();
    }
}
