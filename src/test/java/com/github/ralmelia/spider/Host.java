/*
 * Runs one spider or Proxy call from the command line. main builds the spider by reflection or
 * goes straight to Proxy's static methods, dispatches through spiderCall or proxyCall, and prints
 * the answer; an array answer is printed as its first two parts, then its third read as text.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.crawler.Spider;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * A short example of the host app's part, with no Android context: it loads a spider by name, calls
 * init(context, extend) on it, then one call, and prints what comes back.
 * Usage: Host SpiderClass extend|- call [args...]; Host Proxy - call [args...] for Proxy's static calls.
 */
public class Host {
    public static void main(String[] args) throws Exception {
        // Arguments after the third are the call's own; fewer than three arguments make subList
        // throw before anything is loaded.
        List<String> rest = Arrays.asList(args).subList(3, args.length);
        Object answer;
        // For Proxy the second argument is never read.
        if (args[0].equals("Proxy")) {
            answer = proxyCall(args[2], rest);
        } else {
            // The class is looked up in this package by simple name and needs a no-argument
            // constructor reachable from here.
            Spider spider = (Spider) Class.forName("com.github.ralmelia.spider." + args[0])
                    .getDeclaredConstructor().newInstance();
            // A dash gives an empty extend.
            spider.init(null, args[1].equals("-") ? "" : args[1]);
            answer = spiderCall(spider, args[2], rest);
        }
        if (answer instanceof Object[]) {
            Object[] reply = (Object[]) answer;
            System.out.println(reply[0] + " " + reply[1]);
            // The third part must be an InputStream; it is read to the end as UTF-8.
            answer = new String(((InputStream) reply[2]).readAllBytes(), StandardCharsets.UTF_8);
        }
        System.out.println(answer);
    }

    private static Object spiderCall(Spider spider, String call, List<String> args) {
        switch (call) {
            case "homeContent":
                return spider.homeContent(true);
            case "categoryContent":
                // The first two arguments go through as they are and the rest become filters, so 1
                // 2 k=v x= gives {k=v, x=}.
                return spider.categoryContent(args.get(0), args.get(1), true, pairs(args.subList(2, args.size())));
            case "detailContent":
                return spider.detailContent(args);
            case "searchContent":
                // A second argument, when given, is passed as the page.
                return args.size() > 1 ? spider.searchContent(args.get(0), false, args.get(1))
                        : spider.searchContent(args.get(0), false);
            case "playerContent":
                return spider.playerContent(args.get(0), args.get(1), new ArrayList<>());
            default:
                throw new IllegalArgumentException(call);
        }
    }

    private static Object proxyCall(String call, List<String> args) {
        switch (call) {
            case "proxy":
                return Proxy.proxy(pairs(args));
            case "proxyDrive":
                return Proxy.proxyDrive(pairs(args));
            case "getUrl":
                return Proxy.getUrl();
            case "getOwnProxyUrl":
                return args.isEmpty() ? Proxy.getOwnProxyUrl() : Proxy.getOwnProxyUrl(args.get(0));
            case "getRedirectUrl":
                return Proxy.getRedirectUrl(args.get(0));
            case "getOwnRedirectUrl":
                return Proxy.getOwnRedirectUrl(args.get(0));
            case "getPort":
                return Proxy.getPort();
            default:
                throw new IllegalArgumentException(call);
        }
    }

    private static HashMap<String, String> pairs(List<String> args) {
        HashMap<String, String> pairs = new HashMap<>();
        for (String pair : args) {
            // Splits at the first = only: a=b=c gives a -> b=c, a bare k gives k -> "", and a
            // repeated key keeps its last value.
            String[] parts = pair.split("=", 2);
            pairs.put(parts[0], parts.length > 1 ? parts[1] : "");
        }
        return pairs;
    }
}
