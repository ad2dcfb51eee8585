/*
 * Runs a page request as a Runnable, for example on a thread started by SpiderHelper.execute.
 * Retries and result delivery happen inside run.
 */
package com.github.ralmelia.spider.merge;

import java.util.HashMap;

/**
 * Requests a page up to the given number of times while the reply is empty, then hands the reply
 * ("" when every try failed) to the callback, exactly once.
 */
public class FetchTask implements Runnable {
    public interface Callback {
        void onResult(String result);
    }

    private final Callback callback;
    private final HashMap<String, String> headers;
    private final String url;
    private final int tries;

    public FetchTask(Callback callback, HashMap<String, String> headers, String url, int tries) {
        this.callback = callback;
        this.headers = headers;
        this.url = url;
        this.tries = tries;
    }

    @Override
    public void run() {
        String body = "";
        // The loop ends at the first non-empty body or after tries attempts. With tries = 3 and
        // replies "", "", "x", it makes three requests and delivers "x". With tries of 0 or less
        // no request is made and the callback receives "".
        for (int i = 0; i < tries && body.isEmpty(); i++) {
            body = MergeFlagsE.fetch(url, null, null, headers);
        }
        // The callback runs on whatever thread called run, so a caller that needs another thread
        // must switch to it there.
        callback.onResult(body);
    }
}
