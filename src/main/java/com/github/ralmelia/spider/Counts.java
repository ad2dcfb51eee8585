/*
 * Resets per-session state before a search: TextFormatter first, then the process-wide cookie
 * store.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.parser.StringDecoder;
import com.github.ralmelia.spider.merge.TextFormatter;

import java.net.CookieHandler;
import java.net.CookieManager;

public class Counts {
    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    /**
     * The cast assumes the default CookieHandler was installed as a CookieManager. A handler of
     * another type throws ClassCastException, and no handler at all gives a null and a
     * NullPointerException. The store is shared by the whole process, so every connection that
     * uses it loses its cookies.
     */
    public static void reset() {
        // A search starts a new session: the default cookie store is emptied.
        TextFormatter.prepare();
        ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
    }

    public static String slice(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }
}
