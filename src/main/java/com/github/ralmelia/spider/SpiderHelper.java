/*
 * String and map helpers, table reads, and starting work on a new thread.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.parser.StringDecoder;

import java.util.Map;

public class SpiderHelper {
    /**
     * Plain concatenation, so a null part turns into the text "null".
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static boolean containsKey(Map<String, String> map, String key) {
        return map.containsKey(key);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    /**
     * Starts a new thread for every task and returns at once. Any exception the task throws goes
     * to that thread's uncaught-exception handler, not to the caller.
     */
    public static void execute(Runnable task) {
        new Thread(task).start();
    }
}
