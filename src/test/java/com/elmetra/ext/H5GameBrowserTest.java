/*
 * Checks that a recommendation with a track link but no package name sends the settings promo to
 * the in-app game browser, which loads that link with JavaScript on. It then presses back twice.
 * On the first press the web view pauses and a confirm dialog opens; its negative button resumes
 * the game and keeps the activity. On the second press the positive button finishes the activity.
 */
package com.elmetra.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.da.config.activity.AppRecommendActivityTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import launcher.pie.launcher.Launcher;

import unnamed.AdManagerTest;

@RunWith(RobolectricTestRunner.class)
public class H5GameBrowserTest {

    @Test
    public void settingsPromoOpensTheServersGamePageAndBackAsksBeforeLeavingCancelResumesTheGame() throws Exception {
        // A recommendation without a package is an H5 game at its track link.
        HttpServer server = AdManagerTest.serve("/recommend.json", "[{\"game\":{\"appname\":\"2048\","
                + "\"tracklink\":\"https://games.example/2048/\",\"ad_interval_min\":1}}]");
        Launcher launcher;
        // The server is stopped once launchWith returns, or if it throws, since the browser part
        // needs no network.
        try {
            launcher = AdManagerTest.launchWith(server);
        } finally {
            server.stop(0);
        }
        H5GameBrowser browser = Robolectric.buildActivity(H5GameBrowser.class,
                AppRecommendActivityTest.promoOpenedBySettings(launcher, H5GameBrowser.class.getName())).setup().get();
        assertEquals("https://games.example/2048/", Shadows.shadowOf(browser.webView).getLastLoadedUrl());
        assertTrue(browser.webSettings.getJavaScriptEnabled());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The press is not reported as handled, yet it still pauses the page and opens the dialog.
        assertFalse(browser.dispatchKeyEvent(back));
        assertTrue(Shadows.shadowOf(browser.webView).wasOnPauseCalled());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(Shadows.shadowOf(browser.webView).wasOnResumeCalled());
        assertFalse(browser.isFinishing());

        browser.dispatchKeyEvent(back);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(browser.isFinishing());
    }
}
