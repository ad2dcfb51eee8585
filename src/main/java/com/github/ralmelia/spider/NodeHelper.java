package com.github.ralmelia.spider;

import com.github.ralmelia.parser.StringDecoder;
import com.github.ralmelia.spider.merge.Cursor;

public class NodeHelper {
    public static String attr(Cursor cursor, String name) {
        return ResultUtil.select(cursor, name);
    }

    public static void checkNotNull(Object value) {
        ResultUtil.check(value);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }
}
