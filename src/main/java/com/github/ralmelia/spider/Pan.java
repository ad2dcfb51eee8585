/*
 * Holds, for each search spider built on it, three share-link handlers, plus two flags that every
 * instance sees.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.crawler.Spider;

/**
 * Base of the share-link search spiders: the three share-link handlers that detailContent hands a
 * link to, picked by a marker in the link, and the flags that it clears.
 */
public class Pan extends Spider {
    /**
     * Static, so both flags are shared by all Pan instances and by all threads that touch them.
     */
    public static boolean detailFlag;
    public static boolean sharedFlag;

    /**
     * Each Pan instance builds its own three Drive handlers, and the fields are final, so the
     * handler behind each field never changes. Lists.ownerOf reads driveA, ListUtil.self reads
     * driveB and JsonText.base reads driveC.
     */
    public final Spider driveA = new Drive();
    public final Spider driveB = new Drive();
    public final Spider driveC = new Drive();
}
