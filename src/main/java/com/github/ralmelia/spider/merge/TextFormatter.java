/*
 * Static text and JSON helpers, plus prepare, which installs a process-wide cookie store that
 * later requests share; the other methods keep no state.
 */
package com.github.ralmelia.spider.merge;

import android.net.Uri;

import com.github.ralmelia.parser.StringDecoder;

import org.jsoup.nodes.Element;

import java.net.CookieHandler;
import java.net.CookieManager;

import org.json.JSONArray;

public class TextFormatter {
    public static void adjust(JSONArray array) {
        // Reverses the array in place: each entry before the last moves to the end, last first.
        for (int i = array.length() - 2; i >= 0; i--) {
            // With [a, b, c]: i = 1 moves b to give [a, c, b], then i = 0 moves a to give [c, b,
            // a].
            array.put(array.remove(i));
        }
    }

    /**
     * Trims leading and trailing whitespace; null throws.
     */
    public static String clean(String text) {
        return text.trim();
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    /**
     * Android's Uri.encode percent-encodes as UTF-8 all but letters, digits and _-!.~'()*, so a
     * space becomes %20.
     */
    public static String encode(String text) {
        return Uri.encode(text);
    }

    public static int keyCount() {
        return 1;
    }

    public static void prepare() {
        // The requests that follow keep their cookies in the default store.
        if (!(CookieHandler.getDefault() instanceof CookieManager)) {
            CookieHandler.setDefault(new CookieManager());
        }
    }

    public static String slice(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String text(Element element) {
        return element.text();
    }

    public static String textOf(String text) {
        return clean(text);
    }
}
