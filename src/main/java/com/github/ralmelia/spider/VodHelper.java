/*
 * Forwarders for TextFormatter preparation, the Item "pic" field and map views.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.parser.StringDecoder;
import com.github.ralmelia.spider.merge.Item;
import com.github.ralmelia.spider.merge.JsonPutter;
import com.github.ralmelia.spider.merge.TextFormatter;

import java.util.Collection;
import java.util.Map;

public class VodHelper {
    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    /**
     * Calls TextFormatter.prepare(), which Counts.reset also runs before it clears cookies.
     */
    public static void prepare() {
        TextFormatter.prepare();
    }

    /**
     * Writes the "pic" key. With org.json a null value removes the key rather than storing null,
     * so Item's four-argument constructor leaves "pic" out when pic is null.
     */
    public static void setPic(Item item, String pic) {
        JsonPutter.put(item, "pic", pic);
    }

    public static int size(Map<?, ?> map) {
        return map.size();
    }

    /**
     * Returns the map's live value view, which reflects later changes to the map.
     */
    public static Collection<String> values(Map<String, String> map) {
        return map.values();
    }
}
