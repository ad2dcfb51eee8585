/*
 * Checks each Nmyswv job against a one-thread HTTP site on the loopback address. setUp starts the
 * site on a free port and builds a spider pointed at it; serve records each request's path and
 * header lines in order and answers every request with the same small page; each test calls the
 * spider and asserts what the site saw, and tearDown closes the socket.
 */
package com.github.ralmelia.spider;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.github.ralmelia.spider.merge.MergeFlagsE;

import org.json.JSONObject;
import org.jsoup.select.Selector;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Nmyswv's jobs against a site on 127.0.0.1 that the test starts. The site address is handed in
 * through extend under the key that init reads from the code's own table (its stored units; the
 * strings stay undecoded), so every page selector and expression stays hidden and matches nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class NmyswvTest {
    /** The path of each request that reached the site, and its header lines. */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    /**
     * Header lines per request, in the same order as paths.
     */
    private final List<List<String>> headers = new CopyOnWriteArrayList<>();
    private ServerSocket server;
    private String site;
    private Nmyswv spider;

    @Before
    public void setUp() throws IOException {
        // A plain socket site: the hidden header name reaches it as it is sent, which a stricter
        // server would refuse.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            // Connections are handled one at a time; once the socket closes, accept throws and the
            // loop ends.
            while (!server.isClosed()) {
                try (Socket client = server.accept()) {
                    serve(client);
                } catch (IOException e) {
                    // the site has closed
                }
            }
        });
        // A daemon thread cannot keep the test JVM alive.
        thread.setDaemon(true);
        thread.start();
        site = "http://127.0.0.1:" + server.getLocalPort() + "/";
        spider = spiderAt(site);
    }

    private void serve(Socket client) throws IOException {
        // ISO-8859-1 maps each byte to one char, so header bytes arrive unchanged.
        BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), ISO_8859_1));
        String line = reader.readLine();
        List<String> lines = new ArrayList<>();
        // Reads up to the blank line that ends the headers; any request body is left unread.
        for (String header = reader.readLine(); !header.isEmpty(); header = reader.readLine()) {
            lines.add(header);
        }
        headers.add(lines);
        // The second word of the request line: GET /vod/7.html HTTP/1.1 gives /vod/7.html.
        paths.add(line.split(" ")[1]);
        byte[] page = "<html><head><title>t</title></head><body><p>page</p></body></html>".getBytes(ISO_8859_1);
        OutputStream out = client.getOutputStream();
        // A Content-Length and Connection: close let the client read exactly the page and not
        // reuse the socket.
        out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + page.length + "\r\nConnection: close\r\n\r\n").getBytes(ISO_8859_1));
        out.write(page);
    }

    @After
    public void tearDown() throws IOException {
        server.close();
    }

    private static Nmyswv spiderAt(String address) {
        Nmyswv spider = new Nmyswv();
        // The extend is a one-key JSON object whose key comes from the spider's own table, the key
        // init looks for.
        spider.init(RuntimeEnvironment.getApplication(), new JSONObject(Collections.singletonMap(
                HtmlHelper.decode(Nmyswv.encodedTable(), 732, 7, 1708), address)).toString());
        return spider;
    }

    @Test
    public void initReplacesTheSiteAddressOnlyFromAJsonExtend() {
        assertEquals(site, Nmyswv.getHost(spider));
        String defaultHost = Nmyswv.getHost(new Nmyswv());
        // None of these carries that key as JSON (null, empty, malformed, another key), so the
        // host stays the default while the extend is kept as given.
        for (String extend : new String[]{null, "", "{", "{\"other\":\"x\"}"}) {
            Nmyswv other = new Nmyswv();
            other.init(RuntimeEnvironment.getApplication(), extend);
            assertEquals(defaultHost, Nmyswv.getHost(other));
            assertEquals(extend, Nmyswv.getExtend(other));
        }
    }

    @Test
    public void homeContentOffersFourCategoriesAndTheFilters() throws Exception {
        JSONObject home = new JSONObject(spider.homeContent(true));
        assertEquals(4, home.getJSONArray("class").length());
        assertEquals(0, home.getJSONArray("list").length());
        assertEquals(0, home.getJSONObject("filters").length());
        // homeContent asks for the site root and nothing else.
        assertEquals(Collections.singletonList("/"), paths);
        // The site's header rides on the request: one line more than a request without headers.
        MergeFlagsE.fetch(site, null, null, null);
        assertEquals(headers.get(1).size() + 1, headers.get(0).size());
    }

    @Test
    public void categoryContentFillsTheMissingFilterKeysAndRequestsThePage() {
        HashMap<String, String> extend = new HashMap<>();
        extend.put("kept", "value");
        // The page's selector fails in jsoup, so the call throws after the request; the filter map
        // has been filled by then.
        assertThrows(Selector.SelectorParseException.class, () -> spider.categoryContent("1", "2", true, extend));
        // The one key given plus four added, each with an empty value.
        assertEquals(5, extend.size());
        assertEquals("value", extend.remove("kept"));
        for (String value : extend.values()) {
            assertEquals("", value);
        }
        assertEquals(1, paths.size());
    }

    @Test
    public void detailContentAnswersWithoutARequestWhenThereIsNoId() {
        // An empty id list is answered at once, without a request.
        assertFalse(spider.detailContent(new ArrayList<>()).isEmpty());
        assertTrue(paths.isEmpty());
        // The first id is requested relative to the site; the throw comes before any other
        // request.
        assertThrows(Selector.SelectorParseException.class, () -> spider.detailContent(List.of("vod/7.html", "x")));
        assertEquals(Collections.singletonList("/vod/7.html"), paths);
    }

    @Test
    public void searchContentRequestsTheKeyWithACookieStore() {
        // Clearing the default store first lets the last assertion show that the search installed
        // a CookieManager.
        CookieHandler.setDefault(null);
        assertThrows(Selector.SelectorParseException.class, () -> spider.searchContent("key", false));
        assertEquals(1, paths.size());
        assertTrue(paths.get(0).endsWith("key"));
        assertTrue(CookieHandler.getDefault() instanceof CookieManager);
    }

    /**
     * The timeout ends the test if a request to the closed port hangs.
     */
    @Test(timeout = 20000)
    public void playerContentIsNullWhenNoAddressIsFound() throws IOException {
        assertNull(spider.playerContent("flag", "play/1.html", new ArrayList<>()));
        assertEquals(Collections.singletonList("/play/1.html"), paths);
        // With the site closed the request fails, and the answer is still null.
        server.close();
        assertNull(spiderAt(site).playerContent("flag", "play/1.html", new ArrayList<>()));
    }
}
