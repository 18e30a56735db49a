/*
 * Robolectric tests of the boot receiver: it starts Launcher in a new task only when another home
 * activity is the preferred default, and starts nothing for other broadcasts. boot() sets the
 * forced default check, sends the boot broadcast to this package, runs the main looper so the
 * receiver handles it, and returns the activity that was started, or null.
 */
package launcher.pie.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import launcher.pie.launcher.setting.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherBootReceiverTest {

    private static Intent boot(Application app) {
        SettingsActivity.sForceCheckIsDefaultLauncher = true;
        // setPackage limits delivery to this app's own receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        // The broadcast reaches the receiver on the main looper, so the looper must idle before
        // the started activity is read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void bootStartsLauncherOnlyWhenAnotherHomeIsDefault() {
        Application app = RuntimeEnvironment.getApplication();
        // This launcher is the only home: it is the default, and boot starts nothing.
        assertNull(boot(app));

        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        // Registering the other home's filter and then making it the preferred activity for that
        // filter takes the default away from this launcher.
        ComponentName other = Start.installApp("com.example.home", "Other home");
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, home);
        app.getPackageManager().addPreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY, null, other);
        Intent started = boot(app);
        assertEquals(Launcher.class.getName(), started.getComponent().getClassName());
        // The mask checks that NEW_TASK is set whatever other flags are present; a start from a
        // receiver's context needs it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // The default of 0 makes a missing extra fail.
        assertEquals(1, started.getIntExtra("extra_boot", 0));
    }

    @Test
    public void otherBroadcastsStartNothing() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity.sForceCheckIsDefaultLauncher = true;
        // onReceive is called directly with a locked boot intent and an empty one, and neither may
        // start anything.
        new LauncherBootReceiver().onReceive(app, new Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED));
        new LauncherBootReceiver().onReceive(app, new Intent());
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
