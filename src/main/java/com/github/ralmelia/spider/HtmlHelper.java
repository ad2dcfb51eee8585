/*
 * Forwarders for jsoup selection, iteration and text, and for joining strings with Android's
 * TextUtils.
 */
package com.github.ralmelia.spider;

import android.text.TextUtils;

import com.github.ralmelia.parser.StringDecoder;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.Collection;
import java.util.Iterator;

public class HtmlHelper {
    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static Iterator<Element> iterator(Elements elements) {
        return elements.iterator();
    }

    /**
     * TextUtils.join calls toString on each part and puts the separator only between parts. An
     * empty collection gives "", and a single part comes back with no separator.
     */
    public static String join(String separator, Collection<String> parts) {
        return TextUtils.join(separator, parts);
    }

    public static String parseNumber(String text) {
        return text;
    }

    /**
     * Jsoup runs the CSS query over the element and all of its descendants, and the element itself
     * can match. No matches gives an empty Elements rather than null.
     */
    public static Elements select(String css, Element element) {
        return element.select(css);
    }

    /**
     * Joins the text of every matched element with single spaces; an empty Elements gives "".
     */
    public static String text(Elements elements) {
        return elements.text();
    }
}
