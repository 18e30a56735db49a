/*
 * Robolectric test that launches the launcher, swipes the first home page right to open the
 * sidebar, and polls until the news card and its web view exist. It then drives the web unit's
 * JavaScript bridge by hand. It checks that the failure view shows before any render report, and
 * that a reported render shows the unit and hides both the failure and progress views.
 */
package com.cyratra.android.tblweb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cyratra.android.TBLClassicUnit;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TBLWebUnitTest {
    @Test
    public void theSidebarsNewsUnitShowsWhenItsPageReportsARender() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        // Dragging the first page right opens the sidebar; its news card is built on a worker.
        int y = launcher.getWorkspace().getHeight() / 2;
        HomeTouch.swipe(launcher, 100, y, 260, y);
        View news = null;
        // Polls up to 200 times, 20 ms apart (about four seconds), because the card is built off
        // the main thread. The loop ends once the container is found and its unit has a web view.
        for (int i = 0; i < 200 && (news == null || ((TBLClassicUnit) news.findViewById(R.id.taboola_view_b)).getTBLWebView() == null); i++) {
            Thread.sleep(20);
            // Idling the main looper runs whatever the worker posted back, so the container can be
            // attached before the next lookup.
            shadowOf(Looper.getMainLooper()).idle();
            news = launcher.findViewById(R.id.news_container);
        }
        TBLClassicUnit unit = news.findViewById(R.id.taboola_view_b);
        // No news server: the fetch found no items.
        assertEquals(View.VISIBLE, news.findViewById(R.id.loading_fail).getVisibility());

        // The unit's page renders its items through the web unit's bridge.
        TBLWebViewManager.Bridge page = (TBLWebViewManager.Bridge) shadowOf(unit.getTBLWebView())
                .getJavascriptInterface(TBLWebUnit.INJECTED_OBJECT_NAME);
        // Calls the bridge method directly, as the page's script would, with a placement name and
        // a height of 640.
        page.onRenderSuccessful("Below Homepage Thumbnails App", 640);
        // Lets anything the callback posted to the main thread run before the visibility checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, unit.getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.loading_fail).getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.progress_bar).getVisibility());
    }
}
