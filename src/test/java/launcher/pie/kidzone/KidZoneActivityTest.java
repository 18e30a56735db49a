package launcher.pie.kidzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.setting.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class KidZoneActivityTest {

    @Test
    public void kidZoneStartsItsServiceAndCoversItsAppsWhenTheScreenGoesOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity settings = HomeTouch.openSettings((Launcher) Start.launch("", ""));
        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_kidzone_start_title));
        KidZoneActivity zone = HomeTouch.nextStarted(settings);
        assertEquals(KidZoneService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, zone.contentView.getVisibility());
        assertEquals(View.GONE, zone.maskView.getVisibility());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(zone.stopped);
        assertEquals(View.VISIBLE, zone.maskView.getVisibility());
        assertEquals(View.VISIBLE, zone.maskHint.getVisibility());
        assertEquals(View.GONE, zone.contentView.getVisibility());
    }
}
