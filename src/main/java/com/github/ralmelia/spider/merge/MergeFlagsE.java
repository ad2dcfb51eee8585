/*
 * Builds the JSON answers a spider returns and fetches pages. fetch makes one GET and gives the
 * body as UTF-8 text, or "" on any failure; fillPage and homeResult write the page, total, list,
 * class and filters keys; the rest select and trim text from jsoup elements through HtmlHelper and
 * TextFormatter.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.parser.StringDecoder;
import com.github.ralmelia.spider.HtmlHelper;

import org.jsoup.helper.DataUtil;
import org.jsoup.nodes.Element;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MergeFlagsE {
    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.decode(table, start, length, key);
    }

    public static String encode(String text) {
        return TextFormatter.encode(text);
    }

    public static String fetch(String url, Object body, Object tag, Map<String, String> headers) {
        // One GET with the given headers; body and tag are null at every call. A failed request
        // gives "", so that a probe of a closed port does not throw.
        try {
            // A malformed URL throws here and so also ends in "".
            URLConnection connection = new URL(url).openConnection();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // For an HTTP URL an error status such as 404 makes getInputStream throw, so the body
            // of an error page is never returned.
            try (InputStream stream = connection.getInputStream()) {
                // A max size of 0 reads the whole stream; the bytes are read as UTF-8 whatever
                // charset the server names.
                return StandardCharsets.UTF_8.decode(DataUtil.readToByteBuffer(stream, 0)).toString();
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static void fillPage(int total, JSONArray list, JSONObject result, String page) {
        JsonPutter.put(result, "page", page);
        JsonPutter.put(result, "total", total);
        JsonPutter.put(result, "list", list);
    }

    /**
     * Each list is wrapped in a new JSONArray and the whole object is given back as compact JSON
     * text.
     */
    public static String homeResult(List<?> classes, List<?> list, JSONObject filters) {
        JSONObject result = new JSONObject();
        JsonPutter.put(result, "class", new JSONArray(classes));
        JsonPutter.put(result, "list", new JSONArray(list));
        JsonPutter.put(result, "filters", filters);
        return Texts.asText(result);
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static String normalize(String text) {
        return TextFormatter.clean(text);
    }

    /**
     * No match gives null; a selector jsoup cannot parse throws Selector.SelectorParseException.
     */
    public static Element selectFirst(String css, Element element) {
        return element.selectFirst(css);
    }

    public static String selectText(String css, Element element) {
        return HtmlHelper.text(HtmlHelper.select(css, element));
    }

    public static String trimId(String text) {
        return TextFormatter.clean(text);
    }
}
