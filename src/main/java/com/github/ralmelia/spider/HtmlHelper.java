package com.github.ralmelia.spider;

import android.text.TextUtils;

import com.github.ralmelia.parser.StringDecoder;
import com.github.ralmelia.spider.merge.Cursor;
import com.github.ralmelia.spider.merge.Node;

import java.util.Collection;
import java.util.Iterator;

public class HtmlHelper {
    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static Iterator<Node> iterator(Cursor cursor) {
        return cursor.elements.stream().map(Node::new).iterator();
    }

    public static String join(String separator, Collection<String> parts) {
        return TextUtils.join(separator, parts);
    }

    public static String parseNumber(String text) {
        return text;
    }

    public static Cursor select(String css, Node node) {
        return new Cursor(node.element.select(css));
    }

    public static String text(Cursor cursor) {
        return cursor.elements.text();
    }
}
