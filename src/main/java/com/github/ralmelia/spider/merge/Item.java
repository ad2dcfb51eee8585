/*
 * Fills an Item's fields through the shared setters, each of which ends in JsonPutter.put on this
 * object.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.parser.ItemUtil;
import com.github.ralmelia.spider.VodHelper;

import org.json.JSONObject;

/**
 * A video entry, held as its JSON object: id, name, pic, remarks, content, play-from and play-url,
 * each set by its setter.
 */
public class Item extends JSONObject {
    public Item() {
    }

    /**
     * Passes null for pic, so with org.json the Item gets no "pic" key at all.
     */
    public Item(String id, String name, String remarks) {
        this(id, name, null, remarks);
    }

    public Item(String id, String name, String pic, String remarks) {
        MergeFlagsB.setId(this, id);
        ItemUtil.setName(this, name);
        VodHelper.setPic(this, pic);
        JsonPutter.setDesc(this, remarks);
    }
}
