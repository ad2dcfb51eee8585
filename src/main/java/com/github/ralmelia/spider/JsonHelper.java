/*
 * Forwarders for logging, safe JSON reads and writing the "playFrom" field of an Item.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.crawler.SpiderDebug;
import com.github.ralmelia.parser.StringDecoder;
import com.github.ralmelia.spider.merge.Item;
import com.github.ralmelia.spider.merge.JsonPutter;

import org.json.JSONObject;

public class JsonHelper {
    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static void log(String message) {
        SpiderDebug.log(message);
    }

    /**
     * Returns the fallback when the key is missing, instead of throwing as getString does.
     */
    public static String optString(JSONObject object, String key, String fallback) {
        return object.optString(key, fallback);
    }

    /**
     * Writes the "playFrom" key through JsonPutter, so any JSONException comes back as an
     * IllegalArgumentException.
     */
    public static void setPlayFrom(Item item, String playFrom) {
        JsonPutter.put(item, "playFrom", playFrom);
    }
}
