/*
 * Checks the help screens under Robolectric. From the settings, the help row opens a web view on a
 * page under the base address stored in the default preferences, and the privacy row opens a
 * bundled asset page with its own title. A second test starts the help activity straight from an
 * intent extra to reach the about page, and checks that the home-reset activity stays open after
 * setup.
 */
package launcher.pie.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void helpAndPrivacyRowsOpenTheirPages() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        // The help server's address: this machine.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putString("pref_help_base_url", "http://127.0.0.1:8089/").commit();
        SettingsActivity settings = HomeTouch.openSettings(launcher);
        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_help_title));
        HelpActivity help = HomeTouch.nextStarted(settings);
        // The expected address is the stored base with app/helpen.php appended, so the stored base
        // is used exactly as written.
        assertEquals("http://127.0.0.1:8089/app/helpen.php", shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());

        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_privacy_policy));
        HelpActivity privacy = HomeTouch.nextStarted(settings);
        assertEquals("Privacy policy", privacy.getTitle().toString());
        assertEquals("file:///android_asset/privacy_laun_online.html",
                shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
        // The pages ship in the assets (the terms page is the welcome screen's, page 206).
        for (String page : new String[] {"privacy_laun_online.html", "terms.html"}) {
            try (InputStream in = privacy.getAssets().open(page)) {
                // Each asset is read whole as UTF-8 and checked only for a body tag.
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<body>"));
            }
        }
    }

    @Test
    public void aboutPageAndHomeResetOpen() {
        // The selector value 202 picks the about page, which loads from the assets under the title
        // About.
        Intent intent = new Intent().putExtra("switch_webview_select", 202);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        WebView webView = help.findViewById(R.id.webview);
        assertEquals("About", help.getTitle().toString());
        assertEquals("file:///android_asset/about.html", shadowOf(webView).getLastLoadedUrl());

        HomeReset reset = Robolectric.buildActivity(HomeReset.class).setup().get();
        assertFalse(reset.isFinishing());
    }
}
