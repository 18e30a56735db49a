/*
 * Robolectric test of the default-launcher selector guide opened from settings: it shows its
 * background picture, keeps the ll_vivo group hidden on the default test device, and finishes when
 * its root view is tapped.
 */
package launcher.pie.launcher.desktopguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.setting.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class GuideSetDefaultSelectorActivityTest {

    @Test
    public void guideShowsItsPictureAndATapClosesIt() throws Exception {
        SettingsActivity settings = HomeTouch.openSettings((Launcher) Start.launch("", ""));
        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_guide_select_default_title));
        GuideSetDefaultSelectorActivity guide = HomeTouch.nextStarted(settings);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.iv_background).getVisibility());
        // ll_vivo stays GONE on the device Robolectric emulates by default.
        assertEquals(View.GONE, guide.findViewById(R.id.ll_vivo).getVisibility());
        assertFalse(guide.isFinishing());

        // A tap anywhere on the root closes the guide.
        guide.findViewById(R.id.fl_root).performClick();
        assertTrue(guide.isFinishing());
    }
}
