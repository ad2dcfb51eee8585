/*
 * Element access by index, fresh header maps, a Pan's driveA handler and one-shot page fetches
 * through MergeFlagsE.fetch.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.parser.StringDecoder;
import com.github.ralmelia.spider.merge.MergeFlagsE;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.HashMap;
import java.util.Map;

public class Lists {
    public static String decodeR(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
     */
    public static Element get(Elements elements, int index) {
        return elements.get(index);
    }

    /**
     * Returns a new empty mutable map on every call, so headers added by one request never leak
     * into another.
     */
    public static HashMap<String, String> getHeaders() {
        return new HashMap<>();
    }

    /**
     * The argument must be a Pan, or the cast throws ClassCastException.
     */
    public static Spider ownerOf(Object pan) {
        return ((Pan) pan).driveA;
    }

    /**
     * Fetches the url once with the given headers, passing null for the two middle arguments, and
     * returns the fetched text. FetchTask makes the same call with retries.
     */
    public static String setResponse(Map<String, String> headers, String url) {
        return MergeFlagsE.fetch(url, null, null, headers);
    }

    public static String slice(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }
}
