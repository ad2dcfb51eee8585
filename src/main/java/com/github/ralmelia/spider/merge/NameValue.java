/*
 * Construction writes id and name into the object itself, ready for a category array.
 */
package com.github.ralmelia.spider.merge;

import org.json.JSONObject;

/** One category, held as its JSON object. */
public class NameValue extends JSONObject {
    public NameValue(String id, String name) {
        JsonPutter.put(this, "id", id);
        JsonPutter.put(this, "name", name);
    }
}
