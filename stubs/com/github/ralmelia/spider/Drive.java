/*
 * Stand-in, not the real thing: the larger program's cloud-drive spiders, which need each drive's
 * service and its sign-in, are not rebuilt. This one answers the detail of a share link as one
 * item whose id and play-url are the link.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.parser.IntentHelper;
import com.github.ralmelia.parser.ItemUtil;
import com.github.ralmelia.spider.merge.Item;
import com.github.ralmelia.spider.merge.MergeFlagsB;

import java.util.List;

public class Drive extends Spider {
    @Override
    public String detailContent(List<String> links) {
        Item item = new Item();
        MergeFlagsB.setId(item, links.get(0));
        ItemUtil.setPlayUrl(item, links.get(0));
        return IntentHelper.detailResult(item);
    }
}
