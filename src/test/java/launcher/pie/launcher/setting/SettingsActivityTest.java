package launcher.pie.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.setting.fragment.DrawerPreFragment;
import launcher.pie.launcher.setting.fragment.FullScreenDisplayFragment;
import launcher.pie.launcher.setting.fragment.GesturePreFragment;
import launcher.pie.launcher.setting.fragment.GmailUnreadPreFragment;
import launcher.pie.launcher.setting.fragment.LauncherSettingFragment;
import launcher.pie.launcher.setting.fragment.QuickBallFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static SettingsActivity open(Intent intent) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private static Fragment shown(SettingsActivity settings, String tag) {
        return settings.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The row of the shown preference list whose title is the given text. */
    public static View row(SettingsActivity settings, String title) {
        ViewGroup list = (ViewGroup) ((ViewGroup) settings.findViewById(R.id.fragment_container)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(android.R.id.title);
            if (text != null && title.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void launcherGestureOpensSettingsAndAChangedGestureReachesTheLauncher() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Gestures screen, as named by the "fragment_title" extra: swipe up becomes "Launcher settings".
        SettingsActivity gestures = open(new Intent().putExtra("fragment_title", "gueture"));
        assertTrue(shown(gestures, "gueture") instanceof GesturePreFragment);
        row(gestures, "Swipe up").performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, SettingsProvider.getGestureSwipeUp(launcher));

        // The launcher's swipe up now opens the settings, whose top level lists the sub-screens.
        HomeTouch.swipe(launcher, 160, 330, 160, 80);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        SettingsActivity settings = open(started);
        assertTrue(shown(settings, "SETTINGS_FRAGMENT") instanceof LauncherSettingFragment);
        assertEquals("Settings", settings.getTitle().toString());
        row(settings, "Gestures").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(settings, "SETTINGS_FRAGMENT") instanceof GesturePreFragment);
        assertEquals("Gestures", settings.getTitle().toString());

        String[] titles = {"Draw", "unread_gmail", "quick_ball", "full_screen_display"};
        Class<?>[] screens = {DrawerPreFragment.class, GmailUnreadPreFragment.class, QuickBallFragment.class,
                FullScreenDisplayFragment.class};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(screens[i], shown(open(new Intent().putExtra("fragment_title", titles[i])), titles[i]).getClass());
        }
    }

    /** Home -> overview -> Settings, then back home with the overview closed. */
    private static void visitSettings(Launcher launcher) {
        HomeTouch.openSettings(launcher).finish();
        HomeTouch.returnHome(launcher);
        HomeTouch.back(launcher);
    }

    /** Whether the drawer, opened by its handle, offers to set this launcher as the default. */
    private static boolean drawerOffersSetDefault(Launcher launcher) {
        launcher.findViewById(R.id.all_apps_handle).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ViewGroup list = launcher.getAppsView().findViewById(R.id.apps_list_view);
        boolean offered = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            offered |= row instanceof TextView
                    && launcher.getString(R.string.all_apps_set_default).contentEquals(((TextView) row).getText());
        }
        HomeTouch.back(launcher);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return offered;
    }

    @Test
    public void theSettingsSeeThisLauncherPickedAsHomeAndTheDrawerStopsOfferingIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName other = Start.installApp("com.example.home", "Home");
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(other, home);
        context.getPackageManager().addPreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY, null, other);
        Launcher launcher = (Launcher) Start.launch("", "");
        visitSettings(launcher);
        assertTrue(drawerOffersSetDefault(launcher));

        // The user picks this launcher as the home app.
        context.getPackageManager().clearPackagePreferredActivities("com.example.home");
        context.getPackageManager().addPreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY, null,
                new ComponentName(context, Launcher.class));
        visitSettings(launcher);
        assertFalse(drawerOffersSetDefault(launcher));
    }

    @Test
    public void theTenthVisitOfTheSettingsAsksForARating() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        for (int visit = 1; visit < 10; visit++) {
            visitSettings(launcher);
        }
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shown == null || !shown.isShowing());

        SettingsActivity settings = HomeTouch.openSettings(launcher);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertEquals(settings.getString(R.string.rate_message), shadowOf(rate).getMessage().toString());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=launcher.pie.launcher",
                shadowOf(settings).getNextStartedActivity().getDataString());

        // Rated: the next visit asks no more.
        settings.finish();
        HomeTouch.returnHome(launcher);
        HomeTouch.back(launcher);
        settings = HomeTouch.openSettings(launcher);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == rate);
    }
}
