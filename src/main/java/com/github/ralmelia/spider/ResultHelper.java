/*
 * Builds the JSON text that spiders answer with: search lists as {"list":[...]}, empty filter
 * settings, and page titles written to the debug log.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.crawler.SpiderDebug;
import com.github.ralmelia.parser.StringDecoder;
import com.github.ralmelia.spider.merge.JsonPutter;
import com.github.ralmelia.spider.merge.Texts;

import org.jsoup.nodes.Document;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultHelper {
    public static String build(StringBuilder builder) {
        return JsonText.toText(builder);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String filterJson() {
        // The filter settings: none are offered, so an empty JSON object.
        return "{}";
    }

    public static String parseNumber(String text) {
        return text;
    }

    public static int probe() {
        return -1;
    }

    /**
     * Logs "tag: title". The title is jsoup's text of the document's title element, or "" when the
     * document has none.
     */
    public static void report(String tag, Document document) {
        SpiderDebug.log(tag + ": " + document.title());
    }

    /**
     * new JSONArray(items) copies the current elements, so later changes to the list do not reach
     * the result. Items are JSONObjects and nest as objects; an empty list gives {"list":[]}.
     */
    public static String searchResult(List<?> items) {
        JSONObject result = new JSONObject();
        JsonPutter.put(result, "list", new JSONArray(items));
        return Texts.asText(result);
    }
}
