package com.da.config.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.setting.SettingsActivity;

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
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** The screen the settings screen opened for its promo, or null. */
    public static Intent promoOpenedBySettings(String screen) {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        for (Intent started; (started = Shadows.shadowOf(settings).getNextStartedActivity()) != null; ) {
            if (screen.equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void settingsPromoShowsTheServersRecommendedAppThatIsNotInstalledAndOpensItsStorePage() throws Exception {
        Start.installApp("com.example.chess", "Chess");
        server = AdManagerTest.serve("/recommend.json", "[{\"chess\":{\"appname\":\"Chess\",\"pkgname\":\"com.example.chess\","
                + "\"ad_interval_min\":1},\"puzzle\":{\"appname\":\"Puzzle\",\"pkgname\":\"com.example.puzzle\","
                + "\"app_description\":\"A puzzle game\",\"ad_interval_min\":1}}]");
        AdManagerTest.launchWith(server);
        // The installed app is not recommended.
        assertEquals(1, RecommendCache.recommendList.size());

        Intent started = promoOpenedBySettings(AppRecommendActivity.class.getName());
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
    public void noSecondPromoWithinTheItemsIntervalAndNoScreenWithoutAnApp() throws Exception {
        server = AdManagerTest.serve("/recommend.json",
                "[{\"puzzle\":{\"appname\":\"Puzzle\",\"pkgname\":\"com.example.puzzle\",\"ad_interval_min\":10}}]");
        AdManagerTest.launchWith(server);
        // The first settings visit shows the promo; the item asks for ten minutes before the next.
        String screen = AppRecommendActivity.class.getName();
        assertEquals(screen, promoOpenedBySettings(screen).getComponent().getClassName());
        assertNull(promoOpenedBySettings(screen));

        // Started without its extra, the screen closes at once.
        assertTrue(Robolectric.buildActivity(AppRecommendActivity.class).setup().get().isFinishing());
    }
}
