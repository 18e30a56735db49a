/*
 * Robolectric test of the set-default guide opened from settings: its centre card fades in, its
 * animation repeats a fixed number of times, and Got it closes the screen. Simulated time on the
 * main looper drives the fade and the repeats.
 */
package launcher.pie.launcher.desktopguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.setting.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class GuideSetDefaultActivityTest {

    @Test
    public void guideCardAppearsPlaysItsFiveRunsAndGotItCloses() throws Exception {
        SettingsActivity settings = HomeTouch.openSettings((Launcher) Start.launch("", ""));
        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_guide_set_default_title));
        GuideSetDefaultActivity guide = HomeTouch.nextStarted(settings);
        View card = guide.findViewById(R.id.cl_center);
        // The card starts fully transparent; 800 ms of idle time is enough for it to become fully
        // opaque.
        assertEquals(0f, card.getAlpha(), 0f);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(1f, card.getAlpha(), 0f);
        // animNumber counts the runs down; it is 4 once the first of five runs has started.
        assertEquals(4, guide.guideSetDefaultView.animNumber);

        // Each run lasts six seconds and the next starts a second after; the fifth is the last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(0, guide.guideSetDefaultView.animNumber);

        guide.findViewById(R.id.tv_got_it).performClick();
        assertTrue(guide.isFinishing());
    }
}
