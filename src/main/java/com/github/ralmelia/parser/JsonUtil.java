/*
 * Forwarders for text cleaning through TextFormatter, map writes, table reads and rendering a
 * JsonResult to text through Texts.asText.
 */
package com.github.ralmelia.parser;

import com.github.ralmelia.spider.merge.JsonResult;
import com.github.ralmelia.spider.merge.TextFormatter;
import com.github.ralmelia.spider.merge.Texts;

import java.util.Map;

public class JsonUtil {
    public static String clean(String text) {
        return TextFormatter.clean(text);
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static int probe() {
        return 1;
    }

    /**
     * Map.put keeps one value per key: a duplicate key overwrites the earlier value.
     */
    public static void put(Map<String, String> map, String key, String value) {
        map.put(key, value);
    }

    public static String slice(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String string(JsonResult result) {
        return Texts.asText(result);
    }
}
