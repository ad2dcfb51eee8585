package com.github.ralmelia.spider;

import com.github.ralmelia.parser.StringDecoder;
import com.github.ralmelia.spider.merge.Cursor;

import java.util.Objects;

public class ResultUtil {
    public static void check(Object value) {
        Objects.requireNonNull(value);
    }

    public static void checkNull(Object value) {
        check(value);
    }

    public static String decodeH(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String getRedirectBase() {
        return Proxy.getUrl();
    }

    public static String resolve(Cursor cursor, String name) {
        return select(cursor, name);
    }

    public static int seed() {
        return -1;
    }

    public static String select(Cursor cursor, String name) {
        return cursor.elements.attr(name);
    }

    public static void validate(Object value) {
        check(value);
    }
}
