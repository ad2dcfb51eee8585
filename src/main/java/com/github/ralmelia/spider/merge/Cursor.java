package com.github.ralmelia.spider.merge;

import org.jsoup.select.Elements;

/** The elements that a selection found. */
public class Cursor {
    public final Elements elements;

    public Cursor(Elements elements) {
        this.elements = elements;
    }
}
