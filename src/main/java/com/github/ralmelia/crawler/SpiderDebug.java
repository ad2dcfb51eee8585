/*
 * Debug output: messages are printed to standard output, and throwables print their stack trace to
 * standard error.
 */
package com.github.ralmelia.crawler;

public class SpiderDebug {
    public static void log(String message) {
        System.out.println(message);
    }

    public static void log(Throwable error) {
        error.printStackTrace();
    }
}
