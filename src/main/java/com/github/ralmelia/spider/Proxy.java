/*
 * Builds addresses for local services and answers requests routed by one parameter value, for a
 * Spider subclass; every literal string is rebuilt at run time from one shared table of shorts.
 * drivePort and getUrl each probe a fixed range of ports. For each port they fetch a built URL and
 * compare the reply with an expected string, then store the first match in the static port field.
 * getPort, getOwnProxyUrl and getUrl read that field back. proxy and proxyDrive choose a route
 * from one entry of the parameter map, then either pass the map to a helper or build a
 * three-element reply of status, type text and body stream themselves. Every decode call reads its
 * input through getEncodedTable, so the table it returns, or null, feeds every string built here.
 */
package com.github.ralmelia.spider;

import android.util.Base64;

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
import com.github.ralmelia.spider.merge.KeyNames;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * All members except the constructor are static, so the port found by a probe and the encoded
 * table are shared by every caller in the process.
 */
public class Proxy extends Spider {

    /**
     * Starts at -1 and is written only by the two probing methods when a port answers. Other code
     * reads it through getPort, which may return 0 instead.
     */
    private static int port = -1;

    /**
     * Each decode call passes this table, a position, a count and a key. In each method the
     * positions follow on from one another, with each call starting where the previous position
     * plus count ends.
     */
    private static final short[] encodedTable = {3298, 3326, 3326, 3322, 3248, 3237, 3237, 3259, 3256, 3261, 3236, 3258, 3236, 3258, 3236, 3259, 3248, 1458, 1517, 1519, 1522, 1509, 1508, 1442, 1529, 1522, 1440, 1529, 1519, 1524, 1515, 1528, 267, 271, 2814, 2775, 2765, 2774, 2780, 2712, 2772, 2775, 2779, 2777, 2772, 2712, 2763, 2781, 2762, 2766, 2781, 2762, 2712, 2760, 2775, 2762, 2764, 2712, 2390, 2378, 2378, 2382, 2308, 2321, 2321, 2319, 2316, 2313, 2320, 2318, 2320, 2318, 2320, 2319, 2308, 1791, 2715, 2756, 2758, 2779, 2764, 2765, 1661, 1574, 1581, 1663, 2329, 2379, 2374, 2383, 2394, 2306, 2316, 2319, 2317, 1189, 1278, 1269, 1191, 3132, 3182, 3171, 3178, 3199, 3111, 3113, 3114, 3112, 3013, 3033, 3033, 3037, 2967, 2946, 2946, 2972, 2975, 2970, 2947, 2973, 2947, 2973, 2947, 2972, 2967, 388, 475, 473, 452, 467, 466, 404, 463, 452, 406, 456, 448, 959, 955, 1448, 1409, 1435, 1408, 1418, 1486, 1410, 1409, 1421, 1423, 1410, 1486, 1437, 1419, 1436, 1432, 1419, 1436, 1486, 1438, 1409, 1436, 1434, 1486, 2799, 2736, 2738, 2735, 2744, 2745, 3324, 3319, 626, 630, 610, 625, 616, 309, 306, 300, 297, 296, -28071, 21022, 29528, 776, 854, 784, 861, 2895, 2895, 2905, 2880, 2910, 2901, 2896, 2901, 2588, 2577, 2580, 662, 670, 3118, 3128, 468, 460, 452, 452, 487, 450, 461, 494, 470, 1474, 1488, 1495, 1489, 1492, 1475, 2528, 2500, 2517, 2537, 2504, 2496, 2498, 1705, 1677, 1692, 1715, 1665, 1670, 3309, 3303, 3306, 3308, 281, 264, 277, 281, 322, 285, 257, 268, 260, 259, 342, 333, 270, 261, 268, 287, 286, 264, 281, 336, 280, 281, 267, 320, 341, 3001, 3006, 2976, 2959, 2946, 2950, 2947, 2946, 2965, 2964, 2219, 2540, 2915, 2943, 2943, 2939, 2671, 2671, 2671, 430, 1694, 1784, 1765, 1769, 1776, 1678, 1768, 1719, 1133, 1035, 1046, 1050, 1123, 1046, 1123, 1053, 1050, 1052, 1035, 1039, 1027, 1123, 1031, 1024, 1032, 1140, 1054, 1052, 1025, 1033, 1052, 1039, 1027, 1123, 1031, 1034, 1139, 1151, 1122, 1036, 1039, 1024, 1034, 1049, 1031, 1034, 1050, 1030, 1139, 1151, 1150, 1150, 1150, 1150, 1150, 1150, 1092, 890, 1003, 1020, 1020, 993, 1020, 1238, 1234, 2727, 2726, 2740, 2783, 2762, 2109, 2102, 1156, 1152, 1172, 1159, 1182, 443, 429, 438, 425, 442, 722, 735, 730, 1307, 1293, 3040, 3057, 3052, 3040, 3003, 3044, 3064, 3061, 3069, 3066, 2991, 2996, 3063, 3068, 3061, 3046, 3047, 3057, 3040, 2985, 3041, 3040, 3058, 3001, 2988, 2217, 2221, 2059, 2058, 2072, 2163, 2150};
 
    /**
     * The decoded text must be a number Long.decode accepts, otherwise construction fails with
     * NumberFormatException. The branch runs only when nextSeed() is not negative.
     */
    public Proxy() {
        if (JsonPutter.nextSeed() >= 0) {
            Long number = Long.decode(ItemUtil.decode("IKPkh5h3Fw"));
            System.out.println(number);
        }
    }

    /**
     * Searches 6677 to 6999 and writes the shared port field, which getUrl also writes. A port
     * found by one probe is therefore replaced when the other probe later succeeds.
     */
    public static void drivePort() {
        int startPort = 6677;
        int currentPort = getPort();
        int endPort = 7000;
        // A port already found in the range is kept
        if (currentPort >= startPort && currentPort < endPort) return;
        // Probe each port until one answers with the expected reply
        for (int p = startPort; p < endPort; p++) {
            StringBuilder urlBuilder = new StringBuilder();
            // The probe URL is a decoded head, then the port number, then a decoded tail, joined
            // in that order.
            BuilderUtil2.appendText(urlBuilder, ResourceText.decodeN(getEncodedTable(), 0, 17, 3210));
            BoolUtil.appendInt(urlBuilder, p);
            BuilderUtil2.appendText(urlBuilder, IntentHelper.decodeChars(getEncodedTable(), 17, 15, 1437));
            String url = JsonText.toText(urlBuilder);
            // A port counts as found only when the fetched result equals the decoded reply string
            // under equalsKey. If no port in the range matches, port keeps its old value.
            boolean result = BoolUtil.equalsKey(MergeFlagsE.fetch(url, null, null, null), Lists.decodeR(getEncodedTable(), 32, 2, 356));
            if (result) {
                StringBuilder logBuilder = new StringBuilder();
                BuilderUtil2.appendText(logBuilder, KeyLookup.decodeO(getEncodedTable(), 34, 24, 2744));
                BoolUtil.appendInt(logBuilder, p);
                debugLog(JsonText.toText(logBuilder));
                // Stored before the break, so the success log line and the stored value always
                // refer to the same port.
                port = p;
                break;
            }
        }
    }

    /**
     * Delegates entirely to Iters.getProxyUrl with a null argument. Nothing in this class is read
     * or written here.
     */
    public static String getOwnProxyUrl() {
        return Iters.getProxyUrl(null);
    }

    public static String getOwnProxyUrl(String query) {
        // Called before the port is read, so that any setup it does happens before the address is
        // built.
        Iters.init();
        String localhost = ResultUtil.decodeH(getEncodedTable(), 58, 17, 2366);
        // With a query the result is base, port, one decoded separator piece and the query text.
        // Without one, a fixed decoded suffix replaces the separator and query.
        if (query != null) {
            StringBuilder builder = Checks.newBuilder(localhost);
            // getPort() is not refreshed by probing here, so before any successful probe this
            // writes -1 or 0 into the address.
            BoolUtil.appendInt(builder, getPort());
            BuilderUtil2.appendText(builder, MergeFlagsB.decodeK(getEncodedTable(), 75, 1, 1744));
            BuilderUtil2.appendText(builder, query);
            return JsonText.toText(builder);
        } else {
            StringBuilder builder = Checks.newBuilder(localhost);
            BoolUtil.appendInt(builder, getPort());
            BuilderUtil2.appendText(builder, Checks.decodeU(getEncodedTable(), 76, 6, 2740));
            return JsonText.toText(builder);
        }
    }

    /**
     * Wraps url between a decoded prefix and a decoded suffix, after the base returned by
     * ItemUtil.getOwnRedirectBase.
     */
    public static String getOwnRedirectUrl(String url) {
        StringBuilder redirectUrl = new StringBuilder();
        BuilderUtil2.appendText(redirectUrl, ItemUtil.getOwnRedirectBase());
        BuilderUtil2.appendText(redirectUrl, ResultUtil.decodeH(getEncodedTable(), 82, 4, 1602));
        BuilderUtil2.appendText(redirectUrl, url);
        BuilderUtil2.appendText(redirectUrl, MergeFlagsA.decodeText(getEncodedTable(), 86, 9, 2367));
        return JsonText.toText(redirectUrl);
    }
 
    /**
     * Same layout as getOwnRedirectUrl, but with the base from ResultUtil.getRedirectBase and
     * different decoded pieces around url.
     */
    public static String getRedirectUrl(String url) {
        StringBuilder redirectUrl = new StringBuilder();
        BuilderUtil2.appendText(redirectUrl, ResultUtil.getRedirectBase());
        BuilderUtil2.appendText(redirectUrl, MergeFlagsB.decodeK(getEncodedTable(), 95, 4, 1178));
        BuilderUtil2.appendText(redirectUrl, url);
        BuilderUtil2.appendText(redirectUrl, ParserUtil.decodeM(getEncodedTable(), 99, 9, 3098));
        return JsonText.toText(redirectUrl);
    }

    /**
     * Searches 9978 to 9999, 22 ports, and returns an address ending with the same decoded suffix
     * in all three return paths.
     */
    public static String getUrl() {
        int defaultPort = 9978;
        int currentPort = getPort();
        String localhost = IntentHelper.decodeChars(getEncodedTable(), 108, 17, 2989);
        // A stored port of 9978 or more skips probing entirely. A port of 6680 stored by drivePort
        // is below 9978, so it triggers a new probe that may overwrite it.
        if (currentPort >= defaultPort) {
            StringBuilder urlBuilder = Checks.newBuilder(localhost);
            BoolUtil.appendInt(urlBuilder, getPort());
            BuilderUtil2.appendText(urlBuilder, MergeFlagsB.decodeK(getEncodedTable(), 163, 6, 2752));
            return JsonText.toText(urlBuilder);
        }
        // Probe each port until one answers with the expected reply
        for (int p = defaultPort; p < 10000; p++) {
            StringBuilder urlBuilder = new StringBuilder();
            BuilderUtil2.appendText(urlBuilder, localhost);
            BoolUtil.appendInt(urlBuilder, p);
            // The probe path appended after the port differs from the suffix in the returned
            // address, so the address checked and the address handed out are not the same string.
            BuilderUtil2.appendText(urlBuilder, ListUtil.decodeG(getEncodedTable(), 125, 12, 427));
            String url = JsonText.toText(urlBuilder);
            boolean result = BoolUtil.equalsKey(MergeFlagsE.fetch(url, null, null, null), KeyCodes.decodeJ(getEncodedTable(), 137, 2, 976));
            if (result) {
                StringBuilder logBuilder = new StringBuilder();
                BuilderUtil2.appendText(logBuilder, BuilderUtil2.decodeTo2(getEncodedTable(), 139, 24, 1518));
                BoolUtil.appendInt(logBuilder, p);
                debugLog(JsonText.toText(logBuilder));
                // Written before the address is built, so the getPort() call just below reads this
                // port, provided keyCount() is positive.
                port = p;
                StringBuilder builder = Checks.newBuilder(localhost);
                BoolUtil.appendInt(builder, getPort());
                BuilderUtil2.appendText(builder, MergeFlagsB.decodeK(getEncodedTable(), 163, 6, 2752));
                return JsonText.toText(builder);
            }
        }
        // Reached only when no port in the range matched. The address then carries whatever
        // getPort() returns, for example -1 if nothing was ever found.
        StringBuilder builder = Checks.newBuilder(localhost);
        BoolUtil.appendInt(builder, getPort());
        BuilderUtil2.appendText(builder, MergeFlagsB.decodeK(getEncodedTable(), 163, 6, 2752));
        return JsonText.toText(builder);
    }

    /**
     * Returns either a helper's result or a three-element array of status, type text and body
     * stream. It returns null when the service value matches no route.
     */
    public static Object[] proxy(Map<String, String> params) {
        String service = KeyLookup.get(params, KeyCodes.decodeJ(getEncodedTable(), 169, 2, 3224));
        ResultUtil.checkNull(service);
        // Routing is two-stage: the hash picks a case, and equalsKey must then confirm the exact
        // decoded name. Without that confirmation, two values with the same hash would share a
        // route, so a mismatch leaves serviceRoute at -1.
        int serviceCode = ArrayHelper.hashOf(service);
        int serviceRoute = -1;
        switch (serviceCode) {
            case -1989891208:
                serviceRoute = BoolUtil.equalsKey(service, JsonText.decodeTo(getEncodedTable(), 225, 6, 1764)) ? 0 : -1;
                break;
            case -1557650881:
                serviceRoute = BoolUtil.equalsKey(service, ListSize.decodeS(getEncodedTable(), 218, 7, 2477)) ? 1 : -1;
                break;
            case -791803963:
                serviceRoute = BoolUtil.equalsKey(service, MergeFlagsA.decodeText(getEncodedTable(), 212, 6, 1461)) ? 2 : -1;
                break;
            case -222098879:
                serviceRoute = BoolUtil.equalsKey(service, JsonText.decodeTo(getEncodedTable(), 203, 9, 419)) ? 3 : -1;
                break;
            case 2702:
                serviceRoute = BoolUtil.equalsKey(service, ResourceText.decodeN(getEncodedTable(), 201, 2, 3195)) ? 4 : -1;
                break;
            case 3176:
                serviceRoute = BoolUtil.equalsKey(service, RequestFactory.decodeF(getEncodedTable(), 199, 2, 757)) ? 5 : -1;
                break;
            case 96670:
                serviceRoute = BoolUtil.equalsKey(service, Texts.decodeS(getEncodedTable(), 196, 3, 2685)) ? 6 : -1;
                break;
            case 3023876:
                serviceRoute = BoolUtil.equalsKey(service, ParserUtil.decodeM(getEncodedTable(), 192, 4, 2876)) ? 7 : -1;
                break;
            case 3078841:
                serviceRoute = BoolUtil.equalsKey(service, ResultUtil.decodeH(getEncodedTable(), 188, 4, 2859)) ? 8 : -1;
                break;
            case 3299913:
                serviceRoute = BoolUtil.equalsKey(service, Texts.decodeS(getEncodedTable(), 184, 4, 869)) ? 9 : -1;
                break;
            case 38483631:
                serviceRoute = BoolUtil.equalsKey(service, JsonText.decodeTo(getEncodedTable(), 181, 3, 2868)) ? 10 : -1;
                break;
            case 100358090:
                serviceRoute = BoolUtil.equalsKey(service, ResultUtil.decodeH(getEncodedTable(), 176, 5, 348)) ? 11 : -1;
                break;
            case 107940278:
                serviceRoute = BoolUtil.equalsKey(service, ParserUtil.decodeM(getEncodedTable(), 171, 5, 515)) ? 12 : -1;
                break;
            default:
                break;
        }
        // These three decoded names are shared by several routes below, so they are decoded once
        // before the second switch.
        String keyName = TextCodes.decodeText(getEncodedTable(), 231, 4, 3211);
        String imageType = MapGetter.decodeP(getEncodedTable(), 235, 25, 365);
        String urlParam = Lists.decodeR(getEncodedTable(), 260, 3, 3020);
        switch (serviceRoute) {
            case 0:
                // Routes 0 and 1 read the same two parameters and differ only in the helper that
                // builds the reply.
                return ItemUtil.buildJ(KeyLookup.get(params, keyName), KeyLookup.get(params, urlParam));
            case 1:
                return RequestFactory.requestA(KeyLookup.get(params, keyName), KeyLookup.get(params, urlParam));
            case 2:
                return JsonText.buildF(params);
            case 3:
                return ListUtil.buildNone();
            case 4:
                return JsonText.buildE(params);
            case 5:
                {
                    // Fixed reply: the body is a short table slice encoded with a second one, so
                    // nothing in params affects it.
                    Integer statusCode = ItemUtil.fetchInt(HttpURLConnection.HTTP_OK);
                    String encodedData = ListUtil.decodeG(getEncodedTable(), 343, 2, 1209);
                    byte[] imageData = Labels.getBytes(encodedData, MergeFlagsB.decodeK(getEncodedTable(), 345, 5, 2802));
                    ByteArrayInputStream inputStream = new ByteArrayInputStream(imageData);
                    return new Object[]{statusCode, imageType, inputStream};
                }
            case 6:
                return ArrayHelper.buildA(params);
            case 7:
                return ArrayHelper.buildB(params);
            case 8:
                return IteratorHelper.handleC(KeyLookup.get(params, urlParam));
            case 9:
                {
                    // A missing url parameter is passed to Ids.trimKey as given, with no null
                    // check here.
                    String rawUrl = KeyLookup.get(params, urlParam);
                    String trimmedUrl = Ids.trimKey(rawUrl);
                    String regexPattern = KeyLookup.get(params, ListSize.decodeS(getEncodedTable(), 263, 7, 3047));
                    HashMap<String, String> matchPatterns = null;
                    // Decode the optional extra parameter into key/value pairs
                    if (!MergeFlagsB.isEmptyValue(regexPattern)) {
                        matchPatterns = new HashMap<>();
                        // The extra parameter is Base64 text. The decoded bytes become a String
                        // through the platform default charset.
                        byte[] patternBytes = Constants2.decodeBytes(regexPattern, Base64.NO_WRAP);
                        String patternText = new String(patternBytes);
                        // The text is split into lines, and each line is split again on a second
                        // decoded separator.
                        String[] patternLines = ResourceText.split(patternText, Lists.decodeR(getEncodedTable(), 270, 1, 2192));
                        for (int i = 0; i < patternLines.length; i++) {
                            String patternLine = patternLines[i];
                            String[] patternSegments = ResourceText.split(patternLine, IteratorHelper.decodeText(getEncodedTable(), 271, 1, 2518));
                            // Only lines that split into exactly two pieces become entries. A line
                            // with no separator or with two separators, giving one or three
                            // pieces, is dropped without notice.
                            if (patternSegments.length == 2) {
                                JsonUtil.put(matchPatterns, Ids.trimKey(patternSegments[0]), Ids.trimKey(patternSegments[1]));
                            }
                        }
                    }
                    // baseUrl serves twice: it gates the prefix replacement here, and after
                    // mapping it picks the wrapped form of the reply.
                    String baseUrl = Ids.decodeQ(getEncodedTable(), 272, 4, 2827);
                    boolean matchesBase = MergeFlagsA.startsWith(trimmedUrl, baseUrl);
                    if (matchesBase) {
                        String prefixPattern = BoolUtil.decodeStr(getEncodedTable(), 276, 3, 2629);
                        boolean prefixMatch = MergeFlagsA.startsWith(trimmedUrl, prefixPattern);
                        // The replacement is tried only when both the base and the longer prefix
                        // match, so a URL that starts with the prefix alone is left as is.
                        if (prefixMatch) {
                            trimmedUrl = Texts.replaceText(trimmedUrl, prefixPattern, Lists.decodeR(getEncodedTable(), 279, 1, 392));
                        }
                    }
                    // matchPatterns is still null when the extra parameter was empty, and applyMap
                    // receives it in that state.
                    String finalUrl = RequestFactory.applyMap(trimmedUrl, matchPatterns);
                    Integer proxyStatus = ItemUtil.fetchInt(HttpURLConnection.HTTP_OK);
                    byte[] responseBytes;
                    // Three outcomes: an empty result gives a fixed decoded body; a result
                    // starting with baseUrl is embedded between decoded text pieces; anything else
                    // becomes the body as is.
                    boolean urlEmpty = Checks.isEmptyStr(finalUrl);
                    if (urlEmpty) {
                        responseBytes = BuilderUtil2.getBytes(IntentHelper.decodeChars(getEncodedTable(), 338, 5, 910));
                    } else if (MergeFlagsA.startsWith(finalUrl, baseUrl)) {
                        StringBuilder builder = new StringBuilder();
                        BuilderUtil2.appendText(builder, ResultUtil.decodeH(getEncodedTable(), 280, 8, 1725));
                        BuilderUtil2.appendText(builder, ListSize.decodeS(getEncodedTable(), 288, 49, 1102));
                        BuilderUtil2.appendText(builder, finalUrl);
                        BuilderUtil2.appendText(builder, KeyNames.decodeKey(getEncodedTable(), 337, 1, 880));
                        responseBytes = BuilderUtil2.getBytes(JsonText.toText(builder));
                    } else {
                        responseBytes = BuilderUtil2.getBytes(finalUrl);
                    }
                    // The status comes from ItemUtil.fetchInt applied to HTTP_OK, and the type
                    // text is the same one route 5 uses.
                    return new Object[]{proxyStatus, imageType, new ByteArrayInputStream(responseBytes)};
                }
            case 10:
                return ListUtil.buildH(params);
            case 11:
                return Labels.buildLabels();
            case 12:
                return StringDecoder.buildG(params);
            default:
                break;
        }
        // Reached for serviceRoute -1, which covers both an unknown hash and a hash match rejected
        // by equalsKey.
        return null;
    }

    /**
     * A smaller router using its own key name. Its routes 0, 1 and 3 share hashes and builder
     * calls with routes 4, 6 and 12 of proxy.
     */
    public static Object[] proxyDrive(Map<String, String> params) {
        String service = KeyLookup.get(params, MergeFlagsB.decodeK(getEncodedTable(), 350, 2, 2137));
        ResultUtil.checkNull(service);
        int serviceCode = ArrayHelper.hashOf(service);
        int serviceRoute = -1;
        // Unlike proxy, this switch has no default branch. An unmatched hash leaves serviceRoute
        // at -1, and the method falls through to the null return.
        switch (serviceCode) {
            case 2702:
                serviceRoute = BoolUtil.equalsKey(service, ListUtil.decodeG(getEncodedTable(), 365, 2, 1358)) ? 0 : -1;
                break;
            case 96670:
                serviceRoute = BoolUtil.equalsKey(service, RequestFactory.decodeF(getEncodedTable(), 362, 3, 691)) ? 1 : -1;
                break;
            case 95852938:
                serviceRoute = BoolUtil.equalsKey(service, TextCodes.decodeText(getEncodedTable(), 357, 5, 479)) ? 2 : -1;
                break;
            case 107940278:
                serviceRoute = BoolUtil.equalsKey(service, RequestFactory.decodeF(getEncodedTable(), 352, 5, 1269)) ? 3 : -1;
                break;
        }
        switch (serviceRoute) {
            case 0:
                return JsonText.buildE(params);
            case 1:
                return ArrayHelper.buildA(params);
            case 2:
                {
                    Integer statusCode = ItemUtil.fetchInt(HttpURLConnection.HTTP_OK);
                    // Unlike proxy's fixed reply, the type text here is decoded separately rather
                    // than shared with other routes.
                    String contentType = Labels.decodeT(getEncodedTable(), 367, 25, 2964);
                    String content = Texts.decodeS(getEncodedTable(), 392, 2, 2246);
                    String encoding = Lists.decodeR(getEncodedTable(), 394, 5, 2142);
                    // The body comes from encoding one table slice with another, so route 2
                    // ignores params.
                    byte[] decodedBytes = Labels.getBytes(content, encoding);
                    ByteArrayInputStream inputStream = new ByteArrayInputStream(decodedBytes);
                    return new Object[]{statusCode, contentType, inputStream};
                }
            case 3:
                return StringDecoder.buildG(params);
        }
        // null signals that no route matched, the same convention proxy uses.
        return null;
    }

    /**
     * This value is what the probes compare against their ranges.
     */
    public static int getPort() {
        int currentPort = 0;
        // When keyCount() is zero or less, this always returns 0, whatever port holds. Both probes
        // then see 0 and search again on every call.
        if (TextFormatter.keyCount() > 0) {
            currentPort = port;
        }
        return currentPort;
    }

    /**
     * Every decode call in the class goes through here. When countKey() is zero or less, each of
     * those calls receives null instead of the table.
     */
    public static short[] getEncodedTable() {
        if (IntentHelper.countKey() <= 0) return null;
        return encodedTable;
    }

    /**
     * The message is cast to String, so any non-String argument fails with ClassCastException.
     * Nothing is logged when nextCode() is negative.
     */
    public static void debugLog(Object message) {
        if (MergeFlagsA.nextCode() >= 0) {
            SpiderDebug.log((String) message);
        }
    }

}
