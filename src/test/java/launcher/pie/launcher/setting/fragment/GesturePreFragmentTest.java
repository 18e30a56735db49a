/*
 * Checks the "Open an app" gesture action from setting it to using it. Choosing it for swipe up
 * opens the app chooser, where tapping a second app replaces the first. OK returns a result, which
 * the test hands to the settings by hand. The stored preferences then hold the action and the
 * chosen component, and a swipe up in the middle of the workspace starts that component.
 */
package launcher.pie.launcher.setting.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import launcher.pie.launcher.ChoseAppsActivity;
import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GesturePreFragmentTest {

    /**
     * Scans only the list's current child rows, so a row that is not laid out is not found and
     * fails the test.
     */
    private static View row(ChoseAppsActivity chooser, String title) {
        ListView list = chooser.findViewById(R.id.chose_apps_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.chose_apps_item_title)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void openAnAppOnAGesturePicksOneAppInTheChooserWhichTheGestureThenOpens() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        ComponentName maps = Start.installApp("com.example.maps", "Maps");
        Launcher launcher = (Launcher) Start.launch("", "");
        SettingsActivity settings = HomeTouch.openSettings(launcher);
        HomeTouch.clickPreference(settings, "Gestures");
        HomeTouch.clickPreference(settings, "Swipe up");
        // The item index is looked up by its label rather than fixed, so reordering the entries
        // does not break the test.
        int openAnApp = Arrays.asList(launcher.getResources().getStringArray(R.array.gesture_action_entries)).indexOf("Open an app");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(openAnApp);

        // One app: the second tap replaces the first; OK hands it back to the settings.
        ChoseAppsActivity chooser = HomeTouch.nextStarted(settings);
        HomeTouch.tap(row(chooser, "Mail"));
        HomeTouch.tap(row(chooser, "Maps"));
        HomeTouch.tap(chooser.findViewById(R.id.chose_apps_ok));
        // The chooser's result is not delivered automatically, so its result code and intent are
        // passed to the settings activity, with the chooser's own intent as the request.
        shadowOf(settings).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        assertEquals("7", prefs.getString("pref_gesture_swipe_up", null));
        // The app is stored as the package name and class name joined by a semicolon.
        assertEquals(maps.getPackageName() + ";" + maps.getClassName(), prefs.getString("pref_gesture_swipe_up_string", null));

        // Home again, a swipe up on the page opens that app.
        HomeTouch.back(settings);
        // The first two back presses leave the settings and the third leaves the overview. A
        // second of looper time then lets the home screen settle.
        HomeTouch.back(settings);
        HomeTouch.back(launcher);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int[] page = new int[2];
        launcher.getWorkspace().getLocationInWindow(page);
        float x = page[0] + launcher.getWorkspace().getWidth() / 2f;
        float y = page[1] + launcher.getWorkspace().getHeight() / 2f;
        // The swipe runs 250 pixels up from the workspace's centre, in window coordinates.
        HomeTouch.swipe(launcher, x, y, x, y - 250);
        assertEquals(maps, shadowOf(launcher).getNextStartedActivity().getComponent());
    }
}
