/*
 * Walks the kid zone's app choice from end to end on Robolectric: two apps are installed, the
 * settings are opened from the home screen, and the kid zone and then its config screen are
 * started. The select screen's button starts the app chooser for a result, and the test hands that
 * result back by hand through receiveResult. It then checks the string saved in preferences, the
 * select screen's list after it resumes, and that a tap in the running kid zone starts the chosen
 * app. Each screen is built from the intent the one before it started, so the steps only work in
 * this order.
 */
package launcher.pie.kidzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;

import launcher.pie.launcher.ChoseAppsActivity;
import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.setting.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class KidzoneAppSelectActivityTest {

    @Test
    public void chosenAppsAreSavedAndListedInTheRunningKidZoneWhichOpensThem() throws Exception {
        // Clock is kept for the later checks; Mail only gives the chooser a second row, which the
        // count of 2 below confirms.
        ComponentName clock = Start.installApp("com.example.clock", "Clock");
        Start.installApp("com.example.mail", "Mail");
        // Settings, Start the kid zone, the parent's pattern, the kid zone settings' Choose apps button.
        SettingsActivity settings = HomeTouch.openSettings((Launcher) Start.launch("", ""));
        KidZoneActivity zone = KidZoneActivityTest.startFirstTime(settings);
        KidzoneConfigActivity config = KidZoneActivityTest.openConfig(zone);
        HomeTouch.tap(KidZoneActivityTest.configRow(config, 0));
        KidzoneAppSelectActivity select = HomeTouch.nextStarted(config);
        // The select screen's root holds the AppListView as its first child: child 0 of that view
        // is the button, and child 1 is the list read later.
        AppListView appList = (AppListView) ((ViewGroup) select.findViewById(R.id.rootLayout)).getChildAt(0);
        ((Button) appList.getChildAt(0)).performClick();
        // The test pins both the target class and the request code, because receiveResult later
        // finds the request by this same intent.
        ShadowActivity.IntentForResult request = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(ChoseAppsActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(70, request.requestCode);
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(select); // the chooser covers it

        // The chooser is built from the request intent so that it sees whatever the select screen
        // put in it.
        ChoseAppsActivity chooser = Robolectric.buildActivity(ChoseAppsActivity.class, request.intent).setup().get();
        ListView list = chooser.findViewById(R.id.chose_apps_list);
        // Without populateItems the ListView has no row children, and getChildAt(0) would be null.
        shadowOf(list).populateItems();
        assertEquals(2, list.getAdapter().getCount());
        // The first row turns out to be Clock, as the saved string checks; OK must then finish the
        // chooser with RESULT_OK.
        list.getChildAt(0).performClick();
        chooser.findViewById(R.id.chose_apps_ok).performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());

        // receiveResult matches request.intent to the pending request and delivers its code,
        // RESULT_OK and the chooser's result intent to the select screen.
        shadowOf(select).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        // Each chosen component is flattened and followed by ";", so one chosen app gives one
        // entry with a trailing semicolon; the preference mode 0 is MODE_PRIVATE.
        assertEquals(clock.flattenToString() + ";", select.getSharedPreferences("Kids_Zone", 0)
                .getString("key_applist_selected", null));
        // Back in front, the select screen lists them.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(select);
        // At this point the select screen has paused and resumed, so its list shows the newly
        // saved choice.
        ListView shown = (ListView) appList.getChildAt(1);
        shadowOf(shown).populateItems();
        assertEquals("Clock", ((TextView) shown.getChildAt(0)).getText().toString());

        // Back from the select screen and the settings, the running kid zone lists the app, which a tap opens.
        HomeTouch.back(select);
        HomeTouch.back(config);
        // Once the select and config screens are gone, the zone is brought back by hand with
        // restart then resume, as the system would bring it to the front, so code on those paths
        // sees the saved choice.
        ShadowInstrumentation.getInstrumentation().callActivityOnRestart(zone);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(zone);
        // The list sits two levels down: kidzone_apps, its first child, then that child's first
        // child.
        ListView apps = (ListView) ((ViewGroup) ((ViewGroup) zone.findViewById(R.id.kidzone_apps)).getChildAt(0)).getChildAt(0);
        shadowOf(apps).populateItems();
        // tapItem also waits out the pressed-state duration, because a list item's click runs only
        // after that delay.
        HomeTouch.tapItem(apps.getChildAt(0));
        assertEquals(clock, shadowOf(zone).getNextStartedActivity().getComponent());
    }
}
