/*
 * Static helpers that read a jsoup attribute, fetch a link through IntentHelper, test for empty
 * text, write an item's id and fetch a log tag; each forwards one call.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.parser.IntentHelper;
import com.github.ralmelia.parser.StringDecoder;
import com.github.ralmelia.spider.ElementHelper;

import org.jsoup.nodes.Element;

public class MergeFlagsB {
    /**
     * jsoup gives an empty string, not null, when the attribute is absent.
     */
    public static String attr(Element element, String name) {
        return element.attr(name);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeK(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String fetch(Spider handler, String link) {
        return IntentHelper.fetch(handler, link);
    }

    /**
     * isEmpty and isEmptyValue both ask Checks.isEmpty and so always agree.
     */
    public static boolean isEmpty(String text) {
        return Checks.isEmpty(text);
    }

    public static boolean isEmptyValue(String text) {
        return Checks.isEmpty(text);
    }

    public static int probe() {
        return 1;
    }

    /**
     * Writes under the key "id" through JsonPutter, as NameValue does for categories.
     */
    public static void setId(Item item, String id) {
        JsonPutter.put(item, "id", id);
    }

    public static String tag() {
        return ElementHelper.logTag();
    }
}
