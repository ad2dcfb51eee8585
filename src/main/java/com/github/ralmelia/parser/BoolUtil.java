/*
 * One-line forwarders: table reads through StringDecoder.decode, equality through Objects.equals,
 * and a setter that writes the "url" field of a JsonResult through JsonPutter. isSame routes
 * through equalsKey, so both give the same answer.
 */
package com.github.ralmelia.parser;

import com.github.ralmelia.spider.merge.JsonPutter;
import com.github.ralmelia.spider.merge.JsonResult;

import java.util.Objects;

public class BoolUtil {
    public static void appendInt(StringBuilder builder, int value) {
        builder.append(value);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeStr(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    /**
     * Objects.equals returns true when both are null and false when only one is null. Otherwise it
     * returns first.equals(second), so the result follows the first argument's equals.
     */
    public static boolean equalsKey(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean isSame(Object first, Object second) {
        return equalsKey(first, second);
    }

    public static int probe() {
        return 1;
    }

    /**
     * Any JSONException from the put arrives as an IllegalArgumentException, because
     * JsonPutter.put converts it.
     */
    public static void setUrl(JsonResult result, String url) {
        JsonPutter.put(result, "url", url);
    }

    public static String slice(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }
}
