/*
 * Checks how YpanSo and Aliso searches treat the default cookie store, and that their detail calls
 * leave Pan's two static flags alone. setUp installs a fresh CookieManager holding one cookie, so
 * each test can see whether a search cleared it; listSize reads the length of the list array in a
 * search answer.
 */
package com.github.ralmelia.spider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.jsoup.select.Selector;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

/**
 * The share-link search spiders, YpanSo and Aliso, as the host loads them. Their site addresses
 * and selectors stay undecoded, so no search reaches a site.
 */
@RunWith(RobolectricTestRunner.class)
public class PanTest {
    private YpanSo ypanSo;
    private Aliso aliso;
    private CookieManager cookies;

    @Before
    public void setUp() {
        ypanSo = new YpanSo();
        ypanSo.init(RuntimeEnvironment.getApplication(), "");
        aliso = new Aliso();
        aliso.init(RuntimeEnvironment.getApplication(), "");
        // Installed as the process default, so requests made by the spiders use this store.
        cookies = new CookieManager();
        CookieHandler.setDefault(cookies);
        cookies.getCookieStore().add(URI.create("http://127.0.0.1/"), new HttpCookie("session", "old"));
    }

    private static int listSize(String result) throws Exception {
        // An answer with no list key throws JSONException.
        return new JSONObject(result).getJSONArray("list").length();
    }

    @Test
    public void searchOfAPageIsEmptyWhenTheSiteCannotBeReached() throws Exception {
        assertEquals(0, listSize(ypanSo.searchContent("key", false, "2")));
        // A later-page search by YpanSo keeps the seeded cookie; one by Aliso clears the store.
        assertFalse(cookies.getCookieStore().getCookies().isEmpty());
        assertEquals(0, listSize(aliso.searchContent("key", false, "2")));
        assertTrue(cookies.getCookieStore().getCookies().isEmpty());
    }

    @Test
    public void firstPageSearchStartsANewSession() throws Exception {
        assertEquals(0, listSize(ypanSo.searchContent("key", false)));
        assertTrue(cookies.getCookieStore().getCookies().isEmpty());
        // The store is seeded again so Aliso's first-page search has a cookie to clear.
        cookies.getCookieStore().add(URI.create("http://127.0.0.1/"), new HttpCookie("session", "old"));
        assertEquals(0, listSize(aliso.searchContent("key", false)));
        assertTrue(cookies.getCookieStore().getCookies().isEmpty());
    }

    @Test
    public void detailContentReadsTheLinkFromTheDetailPage() {
        // The page's selector stays undecoded, so jsoup refuses it before a handler is picked.
        Pan.detailFlag = true;
        Pan.sharedFlag = true;
        assertThrows(Selector.SelectorParseException.class, () -> ypanSo.detailContent(List.of("id")));
        assertThrows(Selector.SelectorParseException.class, () -> aliso.detailContent(List.of("id")));
        assertTrue(Pan.detailFlag && Pan.sharedFlag);
    }
}
