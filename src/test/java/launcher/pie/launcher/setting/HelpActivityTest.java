package launcher.pie.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import launcher.pie.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void aboutPageAndHomeResetOpen() {
        Intent intent = new Intent().putExtra("switch_webview_select", 202);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        WebView webView = help.findViewById(R.id.webview);
        assertEquals("About", help.getTitle().toString());
        assertEquals("file:///android_asset/about.html", shadowOf(webView).getLastLoadedUrl());

        HomeReset reset = Robolectric.buildActivity(HomeReset.class).setup().get();
        assertFalse(reset.isFinishing());
    }
}
