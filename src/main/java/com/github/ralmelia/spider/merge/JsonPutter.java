/*
 * The shared write path for every JSON field in the document; all setters in the other classes end
 * in put here.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.parser.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPutter {
    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String decodeText(String text) {
        return text;
    }

    public static int nextSeed() {
        return -1;
    }

    /**
     * Turns the checked JSONException into an unchecked IllegalArgumentException, so callers need
     * no try block. org.json throws it for a null key or for a NaN or infinite number.
     */
    public static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Stores the remarks argument under the "remarks" key, not under a "desc" key.
     */
    public static void setDesc(Item item, String remarks) {
        put(item, "remarks", remarks);
    }

    public static String slice(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }
}
