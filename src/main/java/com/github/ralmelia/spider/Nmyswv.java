/*
 * Scrapes one video site for a spider host. Home, category, search and detail pages are fetched
 * with a fixed header map, parsed with jsoup and turned into JSON results. playerContent follows
 * up to three chained page fetches and pulls a playable address out of the page text with
 * pagePattern and urlPattern. Every selector, attribute name, URL piece and key is read from
 * consecutive slices of STRING_TABLE through encodedTable(). Player fetches run on FetchTask and
 * hand their page text back through the shared playUrl field, with latch holding the calling
 * thread until it arrives, so playUrl has to be empty before each fetch for that wait to happen.
 */
package com.github.ralmelia.spider;

import android.content.Context;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.crawler.SpiderDebug;
import com.github.ralmelia.parser.IntentHelper;
import com.github.ralmelia.parser.ArrayHelper;
import com.github.ralmelia.parser.IteratorHelper;
import com.github.ralmelia.parser.StringDecoder;
import com.github.ralmelia.parser.BuilderUtil2;
import com.github.ralmelia.parser.BoolUtil;
import com.github.ralmelia.parser.RequestFactory;
import com.github.ralmelia.parser.ListUtil;
import com.github.ralmelia.parser.Constants2;
import com.github.ralmelia.parser.JsonUtil;
import com.github.ralmelia.parser.ItemUtil;
import com.github.ralmelia.spider.merge.FetchTask;
import com.github.ralmelia.spider.merge.Item;
import com.github.ralmelia.spider.merge.MergeFlagsA;
import com.github.ralmelia.spider.merge.JsonPutter;
import com.github.ralmelia.spider.merge.MapGetter;
import com.github.ralmelia.spider.merge.KeyLookup;
import com.github.ralmelia.spider.merge.TextFormatter;
import com.github.ralmelia.spider.merge.ResourceText;
import com.github.ralmelia.spider.merge.MergeFlagsB;
import com.github.ralmelia.spider.merge.Ids;
import com.github.ralmelia.spider.merge.ListSize;
import com.github.ralmelia.spider.merge.MergeFlagsE;
import com.github.ralmelia.spider.merge.Labels;
import com.github.ralmelia.spider.merge.Checks;
import com.github.ralmelia.spider.merge.Texts;
import com.github.ralmelia.spider.merge.NameValue;
import com.github.ralmelia.spider.merge.JsonResult;
import com.github.ralmelia.spider.merge.KeyNames;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Nmyswv extends Spider {
   /**
    * Holds the encoded text for every string the spider uses. Each caller passes a start, a length
    * and a per-string number to one of the helper decode methods, and the slices run back to back:
    * host takes 0 to 24, referer starts at 25 with length 142, and the next slice starts at 167.
    */
   private static final short[] STRING_TABLE = {2604, 2608, 2608, 2612, 2615, 2686, 2667, 2667, 2610, 2605, 2612, 2666, 2611,
           2611, 2595, 2622, 2666, 2599, 2602, 2686, 2673, 2678, 2676, 2676, 2667, 2130, 2160, 2149, 2166, 2163, 2163,
           2174, 2096, 2090, 2097, 2095, 2111, 2103, 2166, 2127, 2167, 2160, 2161, 2170, 2084, 2111, 2140, 2127, 2122,
           2111, 2166, 2127, 2167, 2160, 2161, 2170, 2111, 2128, 2124, 2111, 2094, 2088, 2112, 2091, 2111, 2163, 2166,
           2164, 2170, 2111, 2130, 2174, 2172, 2111, 2128, 2124, 2111, 2119, 2102, 2111, 2142, 2159, 2159, 2163, 2170,
           2120, 2170, 2173, 2132, 2166, 2155, 2096, 2089, 2095, 2090, 2097, 2094, 2097, 2094, 2090, 2111, 2103, 2132,
           2135, 2123, 2130, 2131, 2099, 2111, 2163, 2166, 2164, 2170, 2111, 2136, 2170, 2172, 2164, 2160, 2102, 2111,
           2140, 2157, 2166, 2128, 2124, 2096, 2094, 2093, 2090, 2097, 2095, 2097, 2089, 2091, 2093, 2093, 2097, 2090,
           2094, 2111, 2130, 2160, 2173, 2166, 2163, 2170, 2096, 2094, 2090, 2138, 2094, 2091, 2087, 2111, 2124, 2174,
           2169, 2174, 2157, 2166, 2096, 2089, 2095, 2091, 2097, 2094, 2373, 2376, 2389, 2371, 2370, 2389, 2330, 2309,
           2327, 2309, 2311, 2388, 2389, 2372, 2330, 2309, 2319, 2313, 2317, 2328, 2318, 2309, 431, 432, 445, 444, 438,
           505, 426, 427, 442, 484, 507, 497, 503, 499, 486, 496, 507, 2383, 2409, 2431, 2408, 2359, 2395, 2429, 2431,
           2420, 2414, 3198, 3185, 3196, 3182, 3182, 284, 256, 260, 279, 1359, 1372, 1355, 1359, 2397, 2374, 2721,
           2748, 2737, 2284, 2229, 2220, 2215, 2286, 2223, 2218, 2224, 2231, 2286, 2218, 2215, 2286, 2278, 2224, 2286,
           2227, 2212, 2286, 2278, 2224, 2286, 2220, 2225, 2215, 2214, 2225, 2286, 2286, 2209, 2234, 2286, 2278, 2224,
           2286, 2208, 2223, 2210, 2224, 2224, 2286, 2291, 2286, 2234, 2214, 2210, 2225, 2286, 2278, 2224, 2286, 2223,
           2214, 2231, 2231, 2214, 2225, 2286, 2286, 2210, 2225, 2214, 2210, 2286, 2278, 2224, 2286, 2223, 2210, 2221,
           2212, 2286, 2285, 2219, 2231, 2222, 2223, 1891, 1831, 1834, 1845, 1901, 1828, 1839, 1836, 1825, 1826, 1839,
           1811, 1834, 1824, 1807, 1834, 1840, 1847, 1891, 1917, 1891, 1846, 1839, 1891, 1917, 1891, 1839, 1834, 2376,
           2313, 2368, 2372, 2382, 3138, 3139, 3154, 1695, 2982, 3004, 2987, 2984, 396, 401, 396, 404, 413, 323, 258,
           323, 349, 323, 261, 268, 269, 279, 323, 2040, 2017, 2026, 2001, 2023, 2026, 2004, 1997, 1990, 2045, 1996,
           1987, 1999, 1991, 549, 572, 567, 524, 547, 570, 560, 3056, 3049, 3042, 3033, 3060, 3043, 3051, 3047, 3060,
           3053, 3061, 467, 2208, 2297, 2231, 2226, 2216, 2223, 2297, 2273, 2176, 2208, 2297, 2221, 2228, 2239, 2180,
           2226, 2239, 2297, 2273, 2297, 2297, 2295, 2297, 2221, 2228, 2239, 2180, 2229, 2234, 2230, 2238, 2297, 2273,
           2297, 2297, 2295, 2297, 2221, 2228, 2239, 2180, 2219, 2226, 2232, 2297, 2273, 2297, 2297, 2295, 2297, 2221,
           2228, 2239, 2180, 2219, 2231, 2234, 2210, 2180, 2237, 2217, 2228, 2230, 2297, 2273, 2297, 2191, 2228, 2224,
           2238, 2229, 2297, 2295, 2297, 2221, 2228, 2239, 2180, 2219, 2231, 2234, 2210, 2180, 2222, 2217, 2231, 2297,
           2273, 2297, 25528, 31388, 2303, 2227, 2223, 2223, 2219, 2297, 2214, 2182, 2214, 2514, 2433, 2455, 2449,
           2438, 2459, 2461, 2460, 2524, 2434, 2451, 2453, 2455, 2527, 2458, 2454, 2514, 2508, 2514, 2451, 3173, 3192,
           3173, 3197, 3188, 2063, 2140, 2122, 2124, 2139, 2118, 2112, 2113, 2049, 2143, 2126, 2120, 2122, 2050, 2119,
           2123, 2063, 2118, 2114, 2120, 2616, 2617, 2600, 2898, 2881, 2887, 2906, 2896, 2911, 2902, 2845, 2903, 2902,
           2887, 2898, 2906, 2911, 2846, 2896, 2908, 2909, 2835, 2883, 2911, 2898, 2893, 2837, 2905, 2903, 2900, 2904,
           2896, 2916, 2896, 2894, 2837, 2904, 2903, 2910, 2906, 2889, 2843, 2821, 2843, 2911, 2898, 2893, 2837, 2888,
           2900, 2882, 2905, 2900, 2883, 2843, 2821, 2843, 2899, 2825, 2843, 2821, 2843, 2888, 2891, 2906, 2901, 1669,
           1672, 1687, 1743, 1679, 1684, 1676, 1709, 1672, 1682, 1685, 25959, 25844, 32629, -29659, 28964, 23036, 2623,
           2623, 2666, 2675, 2623, 2593, 2623, 2675, 2678, 2623, 2593, 2623, 2686, 343, 1531, 1505, 1526, 1525, -2715,
           -2697, 3171, -2007, 890, 853, 781, -26604, -29336, 3063, 2164, 2085, 2080, 2087, 2092, 2168, 2512, 2433,
           2436, 2435, 2440, 2527, 3022, 2975, 2970, 2973, 2966, 3008, 1816, 1816, 1816, 3149, 29145, 23453, 2173,
           30598, -29835, 20692, 2207, 31685, -30909, 2283, 21319, 28356, 1723, 1718, 1705, 1777, 1720, 1715, 1712,
           1725, 1726, 1715, 1679, 1718, 1724, 1683, 1718, 1708, 1707, 1791, 1715, 1718, 545, 545, 608, 545, 616, 620,
           614, 3044, 3045, 3060, 2115, 2115, 2050, 1960, 1970, 1957, 1958, 2457, 2436, 2457, 2433, 2440, 1759, 1733,
           1752, 1737, 1785, 1758, 1728, 455, 409, 479, 402, 2715, 2749, 2731, 2748, 2787, 2703, 2729, 2731, 2720,
           2746, 2144, 2135, 2132, 2135, 2112, 2135, 2112, 1972, 1958, 2027, 2031, 2022, 2635, 2573, 2570, 2560, 2561,
           2588, 2634, 2580, 2572, 2580, 2651, 2569, 2649, 2578, 2571, 2560, 2633, 2583, 2561, 2565, 2582, 2567, 2572,
           2626, 2579, 2560, 2649, 2298, 2275, 2209, 2298, 2275, 2271, 2278, 2284, 2267, 2295, 2299, 2223, 2225, 2223,
           2275, 2278, 2302, 2291, 2284, 2228, 2286, 2274, 2286, 2258, 2303, 2291, 2301, 2290, 2286, 2234, 2212, 2234,
           2281, 2282, 2299, 2292, 665, 669, 663, 1460, 1461, 1444, 1908, 1913, 1894, 1854, 1888, 1913, 1907, 1840,
           1905, 915, 905, 926, 925};
   /**
    * Base address of the site. Every page URL is built by appending a path or id to it, and init
    * may replace it with a value from the extend JSON.
    */
   private String host = Checks.decode(encodedTable(), 0, 25, 2628);
   /**
    * Text of the last page delivered by a FetchTask callback. It is also the signal fetch() checks
    * before waiting, so callers set it to empty before each runFetch.
    */
   String playUrl = Ids.emptyText();
   /**
    * Value of the single entry that buildParams puts in every request map; playerContent also
    * places it in the maps for embedded pages.
    */
   private String referer = StringDecoder.decode(encodedTable(), 25, 142, 2079);
   /**
    * In playerContent, match group 1 of this pattern against a fetched page gives the address of
    * the next page to load.
    */
   private String pagePattern = ListSize.decodeText(MapGetter.decodeText(BuilderUtil2.decode(encodedTable(), 167, 22, 2343)));
   /**
    * In playerContent, match group 1 of this pattern against the last fetched page gives the final
    * play address.
    */
   private String urlPattern = ListSize.decodeText(MapGetter.decodeText(ListSize.decode(encodedTable(), 189, 17, 473)));
   /**
    * Raw extend text handed to init and read back through getExtend.
    */
   private String extend;
   /**
    * Filter configuration parsed in homeContent. It stays null until that parse first succeeds.
    */
   private JSONObject config;
   /**
    * Replaced on every fetch call. The FetchTask callback counts it down once it has stored the
    * page text.
    */
   public CountDownLatch latch;

   public Nmyswv() {
      if (JsonUtil.probe() <= 0) {
         Float value = Float.valueOf(HtmlHelper.parseNumber("JSy7B6gUmFROQoCMItQL5f"));
         System.out.println(value);
      }
   }

   /**
    * Runs one FetchTask for url with params and blocks until its callback has stored the page text
    * in playUrl. The latch is created before the task is submitted, so the callback counts down
    * the same latch the caller waits on. If playUrl is already non-empty the wait is skipped, and
    * a leftover value from an earlier call would make the method return at once with old text.
    */
   private void fetch(String url, HashMap<String, String> params) {
      latch = new CountDownLatch(1);
      FetchTask.Callback callback = new FetchTask.Callback() {
         @Override
         public void onResult(String result) {
            // Written on whichever thread FetchTask calls back on, before countDown releases the
            // waiting caller.
            playUrl = result;
            latch.countDown();
         }
      };
      TextFormatter.prepare();
      SpiderHelper.execute(new FetchTask(callback, params, url, 1));
      boolean empty = Checks.isEmpty(getPlayUrl(this));
      // Wait for the callback only while no page has arrived yet
      if (empty) {
         try {
            ResourceText.await(ElementHelper.latchOf(this));
         } catch (InterruptedException e) {
            // An interrupted wait is logged and rethrown as an unchecked exception, so callers
            // such as playerContent stop instead of continuing with an empty playUrl.
            JsonHelper.log(MergeFlagsB.tag());
            throw new RuntimeException(e);
         }
      }
   }

   // Request headers used for every page of the site
   private HashMap<String, String> buildParams() {
      // Single-entry map from the decoded name to the referer. A new map is built on each call, so
      // a caller can add to it without affecting later requests.
      HashMap<String, String> map = new HashMap<>();
      short[] table = encodedTable();
      String key = Ids.decode(table, 206, 10, 2330);
      String value = getReferer(this);
      JsonUtil.put(map, key, value);
      return map;
   }

   /**
    * Returns the shared table when ResultHelper.probe() is negative and null otherwise. Every
    * decode call in this class passes this result straight through.
    */
   public static short[] encodedTable() {
      if (ResultHelper.probe() < 0) {
         return STRING_TABLE;
      }
      return null;
   }

   /**
    * Like the other getters here, it casts obj to Nmyswv, so any other type throws
    * ClassCastException. It returns null instead of the field when its probe check fails.
    */
   public static String getUrlPattern(Object obj) {
      if (StringDecoder.probe() > 0) {
         return ((Nmyswv) obj).urlPattern;
      }
      return null;
   }

   public static String getHost(Object obj) {
      if (IntentHelper.probe() > 0) {
         return ((Nmyswv) obj).host;
      }
      return null;
   }

   /**
    * Static entry point for fetch. url and params are cast to String and HashMap, and the fetch
    * runs only when MergeFlagsB.probe() is non-negative.
    */
   public static void runFetch(Object obj, Object url, Object params) {
      if (MergeFlagsB.probe() >= 0) {
         ((Nmyswv) obj).fetch((String) url, (HashMap) params);
      }
      if (BoolUtil.probe() <= 0) {
         Long value = Long.valueOf(HtmlHelper.parseNumber("Gaw2MypmSds"));
         System.out.println(value);
      }
   }

   public static String getPagePattern(Object obj) {
      if (Checks.probe() < 0) {
         return ((Nmyswv) obj).pagePattern;
      }
      return null;
   }

   public static String getReferer(Object obj) {
      if (ListSize.probe() < 0) {
         return ((Nmyswv) obj).referer;
      }
      return null;
   }

   /**
    * Casts error to Throwable and passes it to SpiderDebug.log. init uses it when the extend JSON
    * cannot be read.
    */
   public static void logError(Object error) {
      if (IntentHelper.probe() > 0) {
         SpiderDebug.log((Throwable) error);
      }
   }

   /**
    * Returns null until homeContent has parsed a config.
    */
   public static JSONObject getConfig(Object obj) {
      if (MergeFlagsA.probe() >= 0) {
         return ((Nmyswv) obj).config;
      }
      return null;
   }

   /**
    * playerContent reads this after each runFetch to get the fetched page text.
    */
   public static String getPlayUrl(Object obj) {
      if (ItemUtil.probe() <= 0) {
         return ((Nmyswv) obj).playUrl;
      }
      return null;
   }

   /**
    * Builds a new map through buildParams on each call rather than returning a stored one.
    */
   public static HashMap getParams(Object obj) {
      if (JsonUtil.probe() >= 0) {
         return ((Nmyswv) obj).buildParams();
      }
      return null;
   }

   public static String getExtend(Object obj) {
      if (ListSize.probe() <= 0) {
         return ((Nmyswv) obj).extend;
      }
      return null;
   }

   /**
    * Builds one category page URL from tid, pg and four filter values, parses the listed items and
    * returns the page result JSON. Any missing filter key is written into the caller's extend map
    * as an empty string, so the map passed in is changed and the later reads get text instead of
    * null.
    */
   public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) {
      Object cateId = tid;
      JSONArray array = new JSONArray();
      String filterKey1 = StringDecoder.decode(encodedTable(), 216, 5, 3101);
      Object filterValue1 = MapGetter.get(extend, filterKey1);
      String empty = Ids.emptyText();
      if (filterValue1 == null) {
         JsonUtil.put(extend, filterKey1, empty);
      }
      String filterKey2 = ResourceText.decode(encodedTable(), 221, 4, 357);
      Object filterValue2 = MapGetter.get(extend, filterKey2);
      if (filterValue2 == null) {
         JsonUtil.put(extend, filterKey2, empty);
      }
      String filterKey3 = Ids.decode(encodedTable(), 225, 4, 1326);
      Object filterValue3 = MapGetter.get(extend, filterKey3);
      if (filterValue3 == null) {
         JsonUtil.put(extend, filterKey3, empty);
      }
      String filterKey4 = JsonHelper.decode(encodedTable(), 229, 2, 2367);
      Object filterValue4 = MapGetter.get(extend, filterKey4);
      if (filterValue4 == null) {
         JsonUtil.put(extend, filterKey4, empty);
      }
      String value4 = MapGetter.get(extend, filterKey4);
      String value2 = MapGetter.get(extend, filterKey2);
      // Only the third filter value goes through TextFormatter.encode before it is placed in the
      // URL.
      String value3 = TextFormatter.encode(MapGetter.get(extend, filterKey3));
      StringBuilder builder = new StringBuilder();
      BuilderUtil2.append(builder, getHost(this));
      String typeKey = ResultHelper.decode(encodedTable(), 231, 3, 2773);
      // A type entry in extend overrides tid as the category id.
      boolean hasType = SpiderHelper.containsKey(extend, typeKey);
      if (hasType) {
         cateId = MapGetter.get(extend, typeKey);
      }
      // The template takes five arguments in this order: category id, page, then the fourth,
      // second and third filter values.
      BuilderUtil2.append(builder, MapGetter.format(ElementHelper.decode(encodedTable(), 234, 77, 2243),
              new Object[]{cateId, pg, value4, value2, value3}));
      String url = ResultHelper.build(builder);
      JSONObject result = new JSONObject();
      // Passes null for the two middle arguments, with the map from getParams last.
      Document doc = BuilderUtil2.parse(MergeFlagsE.fetch(url, null, null, getParams(this)));
      NodeHelper.checkNotNull(doc);
      Elements items = HtmlHelper.select(ArrayHelper.decode(encodedTable(), 311, 28, 1859), doc);
      Iterator iterator = HtmlHelper.iterator(items);
      while (Texts.hasNext(iterator)) {
         Element item = (Element) IteratorHelper.next(iterator);
         NodeHelper.checkNotNull(item);
         String pic = NodeHelper.attr(HtmlHelper.select(ArrayHelper.decode(encodedTable(), 339, 5, 2345), item),
                 StringDecoder.decode(encodedTable(), 344, 3, 3121));
         String linkSelector = KeyLookup.decode(encodedTable(), 347, 1, 1790);
         String id = NodeHelper.attr(HtmlHelper.select(linkSelector, item),
                 RequestFactory.decode(encodedTable(), 348, 4, 3022));
         String name = NodeHelper.attr(HtmlHelper.select(linkSelector, item),
                 VodHelper.decode(encodedTable(), 352, 5, 504));
         // Items with an empty name are skipped, but they still count in the total that fillPage
         // receives below.
         if (IntentHelper.isEmpty(name)) {
            continue;
         }
         String remarks = HtmlHelper.text(HtmlHelper.select(Labels.decode(encodedTable(), 357, 10, 355), item));
         JSONObject vod = new JSONObject();
         // Each vod object gets the id, name, pic and remarks values under four keys from the
         // table.
         JsonPutter.put(vod, KeyLookup.decode(encodedTable(), 367, 6, 1934), id);
         JsonPutter.put(vod, ListSize.decode(encodedTable(), 373, 8, 1954), name);
         JsonPutter.put(vod, MapGetter.decode(encodedTable(), 381, 7, 595), pic);
         JsonPutter.put(vod, Constants2.decode(encodedTable(), 388, 11, 2950), remarks);
         Checks.append(array, vod);
      }
      // When pg equals a one-entry string from the table, the array goes through
      // TextFormatter.adjust before paging.
      boolean samePage = BoolUtil.isSame(pg, IntentHelper.decode(encodedTable(), 399, 1, 482));
      if (samePage) {
         TextFormatter.adjust(array);
      }
      // The page total uses the raw item count from the selection, not the length of array.
      MergeFlagsE.fillPage(Checks.size(items), array, result, pg);
      return Texts.asText(result);
   }

   /**
    * Loads the detail page for the first id only and returns an Item with name, picture, cleaned
    * description and the play lists grouped by source. An empty id list returns a fixed string
    * from the table without any request.
    */
   public String detailContent(List<String> ids) {
      if (MergeFlagsE.isEmpty(ids)) {
         return ResourceText.decode(encodedTable(), 400, 100, 2267);
      }
      Document doc = BuilderUtil2.parse(MergeFlagsE.fetch(SpiderHelper.concat(getHost(this),
              ListUtil.get(ids, 0)), null, null, getParams(this)));
      NodeHelper.checkNotNull(doc);
      String name = NodeHelper.attr(HtmlHelper.select(Checks.decode(encodedTable(), 500, 20, 2546), doc),
              KeyNames.decode(encodedTable(), 520, 5, 3089));
      String pic = NodeHelper.attr(HtmlHelper.select(JsonPutter.decode(encodedTable(), 525, 20, 2095), doc),
              IteratorHelper.decode(encodedTable(), 545, 3, 2635));
      String content = HtmlHelper.text(HtmlHelper.select(ResourceText.decode(encodedTable(), 548, 20, 2867), doc));
      Item vod = new Item();
      MergeFlagsB.setId(vod, ListUtil.get(ids, 0));
      VodHelper.setPic(vod, pic);
      ItemUtil.setName(vod, name);
      ItemUtil.setContent(vod, JsonUtil.clean(content));
      // LinkedHashMap keeps sources in insertion order, so the joined keys and the joined values
      // set below line up position by position. Putting a key that is already present replaces its
      // list but keeps its first position.
      LinkedHashMap playMap = new LinkedHashMap<>();
      Elements tabs = HtmlHelper.select(Texts.decode(encodedTable(), 568, 43, 2875), doc);
      Elements lists = HtmlHelper.select(TextFormatter.decode(encodedTable(), 611, 11, 1761), doc);
      // With 3 tab elements, count is 3 and tab i is paired with lists element i. With 0 tabs,
      // count is 1, the tab is null, the source takes a fixed default name and lists element 0 is
      // used.
      int tabSize = Checks.size(tabs);
      boolean hasTabs = true;
      int count;
      if (tabSize > 0) {
         count = Checks.size(tabs);
      } else {
         count = 1;
      }
      if (Checks.size(tabs) <= 0) {
         hasTabs = false;
      }
      for (int i = 0; i < count; i++) {
         Element tab;
         if (hasTabs) {
            tab = ElementHelper.get(tabs, i);
         } else {
            tab = null;
         }
         String from;
         if (hasTabs) {
            from = TextFormatter.text(tab);
         } else {
            from = BoolUtil.decode(encodedTable(), 622, 4, 458);
         }
         // A source whose name contains this marker is dropped before its list is read.
         if (MergeFlagsA.contains(from, MergeFlagsB.decode(encodedTable(), 626, 2, 1882))) {
            continue;
         }
         // Tabs and list blocks are matched by index, so tab i always reads lists element i.
         Element list = ElementHelper.get(lists, i);
         NodeHelper.checkNotNull(list);
         Elements links = HtmlHelper.select(RequestFactory.decode(encodedTable(), 628, 13, 2591), list);
         ArrayList episodes = new ArrayList<>();
         for (int j = 0; j < Checks.size(links); j++) {
            Element link = ElementHelper.get(links, j);
            // Each episode is the link text, a separator from the table, then a link attribute.
            // For example, text E1 and attribute /p/1 give E1, the separator, then /p/1.
            StringBuilder builder = new StringBuilder();
            BuilderUtil2.append(builder, TextFormatter.text(link));
            BuilderUtil2.append(builder, Texts.decode(encodedTable(), 641, 1, 371));
            BuilderUtil2.append(builder, MergeFlagsB.attr(link, StringDecoder.decode(encodedTable(), 642, 4, 1427)));
            ListUtil.add(episodes, ResultHelper.build(builder));
         }
         // A source with no links adds nothing to playMap.
         if (ListSize.size(episodes) <= 0) {
            continue;
         }
         RequestFactory.arrange(episodes);
         if (ListSize.size(episodes) <= 0) {
            continue;
         }
         RequestFactory.arrange(episodes);
         // The source name gets one replacement and then two removals, and the result becomes the
         // playMap key.
         String source = Texts.replace(from, IntentHelper.decode(encodedTable(), 646, 2, 2687),
                 HtmlHelper.decode(encodedTable(), 648, 1, 3161));
         String blank = Ids.emptyText();
         String playFrom = Texts.replaceAll(Texts.replace(source, BuilderUtil2.decode(encodedTable(), 649, 1, 1824), blank),
                 VodHelper.decode(encodedTable(), 650, 3, 806), blank);
         // When the cleaned name contains this marker, or the page had no tabs, the same episode
         // string is stored under two extra suffixed keys and the plain key gets a third suffix.
         // That source then appears three times.
         boolean marked = MergeFlagsA.contains(playFrom, Checks.decode(encodedTable(), 653, 2, 1740));
         String separator = Checks.decode(encodedTable(), 655, 1, 3028);
         if (marked || !hasTabs) {
            IteratorHelper.put(playMap, SpiderHelper.concat(playFrom, HtmlHelper.decode(encodedTable(), 656, 6, 2121)),
                    HtmlHelper.join(separator, episodes));
            IteratorHelper.put(playMap, SpiderHelper.concat(playFrom, TextFormatter.decode(encodedTable(), 662, 6, 2541)),
                    HtmlHelper.join(separator, episodes));
            playFrom = SpiderHelper.concat(playFrom, JsonPutter.decode(encodedTable(), 668, 6, 3059));
         }
         IteratorHelper.put(playMap, playFrom, HtmlHelper.join(separator, episodes));
      }
      // Keys and values are joined with the same joiner, so the nth source name matches the nth
      // episode string.
      if (VodHelper.size(playMap) > 0) {
         Set keys = Constants2.keySet(playMap);
         String joiner = BoolUtil.decode(encodedTable(), 674, 3, 1852);
         JsonHelper.setPlayFrom(vod, HtmlHelper.join(joiner, keys));
         ItemUtil.setPlayUrl(vod, HtmlHelper.join(joiner, VodHelper.values(playMap)));
      }
      return IntentHelper.detailResult(vod);
   }

   /**
    * Fetches the site root, adds four fixed classes, loads the filter config and collects the home
    * items into the result.
    */
   public String homeContent(boolean filter) {
      ArrayList list = new ArrayList<>();
      ArrayList classes = new ArrayList<>();
      Document doc = BuilderUtil2.parse(MergeFlagsE.fetch(getHost(this), null, null, getParams(this)));
      // The parsed document goes to ResultHelper.report under ElementHelper's tag before the null
      // check below.
      ResultHelper.report(ElementHelper.logTag(), doc);
      ListUtil.add(classes, new NameValue(Texts.decode(encodedTable(), 677, 1, 3196),
              BuilderUtil2.decode(encodedTable(), 678, 2, 1260)));
      ListUtil.add(classes, new NameValue(ResourceText.decode(encodedTable(), 680, 1, 2127),
              MergeFlagsE.decode(encodedTable(), 681, 3, 691)));
      ListUtil.add(classes, new NameValue(SpiderHelper.decode(encodedTable(), 684, 1, 2220),
              JsonPutter.decode(encodedTable(), 685, 2, 1337)));
      ListUtil.add(classes, new NameValue(MergeFlagsE.decode(encodedTable(), 687, 1, 2271),
              ResourceText.decode(encodedTable(), 688, 2, 495)));
      // A config that fails to parse is logged and leaves config at its earlier value, which is
      // null on the first call, and homeResult receives that value.
      try {
         config = new JSONObject(ResultHelper.filterJson());
      } catch (JSONException e) {
         Ids.log(e);
      }
      NodeHelper.checkNotNull(doc);
      Iterator iterator = HtmlHelper.iterator(HtmlHelper.select(NodeHelper.decode(encodedTable(), 690, 20, 1759), doc));
      while (Texts.hasNext(iterator)) {
         Element item = (Element) IteratorHelper.next(iterator);
         NodeHelper.checkNotNull(item);
         String remarks = NodeHelper.attr(HtmlHelper.select(BuilderUtil2.decode(encodedTable(), 710, 7, 513), item),
                 Texts.decode(encodedTable(), 717, 3, 2967));
         // The same link selector supplies two attributes for each Item, with the remark as the
         // third argument.
         String linkSelector = BoolUtil.decode(encodedTable(), 720, 3, 2147);
         ListUtil.add(list, new Item(NodeHelper.attr(HtmlHelper.select(linkSelector, item),
                 ArrayHelper.decode(encodedTable(), 723, 4, 1984)),
                 NodeHelper.attr(HtmlHelper.select(linkSelector, item),
                 ListSize.decode(encodedTable(), 727, 5, 2541)), remarks));
      }
      // The collected items pass through MapGetter.arrange before they go into the result.
      MapGetter.arrange(list);
      return MergeFlagsE.homeResult(classes, list, getConfig(this));
   }

   @Override
   public void init(Context context, String extend) {
      this.extend = extend;
      if (extend != null) {
         boolean empty = Checks.isEmpty(extend);
         if (!empty) {
            try {
               host = JsonHelper.optString(new JSONObject(getExtend(this)),
                       HtmlHelper.decode(encodedTable(), 732, 7, 1708), getHost(this));
            } catch (Exception e) {
               logError(e);
            }
         }
      }
      super.init(context);
      if (MapGetter.probe() >= 0) {
         Float value = Float.valueOf(ResultHelper.parseNumber("JkP3Plu2"));
         System.out.println(value);
      }
   }

   /**
    * Resolves a play address in up to three fetches: the page for id, the embedded page its text
    * points to, and for one marker a further page. Each step reads playUrl, extracts the next
    * address and resets playUrl to empty, so the next fetch waits for fresh text. Returns null
    * when no address is found, otherwise JSON with the address and the site map.
    */
   public String playerContent(String flag, String id, List<String> vipFlags) {
      VodHelper.prepare();
      String empty = Ids.emptyText();
      // Cleared before the first fetch so that fetch() waits for this call's page rather than
      // returning an earlier one.
      playUrl = empty;
      runFetch(this, SpiderHelper.concat(getHost(this), id), getParams(this));
      // The first page's text is matched with the pagePattern expression at index 1 to get the
      // embedded page address.
      String url = IteratorHelper.group(getPagePattern(this), getPlayUrl(this), 1);
      playUrl = empty;
      boolean urlEmpty = MergeFlagsB.isEmpty(url);
      String marker = ListUtil.decode(encodedTable(), 739, 4, 426);
      if (!urlEmpty) {
         // Embedded pages get their own map instead of the buildParams map: the referer under one
         // name and the page address itself under another.
         HashMap<String, String> map = new HashMap<>();
         String refererValue = getReferer(this);
         String refererKey = BuilderUtil2.decode(encodedTable(), 743, 10, 2766);
         JsonUtil.put(map, refererKey, refererValue);
         String urlKey = KeyNames.decode(encodedTable(), 753, 7, 2098);
         JsonUtil.put(map, urlKey, url);
         runFetch(this, url, map);
         // The embedded page may point to another page or carry the address directly
         if (MergeFlagsA.contains(getPlayUrl(this), StringDecoder.decode(encodedTable(), 760, 5, 2014))) {
            // For this marker the embedded page leads to a further page. That page is fetched the
            // same way, and the final address is taken with the urlPattern expression.
            url = IteratorHelper.group(getPagePattern(this), getPlayUrl(this), 1);
            playUrl = empty;
            if (!MergeFlagsB.isEmpty(url)) {
               HashMap<String, String> map1 = new HashMap<>();
               JsonUtil.put(map1, refererKey, getReferer(this));
               JsonUtil.put(map1, urlKey, url);
               runFetch(this, url, map1);
               url = IteratorHelper.group(getUrlPattern(this), getPlayUrl(this), 1);
               playUrl = empty;
            }
         } else if (MergeFlagsA.contains(getPlayUrl(this), marker)) {
            url = IteratorHelper.group(getUrlPattern(this), getPlayUrl(this), 1);
            playUrl = empty;
         }
      }
      if (MergeFlagsB.isEmpty(url)) {
         return null;
      }
      JsonResult result = new JsonResult();
      // An address containing marker goes through MapGetter.fixUrl before it is stored in the
      // result.
      if (MergeFlagsA.contains(url, marker)) {
         url = MapGetter.fixUrl(url);
      }
      BoolUtil.setUrl(result, url);
      // The result carries the buildParams map, not the map used for the embedded pages.
      Checks.setHeader(result, getParams(this));
      return JsonUtil.string(result);
   }

   /**
    * Searches by appending key to host plus a fixed path and keeps only results with a non-empty
    * name. Each Item is built from the id attribute, the name, the picture and an empty fourth
    * field.
    */
   public String searchContent(String key, boolean quick) {
      VodHelper.prepare();
      ArrayList list = new ArrayList<>();
      Document doc = BuilderUtil2.parse(MergeFlagsE.fetch(SpiderHelper.concat(SpiderHelper.concat(getHost(this),
              MergeFlagsE.decode(encodedTable(), 765, 27, 2660)), key), null, null, getParams(this)));
      NodeHelper.checkNotNull(doc);
      Iterator iterator = HtmlHelper.iterator(HtmlHelper.select(NodeHelper.decode(encodedTable(), 792, 16, 2191), doc));
      while (Texts.hasNext(iterator)) {
         Element item = (Element) IteratorHelper.next(iterator);
         NodeHelper.checkNotNull(item);
         // selectFirst is used for each field, so only the first match inside each result counts.
         String name = TextFormatter.text(MergeFlagsE.selectFirst(Labels.decode(encodedTable(), 808, 20, 2202), item));
         if (IntentHelper.isEmpty(name)) {
            continue;
         }
         String pic = MergeFlagsB.attr(MergeFlagsE.selectFirst(Constants2.decode(encodedTable(), 828, 3, 752), item),
                 ResourceText.decode(encodedTable(), 831, 3, 1479));
         ListUtil.add(list, new Item(MergeFlagsB.attr(MergeFlagsE.selectFirst(SpiderHelper.decode(encodedTable(),
                 834, 9, 1808), item), HtmlHelper.decode(encodedTable(), 843, 4, 1019)), name, pic,
                 Ids.emptyText()));
      }
      return ResultHelper.searchResult(list);
   }

}
