/*
 * Static one-call helpers for waiting on a latch, decoding table slices and splitting text.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.parser.StringDecoder;

import java.util.concurrent.CountDownLatch;

public class ResourceText {
    /**
     * Blocks until the latch counts down to zero; an interrupt throws.
     */
    public static void await(CountDownLatch latch) throws InterruptedException {
        latch.await();
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeN(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    /**
     * regex is a regular expression and trailing empty strings are dropped: "a,b,," split on ","
     * gives [a, b].
     */
    public static String[] split(String text, String regex) {
        return text.split(regex);
    }
}
