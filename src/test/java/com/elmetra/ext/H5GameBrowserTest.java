package com.elmetra.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import launcher.pie.launcher.setting.SettingsActivity;
import launcher.pie.launcher.util.OsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppRecommendInfo;
import unnamed.RecommendCache;

@RunWith(RobolectricTestRunner.class)
public class H5GameBrowserTest {

    @Test
    public void settingsPromoOpensTheGamePageAndBackAsksBeforeLeaving() {
        synchronized (RecommendCache.recommendList) {
            RecommendCache.recommendList.clear();
            // A recommendation without a package is an H5 game at its track link.
            RecommendCache.recommendList.add(new AppRecommendInfo("2048", null, "", "https://games.example/2048/",
                    "A number game", null, 1));
        }
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        OsUtil.showPremiumDialog(settings, "setting");
        Intent started = Shadows.shadowOf(settings).getNextStartedActivity();
        while (started != null && !H5GameBrowser.class.getName().equals(started.getComponent().getClassName())) {
            started = Shadows.shadowOf(settings).getNextStartedActivity();
        }
        H5GameBrowser browser = Robolectric.buildActivity(H5GameBrowser.class, started).setup().get();
        assertEquals("https://games.example/2048/", Shadows.shadowOf(browser.webView).getLastLoadedUrl());
        assertTrue(browser.webSettings.getJavaScriptEnabled());

        assertFalse(browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(browser.isFinishing());

        browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(browser.isFinishing());
    }
}
