package com.github.ralmelia.spider.merge;

/** A parsed page; it is the page's root node. */
public class Document extends Node {
    public Document(org.jsoup.nodes.Document document) {
        super(document);
    }
}
