/*
 * Exercises the launcher's settings screens under Robolectric through the shared HomeTouch
 * helpers. Each screen swaps in a fragment under the tag SETTINGS_FRAGMENT, and the tests look
 * that tag up to tell which sub-screen is showing. The tests cover a swipe-up gesture set in the
 * settings that the launcher then acts on, the drawer's offer to become the default home as the
 * preferred home activity changes, the toolbar title's colour, and a rating prompt on the tenth
 * opening that stops once the user rates. Most steps end by going home and closing the overview,
 * so each opening starts from the same place.
 */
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

    /**
     * Returns null when no fragment carries the tag, so an instanceof check on the result is false
     * rather than throwing.
     */
    private static Fragment shown(SettingsActivity settings, String tag) {
        return settings.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void launcherGestureOpensSettingsAndAChangedGestureReachesTheLauncher() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        // The settings' top level lists the sub-screens; in Gestures, swipe up becomes "Launcher settings".
        SettingsActivity gestures = HomeTouch.openSettings(launcher);
        assertTrue(shown(gestures, "SETTINGS_FRAGMENT") instanceof LauncherSettingFragment);
        assertEquals("Settings", gestures.getTitle().toString());
        HomeTouch.clickPreference(gestures, "Gestures");
        assertTrue(shown(gestures, "SETTINGS_FRAGMENT") instanceof GesturePreFragment);
        assertEquals("Gestures", gestures.getTitle().toString());
        HomeTouch.clickPreference(gestures, "Swipe up");
        // Item 4 of the swipe-up dialog is picked. Idling the looper lets the choice be stored, so
        // the provider reads back 4.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, SettingsProvider.getGestureSwipeUp(launcher));
        gestures.finish();
        HomeTouch.returnHome(launcher);
        // The back press after returning home closes the overview, leaving the workspace ready for
        // the swipe below.
        HomeTouch.back(launcher);

        // The launcher's swipe up now opens the settings, whose rows open the sub-screens.
        HomeTouch.swipe(launcher, 160, 330, 160, 80);
        // The swipe from y 330 to y 80 goes upward, and the settings activity it starts is taken
        // from the launcher's started intents.
        SettingsActivity settings = HomeTouch.nextStarted(launcher);
        assertTrue(shown(settings, "SETTINGS_FRAGMENT") instanceof LauncherSettingFragment);
        int[] titles = {R.string.pref_drawer_title, R.string.pref_unread_gmail_title, R.string.pref_quick_ball_title,
                R.string.pref_full_screen_display_title};
        Class<?>[] screens = {DrawerPreFragment.class, GmailUnreadPreFragment.class, QuickBallFragment.class,
                FullScreenDisplayFragment.class};
        // titles and screens are parallel arrays: the row titled titles[i] must show a fragment of
        // class screens[i], and back returns to the top level before the next row is clicked.
        for (int i = 0; i < titles.length; i++) {
            HomeTouch.clickPreference(settings, settings.getString(titles[i]));
            assertEquals(screens[i], shown(settings, "SETTINGS_FRAGMENT").getClass());
            HomeTouch.back(settings);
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
        // The drawer gets half a second of looper time to open and lay out its rows before they
        // are read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ViewGroup list = launcher.getAppsView().findViewById(R.id.apps_list_view);
        boolean offered = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only direct child rows are scanned. Any TextView whose text equals the set-default
            // string sets the flag, and |= keeps a true found earlier.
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
        // Another app is registered for the home intent and made the preferred home, so at first
        // this launcher is not the default.
        context.getPackageManager().addPreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY, null, other);
        Launcher launcher = (Launcher) Start.launch("", "");
        visitSettings(launcher);
        assertTrue(drawerOffersSetDefault(launcher));

        // The user picks this launcher as the home app.
        context.getPackageManager().clearPackagePreferredActivities("com.example.home");
        // The preferred home moves from the other app to Launcher. As in the first half, the
        // settings visit comes before the drawer check.
        context.getPackageManager().addPreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY, null,
                new ComponentName(context, Launcher.class));
        visitSettings(launcher);
        assertFalse(drawerOffersSetDefault(launcher));
    }

    @Test
    public void theSettingsTitleShowsInTheThemesTextColour() throws Exception {
        SettingsActivity settings = HomeTouch.openSettings((Launcher) Start.launch("", ""));
        TextView title = null;
        // If the toolbar has more than one TextView child, the last one is kept as the title.
        for (int i = 0; i < settings.getMToolbar().getChildCount(); i++) {
            if (settings.getMToolbar().getChildAt(i) instanceof TextView) {
                title = (TextView) settings.getMToolbar().getChildAt(i);
            }
        }
        assertEquals("Settings", title.getText().toString());
        // The colour is compared as a full ARGB int, so the alpha byte must match too.
        assertEquals(0xFF212121, title.getCurrentTextColor());
    }

    @Test
    public void theTenthVisitOfTheSettingsAsksForARating() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        // Visits 1 to 9 must not show a rating dialog; the latest dialog may be null or one that
        // is not showing.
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
        // The eleventh visit creates no new dialog, so the latest dialog is still the earlier rate
        // dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == rate);
    }
}
