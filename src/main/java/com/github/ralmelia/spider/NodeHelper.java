/*
 * Attribute reads and null checks, forwarded to ResultUtil.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.parser.StringDecoder;

import org.jsoup.select.Elements;

public class NodeHelper {
    /**
     * Jsoup gives the value from the first matched element that has the attribute, or "" when none
     * has it.
     */
    public static String attr(Elements elements, String name) {
        return ResultUtil.select(elements, name);
    }

    /**
     * Ends in Objects.requireNonNull, so a null value throws NullPointerException.
     */
    public static void checkNotNull(Object value) {
        ResultUtil.check(value);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }
}
