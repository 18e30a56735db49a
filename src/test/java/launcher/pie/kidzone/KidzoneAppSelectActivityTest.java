package launcher.pie.kidzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import launcher.pie.launcher.ChoseAppsActivity;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;

@RunWith(RobolectricTestRunner.class)
public class KidzoneAppSelectActivityTest {

    @Test
    public void chosenAppsAreSavedAndListedForTheKidZone() {
        ComponentName clock = Start.installApp("com.example.clock", "Clock");
        Start.installApp("com.example.mail", "Mail");
        Robolectric.buildActivity(Launcher.class).setup();

        KidzoneAppSelectActivity select = Robolectric.buildActivity(KidzoneAppSelectActivity.class).setup().get();
        AppListView appList = (AppListView) ((android.view.ViewGroup) select.findViewById(R.id.rootLayout)).getChildAt(0);
        ((Button) appList.getChildAt(0)).performClick();
        ShadowActivity.IntentForResult request = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(ChoseAppsActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(70, request.requestCode);

        ChoseAppsActivity chooser = Robolectric.buildActivity(ChoseAppsActivity.class, request.intent).setup().get();
        ListView list = chooser.findViewById(R.id.chose_apps_list);
        shadowOf(list).populateItems();
        assertEquals(2, list.getAdapter().getCount());
        list.getChildAt(0).performClick();
        chooser.findViewById(R.id.chose_apps_ok).performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());

        shadowOf(select).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals(clock.flattenToString() + ";", select.getSharedPreferences("Kids_Zone", 0)
                .getString("key_applist_selected", null));
        appList.refresh();
        ListView shown = (ListView) appList.getChildAt(1);
        shadowOf(shown).populateItems();
        assertEquals("Clock", ((TextView) shown.getChildAt(0)).getText().toString());
    }
}
