/*
 * Access to jsoup elements by index and to state kept on an Nmyswv spider: its latch and its class
 * name used as a log tag.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.parser.StringDecoder;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.concurrent.CountDownLatch;

public class ElementHelper {
    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static Element get(Elements elements, int index) {
        return Lists.get(elements, index);
    }

    /**
     * The argument must be an Nmyswv, or the cast throws ClassCastException. The latch returned is
     * that instance's field, so waiting on it and counting it down both go through the same
     * object.
     */
    public static CountDownLatch latchOf(Object spider) {
        return ((Nmyswv) spider).latch;
    }

    /**
     * Gives the simple class name "Nmyswv", without the package, so it stays stable as a tag.
     */
    public static String logTag() {
        return Nmyswv.class.getSimpleName();
    }
}
