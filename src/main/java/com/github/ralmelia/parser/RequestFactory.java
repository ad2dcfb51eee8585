/*
 * Builds request text by running substitution pairs over a URL, and forwards list arranging to
 * MapGetter and table reads to StringDecoder.
 */
package com.github.ralmelia.parser;

import com.github.ralmelia.spider.Routes;
import com.github.ralmelia.spider.merge.MapGetter;
import com.github.ralmelia.spider.merge.Texts;

import java.util.List;
import java.util.Map;

public class RequestFactory {
    /**
     * Runs the url through Texts.replace once for each pair, and each call gets the result of the
     * previous one. Because of this the map's iteration order can matter when one pair's output
     * contains another pair's key. A null map returns the url unchanged, and an empty map does the
     * same.
     */
    public static String applyMap(String url, Map<String, String> pairs) {
        if (pairs != null) {
            for (Map.Entry<String, String> pair : pairs.entrySet()) {
                url = Texts.replace(url, pair.getKey(), pair.getValue());
            }
        }
        return url;
    }

    public static void arrange(List<?> list) {
        MapGetter.arrange(list);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeF(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static Object[] requestA(String key, String url) {
        return Routes.reply();
    }
}
