/*
 * Hiding apps is driven through the settings' Hidden apps chooser, and the tests check where the
 * hidden apps still appear. chooseHiddenApps builds the chooser by hand from the intent settings
 * started for request 33, taps rows by title, and hands the chooser's result back to settings
 * before returning home. homeTitles and drawerTitles read icon titles with
 * AllAppsContainerViewTest.titles, so each test compares them before and after a choice, and the
 * two-finger swipe up opens the screen listing the hidden apps.
 */
package launcher.pie.launcher.hideapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import launcher.pie.launcher.ChoseAppsActivity;
import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.allapps.AllAppsContainerViewTest;
import launcher.pie.launcher.setting.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class HideAppsShowActivityTest {

    /**
     * Home -> Settings -> Security and privacy -> Hidden apps: the chooser (request 33) taps the
     * apps of these titles and its "Hide apps system wide" row if asked, then OK; the settings take
     * its result and the user goes back home.
     */
    static void chooseHiddenApps(Launcher launcher, boolean toggleSystemWide, String... titles) {
        SettingsActivity settings = HomeTouch.openSettings(launcher);
        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_security_privacy_title));
        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_hide_apps_title));
        // Only the start made for a result carries the request code; the plain
        // getNextStartedActivity call then drains the same start so later started-activity checks
        // do not meet the chooser.
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(33, pick.requestCode);
        shadowOf(settings).getNextStartedActivity();
        // Built from the settings' own intent, the chooser gets whatever extras settings sent;
        // setup and visible lay out its list so rows exist to click.
        ChoseAppsActivity chooser = Robolectric.buildActivity(ChoseAppsActivity.class, pick.intent).setup().visible().get();
        if (toggleSystemWide) {
            chooser.findViewById(R.id.hide_system_wide_row).performClick();
        }
        ListView list = chooser.findViewById(R.id.chose_apps_list);
        for (String title : titles) {
            // Only rows the list has created can be matched; a title with no row is skipped, and a
            // title on several rows clicks them all.
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (title.equals(((TextView) row.findViewById(R.id.chose_apps_item_title)).getText().toString())) {
                    row.performClick();
                }
            }
        }
        chooser.findViewById(R.id.chose_apps_ok).performClick();
        assertTrue(chooser.isFinishing());
        // Settings must receive the chooser's result code and data before it finishes, or the
        // choice is never stored.
        shadowOf(settings).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        settings.finish();
        HomeTouch.returnHome(launcher);
        HomeTouch.back(launcher); // out of the overview
    }

    /** The titles of the icons on the home screen's pages and hotseat. */
    static List<String> homeTitles(Launcher launcher) {
        // Workspace titles come first and hotseat titles follow; duplicates are kept.
        List<String> titles = new ArrayList<>(AllAppsContainerViewTest.titles(launcher.getWorkspace()));
        titles.addAll(AllAppsContainerViewTest.titles(launcher.getHotseat()));
        return titles;
    }

    /** The titles the drawer lists, opened by its handle. */
    static List<String> drawerTitles(Launcher launcher) {
        launcher.findViewById(R.id.all_apps_handle).performClick();
        // Idling half a second lets the drawer finish opening before its list is read; the second
        // idle lets it close, so the next call starts from home.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        List<String> titles = AllAppsContainerViewTest.titles(launcher.getAppsView().findViewById(R.id.apps_list_view));
        HomeTouch.back(launcher);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return titles;
    }

    @Test
    public void hiddenAppsLeaveHomeAndDrawerAndShowOnTheirOwnScreen() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        ComponentName camera = Start.installApp("com.example.camera", "Camera");
        Launcher launcher = (Launcher) Start.launch("", "");
        assertTrue(homeTitles(launcher).contains("Camera"));

        // Hidden without the system-wide row, Camera leaves home and drawer while Mail stays.
        chooseHiddenApps(launcher, false, "Camera");
        assertFalse(homeTitles(launcher).contains("Camera"));
        assertTrue(homeTitles(launcher).contains("Mail"));
        assertEquals(List.of("Mail"), drawerTitles(launcher));

        // The two-finger swipe up (its default action) opens the hidden apps; a tap opens one.
        HomeTouch.twoFingers(launcher, new float[] {120, 330, 200, 330}, new float[] {120, 130, 200, 130});
        HideAppsShowActivity screen = HomeTouch.nextStarted(launcher);
        // The grid is reached as the first child of the content view's first child, so this
        // depends on that nesting.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Camera", ((TextView) grid.getChildAt(0)).getText().toString());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(camera, shadowOf(screen).getNextStartedActivity().getComponent());
    }

    @Test
    public void withoutHideSystemWideTheAppStaysOnHomeAndUnhiddenItComesBack() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        Start.installApp("com.example.camera", "Camera");
        Launcher launcher = (Launcher) Start.launch("", "");

        // Tapping the system-wide row here leaves Camera's home icon in place, while the drawer
        // still drops it.
        chooseHiddenApps(launcher, true, "Camera");
        assertTrue(homeTitles(launcher).contains("Camera"));
        assertEquals(List.of("Mail"), drawerTitles(launcher));

        // Choosing Camera again unhides it, and the drawer lists both apps in title order.
        chooseHiddenApps(launcher, false, "Camera");
        assertEquals(List.of("Camera", "Mail"), drawerTitles(launcher));
    }
}
