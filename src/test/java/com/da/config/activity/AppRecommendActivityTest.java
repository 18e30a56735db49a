package com.da.config.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import launcher.pie.launcher.R;
import launcher.pie.launcher.setting.SettingsActivity;
import launcher.pie.launcher.util.OsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppRecommendInfo;
import unnamed.RecommendCache;

@RunWith(RobolectricTestRunner.class)
public class AppRecommendActivityTest {

    @Test
    public void settingsPromoShowsTheRecommendedAppAndOpensItsStorePage() {
        synchronized (RecommendCache.recommendList) {
            RecommendCache.recommendList.clear();
            RecommendCache.recommendList.add(new AppRecommendInfo("Puzzle", null, "com.example.puzzle", null,
                    "A puzzle game", null, 1));
        }
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The unpaid user's promo from settings: the recommendation screen, started with its extra.
        OsUtil.showPremiumDialog(settings, "setting");
        Intent started = Shadows.shadowOf(settings).getNextStartedActivity();
        while (started != null && !AppRecommendActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = Shadows.shadowOf(settings).getNextStartedActivity();
        }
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
    public void noPromoWithinTheItemsIntervalOrPastTheDailyCapAndNoScreenWithoutAnApp() {
        synchronized (RecommendCache.recommendList) {
            RecommendCache.recommendList.clear();
            RecommendCache.recommendList.add(new AppRecommendInfo("Puzzle", null, "com.example.puzzle", null,
                    "A puzzle game", null, 10));
        }
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        while (Shadows.shadowOf(settings).getNextStartedActivity() != null) {
            // what settings itself opened
        }
        // Shown a minute ago: the item asks for ten minutes between shows.
        settings.getSharedPreferences("damixgg_pref", 0).edit()
                .putFloat("openapp_ad_use_third_app_min_d5", (float) (System.currentTimeMillis() - 60_000L)).commit();
        OsUtil.showPremiumDialog(settings, "setting");
        assertNull(Shadows.shadowOf(settings).getNextStartedActivity());

        // Long past the interval, but the day's shows are over their cap.
        settings.getSharedPreferences("damixgg_pref", 0).edit().putFloat("openapp_ad_use_third_app_min_d5", 5.0f)
                .putInt("daily_show_ad", unnamed.AdManager.maxShows + 1).commit();
        OsUtil.showPremiumDialog(settings, "setting");
        assertNull(Shadows.shadowOf(settings).getNextStartedActivity());

        // Started without its extra, the screen closes at once.
        assertTrue(Robolectric.buildActivity(AppRecommendActivity.class).setup().get().isFinishing());
    }
}
