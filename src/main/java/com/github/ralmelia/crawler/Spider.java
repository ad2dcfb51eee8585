/*
 * Gives every content call a default that answers an empty string, so a subclass overrides only
 * the calls it supports. A spider must be initialised before its content calls are used.
 * init(Context, String) is the only default that calls another method.
 */
package com.github.ralmelia.crawler;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/**
 * What the host app calls on a spider that it has loaded: init, then the content calls. Each call
 * answers "" here; the spiders override the ones they offer.
 */
public class Spider {
    public void init(Context context) {
    }

    /**
     * Forwards to the one-argument init, so a subclass that overrides only init(Context) still
     * runs when the host passes an extend string. The extend value is dropped unless this overload
     * is overridden.
     */
    public void init(Context context, String extend) {
        init(context);
    }

    public String homeContent(boolean filter) {
        return "";
    }

    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) {
        return "";
    }

    public String detailContent(List<String> ids) {
        return "";
    }

    public String searchContent(String key, boolean quick) {
        return "";
    }

    /**
     * Does not fall back to the two-argument searchContent, so a subclass that overrides only that
     * one still answers "" to paged searches.
     */
    public String searchContent(String key, boolean quick, String pg) {
        return "";
    }

    public String playerContent(String flag, String id, List<String> vipFlags) {
        return "";
    }
}
