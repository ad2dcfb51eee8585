/*
 * Small forwarders for building strings, encoding text and parsing HTML. stateOf reuses
 * ArrayHelper.hashOf, so it returns the same int as text.hashCode().
 */
package com.github.ralmelia.parser;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.nio.charset.StandardCharsets;

public class BuilderUtil2 {
    public static void append(StringBuilder builder, String text) {
        builder.append(text);
    }

    public static void appendText(StringBuilder builder, String text) {
        append(builder, text);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeTo2(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static int gateValue() {
        return -1;
    }

    /**
     * UTF-8 is fixed, so the bytes never depend on the platform default charset; "é", for example,
     * gives two bytes.
     */
    public static byte[] getBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Jsoup parses leniently and always builds a whole document with html, head and body, even
     * when given a fragment or an empty string.
     */
    public static Document parse(String html) {
        return Jsoup.parse(html);
    }

    public static int stateOf(String state) {
        return ArrayHelper.hashOf(state);
    }
}
