package com.github.ralmelia.spider.merge;

import org.jsoup.nodes.Element;

/** One element of a page. */
public class Node {
    public final Element element;

    public Node(Element element) {
        this.element = element;
    }
}
