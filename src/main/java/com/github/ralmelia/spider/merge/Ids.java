/*
 * Table reads, an empty-string constant, error logging through SpiderDebug and key cleaning
 * through TextFormatter.clean.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.crawler.SpiderDebug;
import com.github.ralmelia.parser.StringDecoder;

public class Ids {
    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeQ(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String emptyText() {
        return "";
    }

    /**
     * SpiderDebug.log(Throwable) prints the stack trace to standard error.
     */
    public static void log(Exception error) {
        SpiderDebug.log(error);
    }

    public static String slice(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    /**
     * Same call as JsonUtil.clean, so both give identical output for the same text.
     */
    public static String trimKey(String text) {
        return TextFormatter.clean(text);
    }
}
