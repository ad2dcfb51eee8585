/*
 * Scrapes a web site for search results and detail lookups, building on the Pan base class. Every
 * URL, selector, label and marker comes from a decodeRange slice of the shared lookupCodes table,
 * and that table is handed out only while Switches.gateValue() is positive. detailContent fetches
 * a page for the first id, pulls one value out of it, logs it, clears Pan.sharedFlag, and
 * dispatches on which marker that value contains. The two-argument searchContent walks a state
 * loop that loads the table, resets Counts, decodes a default page and hands everything to
 * Iters.search. The three-argument overload fetches a search page and turns each matched element
 * into an Item, returning the list as JSON.
 */
package com.github.ralmelia.spider;

import android.content.Context;

import com.github.ralmelia.crawler.SpiderDebug;
import com.github.ralmelia.parser.IntentHelper;
import com.github.ralmelia.parser.IteratorHelper;
import com.github.ralmelia.parser.StringDecoder;
import com.github.ralmelia.parser.BuilderUtil2;
import com.github.ralmelia.parser.BoolUtil;
import com.github.ralmelia.parser.RequestFactory;
import com.github.ralmelia.parser.ListUtil;
import com.github.ralmelia.parser.Constants2;
import com.github.ralmelia.parser.JsonUtil;
import com.github.ralmelia.parser.ItemUtil;
import com.github.ralmelia.spider.merge.Item;
import com.github.ralmelia.spider.merge.MergeFlagsA;
import com.github.ralmelia.spider.merge.JsonPutter;
import com.github.ralmelia.spider.merge.MapGetter;
import com.github.ralmelia.spider.merge.KeyLookup;
import com.github.ralmelia.spider.merge.TextFormatter;
import com.github.ralmelia.spider.merge.ResourceText;
import com.github.ralmelia.spider.merge.MergeFlagsB;
import com.github.ralmelia.spider.merge.ListSize;
import com.github.ralmelia.spider.merge.MergeFlagsE;
import com.github.ralmelia.spider.merge.Labels;
import com.github.ralmelia.spider.merge.Checks;
import com.github.ralmelia.spider.merge.KeyNames;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Aliso extends Pan {

    /**
     * Each decodeRange call reads a (start, length) window with its own key, and the windows used
     * below follow one another with no gaps, for example 0+17, 17+21, 38+4 and so on, up to 453+4
     * ending at 457.
     */
    private static final short[] lookupCodes = new short[]{
        559, 563, 563, 567, 637, 616, 616, 567, 550, 553, 564, 552, 562, 617, 545, 562, 553,
        848, 838, 832, 855, 842, 844, 845, 781, 839, 844, 832, 782, 834, 832, 855, 842, 844, 845, 848,
        771, 834, 569, 547, 564, 567, 1528, 1535, 1505, 1440, 2368, 2372, 2384, 2371, 2394, 1427, 1438, 1435,
        1419, 1415, 1436, 1430, 1408, 1435, 1412, 1431, 1998, 1987, 1990, 2015, 1998, 1985, 1140, 1122, 1145,
        1126, 1141, 1086, 1125, 1139, 1086, 1139, 1150, 2102, 1707, 1777, 1773, 1712, 1702, 1698, 1713, 1696,
        1707, 1774, 1706, 1719, 1702, 1710, 1692, 1692, 1719, 1706, 1719, 1711, 1702, 1763, 1698, 2344, 2356,
        2356, 2352, 2426, 2415, 2415, 2352, 2337, 2350, 2355, 2351, 2357, 2414, 2342, 2357, 2350, 2415, 2355,
        2341, 2337, 2354, 2339, 2344, 2431, 2353, 2429, 2405, 2355, 2406, 2340, 2345, 2355, 2347, 2335, 2356,
        2361, 2352, 2341, 2429, 2305, 2316, 2329, 2406, 2341, 2360, 2337, 2339, 2356, 2429, 2356, 2354, 2357,
        2341, 2406, 2338, 2361, 2335, 2355, 2344, 2337, 2354, 2341, 2335, 2356, 2345, 2349, 2341, 2429, 2340,
        2341, 2355, 2339, 2314, 2323, 2385, 2322, 2315, 2380, 2399, 2334, 2317, 2315, 2326, 2332, 2323, 2330,
        2385, 2316, 2330, 2334, 2317, 2332, 2327, 2386, 2326, 2315, 2330, 2322, 2104, 2107, 2090, 2085, 2161,
        2083, 2090, 2104, 2147, 2082, 2149, 2082, 2150, 2086, 2090, 2111, 2094, 2105, 2082, 2090, 2087, 2150,
        2104, 2098, 2086, 2089, 2084, 2087, 2104, 2150, 2088, 2087, 2084, 2110, 2095, 2150, 2084, 2110, 2111,
        2087, 2082, 2085, 2094, 2146, 1858, 1875, 1884, 1916, 1875, 1887, 1879, 1823, 1810, 1806, 1806,
        1802, 1801, 1856, 1877, 1877, 1801, 1823, 1819, 1821, 1815, 1879, 1815, 1823, 1822, 1811, 1819,
        1876, 1801, 1823, 1819, 1821, 1815, 1817, 1822, 1812, 1876, 1817, 1813, 1815, 1877, 1815, 1819,
        1806, 1823, 1800, 1811, 1819, 1814, 1877, 1867, 1869, 1870, 1869, 1876, 1808, 1802, 1821, 3035,
        3021, 1820, 1897, 1919, 30829, 29156, 3192, 3172, 3172, 3168, 3171, 3114, 3135, 3135, 3171, 3105,
        3134, 3193, 3197, 3185, 3191, 3189, 3192, 3173, 3186, 3134, 3187, 3187, 3135, 3193, 3197, 3185,
        3191, 3189, 3171, 3135, 3106, 3104, 3106, 3108, 3135, 3105, 3105, 3135, 3104, 3111, 3135, 3109,
        3188, 3107, 3188, 3108, 3107, 3189, 3109, 3110, 3104, 3104, 3112, 3108, 3108, 3109, 3110, 3186,
        3105, 3189, 3186, 3187, 3109, 3185, 3190, 3112, 3185, 3107, 3106, 3190, 3190, 3186, 3110, 3134,
        3168, 3198, 3191, -27654, -27639, 1238, -27959, -27334, 19047, 29230, 2158, 2162, 2162, 2166, 2165,
        2108, 2089, 2089, 2159, 2152, 2147, 2161, 2165, 2088, 2145, 2162, 2159, 2155, 2145, 2088, 2149,
        2153, 2155, 2089, 2152, 2147, 2161, 2165, 2151, 2166, 2166, 2137, 2148, 2162, 2089, 2102, 2089,
        2103, 2101, 2100, 2096, 2101, 2110, 2101, 2097, 2110, 2099, 2111, 2089, 2103, 2102, 2102, 2102,
        405, 22669, 20734, 32484, 30573, 3057, 3051, 3068, 3071};

    /**
     * Runs only when MapGetter.gateValue() is zero or more; Integer.valueOf throws
     * NumberFormatException if the decoded text is not a decimal integer.
     */
    public Aliso() {
        if (MapGetter.gateValue() >= 0) {
            Integer number = Integer.valueOf(IntentHelper.decodeText(
                "6s1ASvTehlm2OUI8H39yDWfN"));
            System.out.println(number);
        }
    }

    /**
     * The cast means a non-String argument throws ClassCastException; nothing is logged unless
     * BuilderUtil2.gateValue() is zero or negative.
     */
    public static void logMessage(Object obj) {
        if (BuilderUtil2.gateValue() <= 0) {
            SpiderDebug.log((String)obj);
        }
    }

    /**
     * The Throwable cast and the log run only for a negative ListSize gate; the second branch is
     * independent and can run on the same call.
     */
    public static void logException(Object obj) {
        if (ListSize.gateValue() < 0) {
            SpiderDebug.log((Throwable)obj);
        }
        if (Switches.gateValue() <= 0) {
            float parsed = Float.parseFloat(JsonPutter.decodeText("bKiO0"));
            System.out.println(parsed);
        }
    }

    // Returns the encoded string table, or null when the gate value is not positive.
    public static short[] getLookupCodes() {
        // Callers pass this result straight into decodeRange, so when the gate is zero or negative
        // every decode in this class receives a null table.
        if (Switches.gateValue() > 0) {
            return lookupCodes;
        }
        return null;
    }

    /**
     * Forwards both arguments unchanged to the base class init.
     */
    public void Init(Context context, String str) {
        super.init(context, str);
    }

    @Override
    public String detailContent(List<String> idList) {

        // The URL is the decoded prefix from slots 0 to 16, with the normalized first id appended
        // after it.
        StringBuilder urlBuilder = Checks.createBuilder(
            JsonUtil.decodeRange(getLookupCodes(), 0, 17, 583));
        String encodedId = MergeFlagsE.normalize(ListUtil.getItem(idList, 0));
        BuilderUtil2.append(urlBuilder, encodedId);
        // The three trailing nulls are passed through to fetch, and the response body is parsed
        // into a jsoup Document.
        Document document = BuilderUtil2.parse(MergeFlagsE.fetch(
            JsonText.toText(urlBuilder), null, null, null));
        // The document is validated before any selection runs on it.
        ResultUtil.validate(document);
        // keyword is resolved from the elements matched by the selector in slots 17 to 37, using
        // the four-slot text at 38 as the second argument.
        String keyword = ResultUtil.resolve(
            Iters.select(
                Checks.decodeRange(getLookupCodes(), 17, 21, 803),
                document
            ),
            IteratorHelper.decodeRange(getLookupCodes(), 38, 4, 593)
        );

        // The log line is a decoded four-slot label followed by keyword.
        StringBuilder logBuilder = new StringBuilder();
        BuilderUtil2.append(
            logBuilder,
            Labels.decodeRange(getLookupCodes(), 42, 4, 1421)
        );
        BuilderUtil2.append(logBuilder, keyword);
        logMessage(JsonText.toText(logBuilder));
        // Because the flag is reached through the class, clearing it here changes state seen by
        // every Pan instance, and it happens before any handler is chosen.
        Pan.sharedFlag = false;

        // The four marker checks run in order and the first marker found in keyword wins; the
        // second and third lead to the same ListSize.fetch call.
        boolean matchesFirst = MergeFlagsA.contains(keyword,
            Lists.decodeRange(getLookupCodes(), 46, 5, 2353));
        if (matchesFirst) {
            // Each handler receives keyword after MergeFlagsE.encode, never the raw text.
            return IntentHelper.fetch(JsonText.base(this), MergeFlagsE.encode(keyword));
        }
        boolean matchesSecond = MergeFlagsA.contains(keyword,
            KeyNames.decodeRange(getLookupCodes(), 51, 11, 1522));
        if (matchesSecond) {
            return ListSize.fetch(ListUtil.self(this),
                MergeFlagsE.encode(keyword));
        }
        boolean matchesThird = MergeFlagsA.contains(keyword,
            KeyLookup.decodeRange(getLookupCodes(), 62, 6, 1967));
        if (matchesThird) {
            return ListSize.fetch(ListUtil.self(this),
                MergeFlagsE.encode(keyword));
        }
        boolean matchesFourth = MergeFlagsA.contains(keyword,
            MergeFlagsB.decodeRange(getLookupCodes(), 68, 11, 1040));
        if (matchesFourth) {
            return MergeFlagsB.fetch(Lists.ownerOf(this), MergeFlagsE.encode(keyword));
        }
        // When keyword contains none of the four markers, no handler runs and the caller gets
        // null.
        return null;
    }

    public String searchContent(String key, boolean quick) {

        String shareBaseUrl = null;
        short[] searchKeys = null;
        String page = null;

        // Each step is picked by BuilderUtil2.stateOf of the current state key.
        String state = "\u06df\u06e0\u06e6";
        // The loop leaves only through the case that returns shareBaseUrl; the default branch
        // reads from searchKeys, so the table must already be loaded when it runs, or decodeRange
        // gets null.
        while (true) {
            switch (BuilderUtil2.stateOf(state)) {
                case 1746725:
                    Counts.reset();
                    state = "\u06e0\u06e4\u06e5";
                    break;
                case 1747809:
                    searchKeys = getLookupCodes();
                    state = "\u06e0\u06e4\u06e6";
                    break;
                case 1750720:
                    return shareBaseUrl;
                case 1755463:
                    shareBaseUrl = Iters.search(this, key, quick, page);
                    state = "\u06e3\u06e5\u06e2";
                    break;
                default:
                    // The default page is the single slot at 79.
                    page = Checks.decodeRange(searchKeys, 79, 1, 2055);
                    state = "\u06e8\u06e3\u06e2";
                    break;
            }
        }
    }

    public String searchContent(String key, boolean quick, String page) {
        // Decoded once, this selector is reused for each element's id and its name.
        String linkSelector = Constants2.decodeRange(getLookupCodes(), 80, 23, 1731);
        Counts.reset();
        List<Item> resultVideoInfoList = new ArrayList<>();

        try {

            // The decoded search template receives key and page as its two format arguments, in
            // that order.
            String formattedSearchUrl = MapGetter.format(
                Counts.decodeRange(getLookupCodes(), 103, 73, 2368),
                new Object[]{key, page}
            );

            // The headers and URL are handed to Lists.setResponse before the fetch.
            Lists.setResponse(Lists.getHeaders(), formattedSearchUrl);

            Document searchResponseHtml = BuilderUtil2.parse(
                MergeFlagsE.fetch(formattedSearchUrl, null, null, null)
            );

            String listSelector = StringDecoder.decodeRange(getLookupCodes(), 176, 26, 2431);
            ResultUtil.validate(searchResponseHtml);

            // Each element matched by listSelector becomes one Item, in document order.
            Elements videoListElements = Iters.select(listSelector, searchResponseHtml);

            // The size is read again on every pass through Checks.getSize.
            for (int index = 0; index < Checks.getSize(videoListElements); ++index) {

                Item videoInfoItem = new Item();
                Element videoElement = Lists.get(videoListElements, index);

                // The same type selector is decoded again for each element; the result is
                // identical each time.
                String typeSelector = Counts.decodeRange(getLookupCodes(), 202, 44, 2123);

                ResultUtil.validate(videoElement);
                String type = TextFormatter.textOf(MergeFlagsE.selectText(
                    typeSelector, videoElement));

                StringBuilder logBuilder = new StringBuilder();
                BuilderUtil2.append(
                    logBuilder,
                    RequestFactory.decodeRange(getLookupCodes(), 246, 8, 1842)
                );
                BuilderUtil2.append(logBuilder, type);
                logMessage(JsonText.toText(logBuilder));

                // The 50-slot default picture is kept only when neither marker matches.
                String pic = ListUtil.decodeRange(getLookupCodes(), 254, 50, 1914);
                String description;

                // Marker checks on the extracted text pick the description and picture; the first
                // match wins, and anything else gets the fallback description.
                boolean matchesFirst = MergeFlagsA.contains(type, ParserUtil.decodeRange(
                    getLookupCodes(), 304, 2, 2958));
                if (matchesFirst) {
                    description = TextFormatter.decodeRange(getLookupCodes(), 306, 5, 1852);
                    pic = ResourceText.decodeRange(getLookupCodes(), 311, 77, 3088);
                } else {
                    boolean matchesSecond = MergeFlagsA.contains(type,
                        ListSize.decodeRange(getLookupCodes(), 388, 2, 1477));
                    if (matchesSecond) {
                        description = Constants2.decodeRange(getLookupCodes(), 390, 5, 1270);
                        pic = Iters.decodeRange(getLookupCodes(), 395, 53, 2054);
                    } else {
                        // In this fallback case only the description changes, so pic keeps its
                        // default.
                        description = BoolUtil.decodeRange(getLookupCodes(), 448, 5, 437);
                    }
                }

                // The id and the name both come from selecting with linkSelector inside the
                // same element.
                String id = ResultUtil.resolve(Iters.select(linkSelector,
                    videoElement), TextFormatter.decodeRange(getLookupCodes(), 453, 4, 2969));

                // The id, description, picture and name are all set before the item is added, so
                // every item in the list is fully filled.
                MergeFlagsB.setId(videoInfoItem, id);
                JsonPutter.setDesc(videoInfoItem, description);
                VodHelper.setPic(videoInfoItem, pic);
                // The name is the text of the same selection that produced the id.
                ItemUtil.setName(videoInfoItem, HtmlHelper.text(Iters.select(linkSelector, videoElement)));
                ListUtil.add(resultVideoInfoList, videoInfoItem);

            }

        } catch (Exception e) {
            // Any failure during the fetch, the parse or the loop is logged here, and the items
            // built up to that point are still returned.
            logException(e);
        }
        // The list is serialized as it stands, so a failure before the loop yields an empty list.
        return JsonText.toJson(resultVideoInfoList);
    }


}
