/*
 * Robolectric tests start the home screen against a local server that serves the ad config and the
 * recommendations, then inspect AdManager's static instance and lists, the cached files and the
 * counters in the "damixgg_pref" preferences. launchWith resets the manager's static state, sets
 * the config base URL, launches, and waits for the start's background work. managerFor combines
 * serve and launchWith for a single config. The @After method stops whichever server the test
 * started.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Start;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @After
    public void stopServer() {
        // Stops the server this test stored, with no wait for open exchanges.
        server.stop(0);
    }

    /** The test's ad server: each path answers with its text. */
    public static HttpServer serve(String... pathsAndBodies) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Arguments come in path and body pairs; an odd count makes pathsAndBodies[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            byte[] body = pathsAndBodies[i + 1].getBytes(StandardCharsets.UTF_8);
            server.createContext(pathsAndBodies[i], exchange -> {
                // Every registered context answers 200 with its fixed body, whatever the request
                // method.
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
        }
        server.start();
        return server;
    }

    /** A new process's home screen with the ad settings pointing at the server; returns when the start's ad work is done. */
    public static Launcher launchWith(HttpServer server) throws Exception {
        // Static fields can keep values from an earlier launch in the same JVM; clearing them
        // makes the next launch build a new manager and parse the new config.
        AdManager.instance = null;
        AdManager.application = null;
        AdManager.ready = AdManager.adsPrepared = AdManager.loaded = AdManager.forceLoad = AdManager.adsAvailable = false;
        AdConfigHolder.config = "";
        // Holding the list's monitor keeps the clear from interleaving with any other code that
        // synchronizes on it.
        synchronized (RecommendCache.recommendList) {
            RecommendCache.recommendList.clear();
        }
        // The base URL ends in "/", so the manager's request for da_mix.json reaches the context
        // registered under "/da_mix.json".
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_ad_config_base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
        Launcher launcher = (Launcher) Start.launch("", "");
        // Waiting on an empty task lets work queued earlier on that executor finish first,
        // provided it runs tasks in order; idling the main looper then runs what that work posted
        // back.
        TaskExecutor2.execute(() -> null).get();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    private static String config(String ads) {
        // Wraps an ads JSON array as the config's "vo" field next to the priority string
        // "fb_admob".
        return "{\"ad_priority_source\":\"fb_admob\",\"vo\":" + ads + "}";
    }

    /** The manager the launcher made at its start, with the config the server sent. */
    private AdManager managerFor(String ads) throws Exception {
        server = serve("/da_mix.json", config(ads));
        launchWith(server);
        return AdManager.instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("damixgg_pref", 0);
    }

    @Test
    public void theHomeScreensStartFetchesCachesAndParsesTheAdConfigAndTheRecommendations() throws Exception {
        String ads = "[{\"ad_place\":\"drawer_native_big\",\"ad_source\":\"admob\",\"ad_type\":\"native\",\"ad_pid\":\"a1\"},"
                + "{\"ad_place\":\"drawer_native_big\",\"ad_source\":\"fb\",\"ad_type\":\"interstitial\",\"ad_pid\":\"f1\"}]";
        server = serve("/da_mix.json", config(ads),
                "/recommend.json", "[{\"puzzle\":{\"appname\":\"Puzzle\",\"pkgname\":\"com.example.puzzle\",\"ad_interval_min\":1}}]");
        Launcher launcher = launchWith(server);

        AdManager manager = AdManager.getInstance(launcher);
        assertSame(AdManager.instance, manager);
        // The config lists the admob entry first, yet the manager's list puts fb first, in line
        // with the priority string.
        assertEquals(Arrays.asList("fb", "admob"), Arrays.asList(((AdItem) manager.adList.get(0)).source,
                ((AdItem) manager.adList.get(1)).source));
        File cache = new File(context.getExternalCacheDir(), "da_cache");
        assertEquals(config(ads), new String(Files.readAllBytes(new File(cache, "da_mix.json").toPath()), StandardCharsets.UTF_8));
        // A positive value shows the fetch recorded when it last ran.
        assertTrue(prefs().getLong("last_req_times", -1) > 0);
        JSONObject saved = new JSONObject(new String(Files.readAllBytes(new File(cache, "recommend_data.json").toPath()),
                StandardCharsets.UTF_8));
        assertEquals("Puzzle", saved.getJSONArray("recommend_data").getJSONObject(0).getString("appname"));
        assertEquals("Puzzle", ((AppRecommendInfo) RecommendCache.recommendList.get(0)).title);
    }

    @Test
    public void configFillsThreeViewsAndANewDayClearsTheCounters() throws Exception {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Stores a day that differs from today: yesterday's day of year, or 2 on day 1, so the
        // launch sees a new day.
        prefs().edit().putInt("upload_current_day", today == 1 ? 2 : today - 1).putInt("daily_show_ad", 50)
                .putInt("ad_req_max", 2).commit();
        AdManager manager = managerFor("[{\"ad_place\":\"drawer_native_big\",\"ad_source\":\"admob\","
                + "\"ad_type\":\"native\",\"ad_pid\":\"ca-app-pub-1_2\"},"
                + "{\"ad_place\":\"sidebar_native\",\"ad_source\":\"admob\",\"ad_type\":\"native\",\"ad_pid\":\"ca-app-pub-1_2\"},"
                + "{\"ad_place\":\"drawer_native_big\",\"ad_source\":\"fb\",\"ad_type\":\"interstitial\",\"ad_pid\":\"fb1\"},"
                + "{\"ad_place\":\"top\",\"ad_source\":\"admob\",\"ad_type\":\"banner\",\"ad_pid\":\"b1\"},"
                + "{\"ad_place\":\"top\",\"ad_source\":\"other\",\"ad_type\":\"interstitial\",\"ad_pid\":\"o1\"},"
                + "{\"ad_place\":\"zm\",\"ad_source\":\"zmob\",\"ad_type\":\"native\",\"ad_pid\":\"3\"}]");

        // Show order: fb before admob by index, other sources last; banners and unknown sources dropped.
        List<?> order = manager.adList;
        // Of the six entries, the banner and the "other" source drop out, leaving four; index 1 is
        // the first admob native.
        AdItem native1 = (AdItem) order.get(1);
        assertEquals(Arrays.asList("fb", "admob", "admob", "zmob"), Arrays.asList(((AdItem) order.get(0)).source,
                native1.source, ((AdItem) order.get(2)).source, ((AdItem) order.get(3)).source));
        // The pid's underscore is turned into a slash in the ad unit id.
        assertEquals("ca-app-pub-1/2", native1.adUnitId);
        // The zmob entry's count comes from its pid "3".
        assertEquals(3, ((ZmobAd) order.get(3)).count);
        // Both admob natives share one pid, so adsById holds three items, and the later item
        // delegates to the earlier one.
        assertEquals(3, manager.adsById.size());
        assertSame(native1, ((AdItem) order.get(2)).delegate);
        assertEquals(Arrays.asList(native1, order.get(0)), manager.adsByPlace.get("drawer_native_big"));
        assertEquals(Arrays.asList(order.get(2)), manager.adsByPlace.get("sidebar_native"));

        // A new day cleared yesterday's counters; the caps come from the settings.
        assertEquals(0, AdManager.getDailyCount(context, "daily_show_ad"));
        // The request cap is taken from the "ad_req_max" setting written above.
        assertEquals(2, AdManager.maxRequests);
    }
}
