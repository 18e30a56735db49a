/*
 * Tests the settings-screen app promotion against a local HTTP server that serves the
 * recommendation list. Each test serves a JSON list, launches the launcher pointed at that server,
 * and uses promoOpenedBySettings to visit settings and catch the promo intent. The first test
 * builds the promo activity from that intent and follows its store button. The second checks that
 * a repeat visit inside the item's interval starts no promo. Each test sets the server field, and
 * it is stopped after every test.
 */
package com.da.config.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdManagerTest;
import unnamed.RecommendCache;

@RunWith(RobolectricTestRunner.class)
public class AppRecommendActivityTest {
    /**
     * Set by each test before launching; stopServer stops it with no delay after every test.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Opens the settings from the home screen and goes back home; returns the screen they opened for their promo, or null. */
    public static Intent promoOpenedBySettings(Launcher launcher, String screen) {
        Activity settings = HomeTouch.openSettings(launcher);
        Intent promo = null;
        // Drains every activity the settings screen started, not just the first, so none stays
        // queued for a later call; only the first one whose class matches screen is kept.
        for (Intent started; (started = Shadows.shadowOf(settings).getNextStartedActivity()) != null; ) {
            if (promo == null && screen.equals(started.getComponent().getClassName())) {
                promo = started;
            }
        }
        // Finishing settings, returning home and pressing back restores the home screen, so the
        // helper can be called again on the same launcher, as the interval test does.
        settings.finish();
        HomeTouch.returnHome(launcher);
        HomeTouch.back(launcher);
        return promo;
    }

    @Test
    public void settingsPromoShowsTheServersRecommendedAppThatIsNotInstalledAndOpensItsStorePage() throws Exception {
        Start.installApp("com.example.chess", "Chess");
        // The list holds one object keyed by item name; chess names the package installed just
        // above, while puzzle is not installed and carries the description the promo shows.
        server = AdManagerTest.serve("/recommend.json", "[{\"chess\":{\"appname\":\"Chess\",\"pkgname\":\"com.example.chess\","
                + "\"ad_interval_min\":1},\"puzzle\":{\"appname\":\"Puzzle\",\"pkgname\":\"com.example.puzzle\","
                + "\"app_description\":\"A puzzle game\",\"ad_interval_min\":1}}]");
        Launcher launcher = AdManagerTest.launchWith(server);
        // The installed app is not recommended.
        assertEquals(1, RecommendCache.recommendList.size());

        Intent started = promoOpenedBySettings(launcher, AppRecommendActivity.class.getName());
        // Robolectric only records started intents and never creates the activity, so the promo
        // screen is built here from the captured intent.
        AppRecommendActivity activity = Robolectric.buildActivity(AppRecommendActivity.class, started).setup().get();
        assertEquals("Puzzle", ((TextView) activity.findViewById(R.id.recommend_title)).getText().toString());
        assertEquals("A puzzle game", ((TextView) activity.findViewById(R.id.recommend_sum)).getText().toString());
        activity.findViewById(R.id.go_to_gp).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.puzzle"), store.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noSecondPromoWithinTheItemsInterval() throws Exception {
        server = AdManagerTest.serve("/recommend.json",
                "[{\"puzzle\":{\"appname\":\"Puzzle\",\"pkgname\":\"com.example.puzzle\",\"ad_interval_min\":10}}]");
        Launcher launcher = AdManagerTest.launchWith(server);
        // The first settings visit shows the promo; the item asks for ten minutes before the next.
        String screen = AppRecommendActivity.class.getName();
        assertEquals(screen, promoOpenedBySettings(launcher, screen).getComponent().getClassName());
        // The second visit comes at once on the same launcher, well inside ten minutes, so no
        // matching start is found and the helper returns null.
        assertNull(promoOpenedBySettings(launcher, screen));
    }
}
