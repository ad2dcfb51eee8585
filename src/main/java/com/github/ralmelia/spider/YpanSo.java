/*
 * A site search and detail source built on Pan: text constants come from slices of one shared
 * short table, and pages are fetched and parsed into jsoup documents. Detail lookup builds an
 * address from a fixed prefix plus the trimmed first id, selects one value from the page and
 * passes it to one of three fetch handlers according to which fixed text it contains. Search
 * formats a template with page and key, walks the matched result nodes and turns each into an Item
 * whose description and picture depend on the node's type text. Pan.detailFlag is static state
 * shared with the rest of the program.
 */
package com.github.ralmelia.spider;

import android.content.Context;

import com.github.ralmelia.crawler.SpiderDebug;
import com.github.ralmelia.parser.IntentHelper;
import com.github.ralmelia.parser.ArrayHelper;
import com.github.ralmelia.parser.IteratorHelper;
import com.github.ralmelia.parser.StringDecoder;
import com.github.ralmelia.parser.BuilderUtil2;
import com.github.ralmelia.parser.BoolUtil;
import com.github.ralmelia.parser.ListUtil;
import com.github.ralmelia.parser.JsonUtil;
import com.github.ralmelia.parser.ItemUtil;
import com.github.ralmelia.spider.merge.Item;
import com.github.ralmelia.spider.merge.MergeFlagsA;
import com.github.ralmelia.spider.merge.JsonPutter;
import com.github.ralmelia.spider.merge.MapGetter;
import com.github.ralmelia.spider.merge.TextFormatter;
import com.github.ralmelia.spider.merge.MergeFlagsB;
import com.github.ralmelia.spider.merge.Ids;
import com.github.ralmelia.spider.merge.ListSize;
import com.github.ralmelia.spider.merge.MergeFlagsE;
import com.github.ralmelia.spider.merge.Labels;
import com.github.ralmelia.spider.merge.Checks;
import com.github.ralmelia.spider.merge.Texts;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The first two numbers in successive slice calls tile the table end to end, for example 0 and 21,
 * then 21 and 33, then 54 and 4, so a change to one constant's length shifts the start of every
 * later one.
 */
public class YpanSo extends Pan {
    // Encoded string table, read through the slice helpers
    private static final short[] shortData = {2589, 2561, 2561, 2565, 2566, 2639, 2650, 2650, 2562, 2562, 2562, 2651,
            2584, 2576, 2585, 2586, 2566, 2561, 2651, 2582, 2587, 1793, 1804, 1811, 1867, 1850, 1815, 1792, 1814,
            1802, 1808, 1815, 1798, 1792, 1864, 1796, 1798, 1809, 1804, 1802, 1803, 1814, 1850, 1876, 1808, 1879,
            1877, 1805, 1850, 1876, 1872, 1872, 1861, 1796, 726, 716, 731, 728, 1288, 1310, 1285, 1306, 1289, 1346,
            1305, 1295, 1346, 1295, 1282, 986, 983, 978, 962, 974, 981, 991, 969, 978, 973, 990, 1768, 1765, 1760,
            1785, 1768, 1767, 3185, 3189, 3169, 3186, 3179, 685, 1634, 1647, 1648, 1576, 1625, 1653, 1635, 1639,
            1652, 1637, 1646, 1579, 1647, 1650, 1635, 1643, 1579, 1646, 1635, 1639, 1634, 1625, 1591, 1588, 1655,
            1650, 1644, 1625, 1588, 1586, 1574, 1639, 1669, 1689, 1689, 1693, 1694, 1751, 1730, 1730, 1690, 1690,
            1690, 1731, 1664, 1672, 1665, 1666, 1694, 1689, 1731, 1678, 1667, 1730, 1694, 1672, 1676, 1695, 1678,
            1669, 1746, 1672, 1685, 1676, 1678, 1689, 1744, 1675, 1676, 1665, 1694, 1672, 1739, 1675, 1666, 1695,
            1664, 1676, 1689, 1744, 1691, 1668, 1673, 1672, 1666, 1739, 1693, 1676, 1674, 1672, 1744, 1736, 1694,
            1739, 1692, 1744, 1736, 1694, 622, 611, 636, 548, 632, 615, 551, 633, 623, 619, 632, 617, 610, 551, 617,
            613, 612, 638, 623, 612, 638, 554, 564, 554, 622, 611, 636, 548, 633, 623, 615, 611, 551, 633, 634, 619,
            617, 623, 655, 642, 669, 709, 664, 654, 646, 642, 710, 664, 667, 650, 648, 654, 710, 671, 642, 652, 643,
            671, 710, 669, 654, 665, 671, 642, 648, 650, 647, 1310, 1282, 1282, 1286, 1285, 1356, 1369, 1369, 1285,
            1299, 1303, 1297, 1307, 1371, 1307, 1299, 1298, 1311, 1303, 1368, 1285, 1299, 1303, 1297, 1307, 1301,
            1298, 1304, 1368, 1301, 1305, 1307, 1369, 1307, 1303, 1282, 1299, 1284, 1311, 1303, 1306, 1369, 1351,
            1345, 1346, 1345, 1368, 1308, 1286, 1297, 3272, 3294, 3016, 3005, 2987, 29881, 32048, 2487, 2475, 2475,
            2479, 2476, 2533, 2544, 2544, 2476, 2542, 2545, 2486, 2482, 2494, 2488, 2490, 2487, 2474, 2493, 2545,
            2492, 2492, 2544, 2486, 2482, 2494, 2488, 2490, 2476, 2544, 2541, 2543, 2541, 2539, 2544, 2542, 2542,
            2544, 2543, 2536, 2544, 2538, 2491, 2540, 2491, 2539, 2540, 2490, 2538, 2537, 2543, 2543, 2535, 2539,
            2539, 2538, 2537, 2493, 2542, 2490, 2493, 2492, 2538, 2494, 2489, 2535, 2494, 2540, 2541, 2489, 2489,
            2493, 2537, 2545, 2479, 2481, 2488, -24838, -26359, 2404, -24709, -26488, 18389, 32668, 1088, 1116,
            1116, 1112, 1115, 1042, 1031, 1031, 1089, 1094, 1101, 1119, 1115, 1030, 1103, 1116, 1089, 1093, 1103,
            1030, 1099, 1095, 1093, 1031, 1094, 1101, 1119, 1115, 1097, 1112, 1112, 1143, 1098, 1116, 1031, 1048,
            1031, 1049, 1051, 1050, 1054, 1051, 1040, 1051, 1055, 1040, 1053, 1041, 1031, 1049, 1048, 1048, 1048,
            653, 23445, 21478, 32252, 29813, 1047, 1037, 1050, 1049, 1818, 1799, 1818, 1794, 1803};

    /**
     * Runs only when ResultUtil.seed() is non-negative; if MapGetter's string is not numeric,
     * Float.valueOf throws NumberFormatException and construction fails.
     */
    public YpanSo() {
        int t = ResultUtil.seed();
        if (t >= 0) {
            Float f = Float.valueOf(MapGetter.getString("tS5c8opc3IuD9Y6Jaz8jt4sVoIQ6p"));
            System.out.println(f);
        }
    }

    /**
     * The argument is cast to Throwable only when MergeFlagsA.flag() is non-negative, so a
     * non-Throwable argument then raises ClassCastException.
     */
    public static void logError(Object t) {
        int k = MergeFlagsA.flag();
        if (k >= 0) {
            SpiderDebug.log((Throwable) t);
        }
    }

    /**
     * Returns the shared array itself rather than a copy, or null when the seed is negative; every
     * slice call passes this result on unchanged.
     */
    public static short[] shortValues() {
        int s = StringDecoder.seed();
        if (s >= 0) {
            return shortData;
        }
        return null;
    }

    public void Init(Context context, String pan) {
        super.init(context, pan);
    }

    @Override
    public String detailContent(List<String> list) {
        // The first table slice supplies the fixed front of the detail address, and the trimmed
        // first list element is appended after it.
        StringBuilder builder = Checks.builderOf(Lists.slice(shortValues(), 0, 21, 2677));
        BuilderUtil2.append(builder, MergeFlagsE.trimId(ListUtil.get(list, 0)));
        // The three trailing nulls leave the fetch's other options unset; the response text is
        // parsed into a Document.
        Document document = BuilderUtil2.parse(MergeFlagsE.fetch(JsonText.text(builder), null, null, null));
        ResultUtil.check(document);
        // Finds elements with one table selector, then reads a value from them with a second short
        // slice.
        String content = ResultUtil.select(Iters.find(ParserUtil.slice(shortValues(), 21, 33, 1893), document),
                TextFormatter.slice(shortValues(), 54, 4, 702));
        // Set on the shared static flag before any handler runs, so each handler below sees it
        // cleared.
        Pan.detailFlag = false;
        // Pick the handler by what the extracted value contains
        if (MergeFlagsA.contains(content, IntentHelper.slice(shortValues(), 58, 11, 1388))) {
            // Tests run in this order and the first match wins, so content holding more than one
            // pattern goes to the earliest handler.
            return MergeFlagsB.fetch(Lists.ownerOf(this), MergeFlagsE.encode(content));
        }
        // Either of two patterns routes to the same handler.
        if (MergeFlagsA.contains(content, JsonUtil.slice(shortValues(), 69, 11, 955))
                || MergeFlagsA.contains(content, ListSize.slice(shortValues(), 80, 6, 1673))) {
            return ListSize.fetch(ListUtil.self(this), MergeFlagsE.encode(content));
        }
        if (MergeFlagsA.contains(content, JsonUtil.slice(shortValues(), 86, 5, 3072))) {
            return IntentHelper.fetch(JsonText.base(this), MergeFlagsE.encode(content));
        }
        // Content matching no pattern yields null rather than an empty result.
        return null;
    }

    public String searchContent(String key, boolean quick) {
        // The counter reset happens before the page slice is read, and that order is kept.
        Counts.reset();
        String page = Counts.slice(shortValues(), 91, 1, 668);
        // The page argument is a fixed one-element slice, used after the counter reset above.
        return ItemUtil.search(this, key, quick, page);
    }

    public String searchContent(String key, boolean quick, String page) {
        // Read once and reused for each node, both for the id and for the name, with different
        // attribute slices.
        String linkSelector = IntentHelper.slice(shortValues(), 92, 32, 1542);
        List<Item> items = new ArrayList<>();
        try {
            // The template receives page first and key second, so the argument order must follow
            // its placeholders.
            Document document = BuilderUtil2.parse(MergeFlagsE.fetch(MapGetter.format(JsonUtil.slice(shortValues(), 124, 66, 1773), new Object[] {page, key}), null, null, null));
            String itemSelector = Texts.slice(shortValues(), 190, 38, 522);
            ResultUtil.check(document);
            Elements find = Iters.find(itemSelector, document);
            int index = 0;
            // The element count is read again on each pass, and index runs from 0 to count minus
            // one.
            while (index < Checks.count(find)) {
                Item item = new Item();
                Element node = Lists.get(find, index);
                String typeSelector = Counts.slice(shortValues(), 228, 29, 747);
                ResultUtil.check(node);
                // The raw type text is cleaned before the substring tests below, so those tests
                // see the cleaned form.
                String type = TextFormatter.clean(MergeFlagsE.selectText(typeSelector, node));
                // This is the default picture. Only the two recognised types below replace it; the
                // fallback branch keeps it.
                String pic = MapGetter.slice(shortValues(), 257, 50, 1398);
                // Every branch assigns label, so it is always set before setDesc.
                String label;
                // The first recognised type is tested before the second, so a type containing both
                // patterns takes the first branch.
                if (MergeFlagsA.contains(type, ArrayHelper.slice(shortValues(), 307, 2, 3229))) {
                    label = Labels.slice(shortValues(), 309, 5, 3048);
                    pic = JsonPutter.slice(shortValues(), 314, 77, 2527);
                } else if (MergeFlagsA.contains(type, TextFormatter.slice(shortValues(), 391, 2, 2245))) {
                    label = Ids.slice(shortValues(), 393, 5, 2372);
                    pic = Labels.slice(shortValues(), 398, 53, 1064);
                } else {
                    label = IntentHelper.slice(shortValues(), 451, 5, 685);
                }
                // Id and name come from the same link elements; only the attribute slice differs,
                // of length 4 here and 5 below.
                MergeFlagsB.setId(item, ResultUtil.select(Iters.find(linkSelector, node), IteratorHelper.slice(shortValues(), 456, 4, 1151)));
                JsonPutter.setDesc(item, label);
                VodHelper.setPic(item, pic);
                ItemUtil.setName(item, ResultUtil.select(Iters.find(linkSelector, node), BoolUtil.slice(shortValues(), 460, 5, 1902)));
                ListUtil.add(items, item);
                index++;
            }
        } catch (Exception e) {
            // One try covers the whole loop, so an exception keeps the items added so far and
            // drops the rest.
            logError(e);
        }
        // Joined even when empty, so a failed search still returns a result string rather than
        // null.
        return JsonText.join(items);
    }

}
