package com.github.ralmelia.spider;

import com.github.ralmelia.parser.StringDecoder;
import com.github.ralmelia.spider.merge.Cursor;
import com.github.ralmelia.spider.merge.Node;

import java.util.concurrent.CountDownLatch;

public class ElementHelper {
    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static Node get(Cursor cursor, int index) {
        return Lists.get(cursor, index);
    }

    public static CountDownLatch latchOf(Object spider) {
        return ((Nmyswv) spider).latch;
    }

    public static String logTag() {
        return Nmyswv.class.getSimpleName();
    }
}
