package com.github.ralmelia.spider;

import com.github.ralmelia.parser.ItemUtil;
import com.github.ralmelia.parser.StringDecoder;
import com.github.ralmelia.spider.merge.Cursor;
import com.github.ralmelia.spider.merge.Node;

public class Iters {
    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String extractUrl(Cursor cursor) {
        return HtmlHelper.text(cursor);
    }

    public static Cursor find(String css, Node node) {
        return HtmlHelper.select(css, node);
    }

    public static String getProxyUrl(String query) {
        return Proxy.getOwnProxyUrl(query);
    }

    public static void init() {
        Proxy.drivePort();
    }

    public static String search(Object spider, String key, boolean quick, String page) {
        return ItemUtil.search(spider, key, quick, page);
    }

    public static Cursor select(String css, Node node) {
        return HtmlHelper.select(css, node);
    }
}
