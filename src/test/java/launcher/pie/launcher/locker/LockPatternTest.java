/*
 * Exercises the lock pattern both through the settings and through the hidden-apps gesture. The
 * first test draws patterns on the choose screen and reads its header and the stored pattern after
 * each one. The second runs the whole round trip. There, each screen started for a result is built
 * from its recorded intent by startedForResult. Once it has finished, returnResult feeds its
 * result code and intent back to the requester, and the steps must run in that order.
 */
package launcher.pie.launcher.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.hideapp.HideAppsShowActivity;
import launcher.pie.launcher.setting.SettingsActivity;
import launcher.pie.launcher.setting.data.SettingData;
import launcher.pie.launcher.setting.fragment.CommonSecurityAndPrivacyPreferences;

@RunWith(RobolectricTestRunner.class)
public class LockPatternTest {

    /** The screen started for a result by the activity, set up from that intent. */
    private static <T extends Activity> T startedForResult(Activity activity, ShadowActivity.IntentForResult started) {
        // Also takes this start off the activity's plain started-activity queue. A later
        // getNextStartedActivity on the same activity, as at the end of the second test, then
        // returns what the result leads to rather than this screen.
        shadowOf(activity).getNextStartedActivity();
        // The double cast turns the loaded Class<?> into Class<T>, unchecked. setup and visible
        // create, start and resume the screen and attach its window, so its pattern view can take
        // touches.
        return (T) Robolectric.buildActivity((Class<T>) (Class<?>) classOf(started.intent), started.intent).setup().visible().get();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Loads the class named by the intent's component. A missing class becomes an
            // AssertionError, so the test fails with its cause.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the finished screen's result back to the activity that asked for it. */
    private static void returnResult(Activity activity, ShadowActivity.IntentForResult started, Activity screen) {
        // Only a screen that has finished has a final result to hand over.
        assertTrue(screen.isFinishing());
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void aPatternIsDrawnTwiceAndAShortOrUnconfirmedOneIsRefused() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        SettingsActivity settings = HomeTouch.openSettings(launcher);
        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_security_privacy_title));
        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_common_change_unlock_pattern_title));
        ChooseLockPattern choose = HomeTouch.nextStarted(settings);
        LockPatternView grid = choose.findViewById(R.id.lock_pattern_view);
        TextView header = choose.findViewById(R.id.lock_pattern_header);

        // Three dots are refused as too short, and the header says so.
        HomeTouch.drawPattern(grid, 1, 2, 3);
        assertEquals(choose.getString(R.string.lockpattern_too_short), header.getText().toString());
        // Four dots pass as the first drawing, and the screen asks for them again.
        HomeTouch.drawPattern(grid, 1, 2, 3, 6);
        assertEquals(choose.getString(R.string.lockpattern_confirm), header.getText().toString());
        // A different second drawing is refused, the screen stays open and nothing is stored. The
        // first drawing is kept, since the next 1-2-3-6 confirms it.
        HomeTouch.drawPattern(grid, 1, 2, 3, 6, 9);
        assertEquals(choose.getString(R.string.lockpattern_mismatch), header.getText().toString());
        assertFalse(choose.isFinishing());
        assertEquals("", SettingData.getCommonChangeUnlockPattern(launcher));

        HomeTouch.drawPattern(grid, 1, 2, 3, 6);
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // The stored value lists the dots as digits in drawn order, here 1, 2, 3, 6.
        assertEquals("1236", SettingData.getCommonChangeUnlockPattern(launcher));
    }

    @Test
    public void lockedHiddenAppsOpenOnlyAfterTheRightPattern() throws Exception {
        Start.installApp("com.example.camera", "Camera");
        Launcher launcher = (Launcher) Start.launch("", "");
        // The two-finger swipe up, whose default action opens the hidden apps (the lock is off).
        HomeTouch.twoFingers(launcher, new float[] {120, 330, 200, 330}, new float[] {120, 130, 200, 130});
        HideAppsShowActivity hidden = HomeTouch.nextStarted(launcher);

        // Its settings button: with no pattern yet, one is set before the security settings show.
        ViewGroup root = (ViewGroup) ((ViewGroup) hidden.findViewById(android.R.id.content)).getChildAt(0);
        HomeTouch.tap(root.getChildAt(2));
        // Confirms the dialog. Idling the main looper then lets the resulting start of the
        // settings run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        SettingsActivity settings = HomeTouch.nextStarted(hidden);
        ShadowActivity.IntentForResult lock = shadowOf(settings).getNextStartedActivityForResult();
        // The pattern screen is started for a result with request code 1102, and the unlock below
        // uses 1101; the test pins both values.
        assertEquals(1102, lock.requestCode);
        ChooseLockPattern choose = startedForResult(settings, lock);
        // Drawing 1-5-9-6 twice sets the pattern and confirms it, as in the first test.
        HomeTouch.drawPattern(choose.findViewById(R.id.lock_pattern_view), 1, 5, 9, 6);
        HomeTouch.drawPattern(choose.findViewById(R.id.lock_pattern_view), 1, 5, 9, 6);
        returnResult(settings, lock, choose);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the result arrives, the settings show the security fragment under the tag
        // SETTINGS_FRAGMENT.
        assertTrue(settings.getSupportFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT")
                instanceof CommonSecurityAndPrivacyPreferences);
        // Clicking this preference turns the lock on for hidden apps, which the locked gesture
        // below depends on.
        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_common_lock_hidden_app_title));
        // Back leaves the security screen for the top level, then closes the settings.
        HomeTouch.back(settings);
        assertEquals(settings.getString(R.string.settings_title), settings.getTitle().toString());
        HomeTouch.back(settings);
        assertTrue(settings.isFinishing());
        HomeTouch.returnHome(launcher);

        // Locked: the gesture asks for the pattern; a wrong one is refused, the right one opens the hidden apps.
        HomeTouch.twoFingers(launcher, new float[] {120, 330, 200, 330}, new float[] {120, 130, 200, 130});
        // With the lock on, the same swipe now starts the unlock screen for a result instead of
        // the hidden apps.
        ShadowActivity.IntentForResult unlock = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(1101, unlock.requestCode);
        UnlockPatternActivity screen = startedForResult(launcher, unlock);
        HomeTouch.drawPattern(screen.findViewById(R.id.lock_pattern_view), 1, 5, 9, 8);
        // A wrong pattern only shows a toast and leaves the screen open.
        assertEquals(screen.getString(R.string.input_pwd_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        HomeTouch.drawPattern(screen.findViewById(R.id.lock_pattern_view), 1, 5, 9, 6);
        returnResult(launcher, unlock, screen);
        // Only after the right pattern's result reaches the launcher does it start the hidden-apps
        // screen.
        assertEquals(HideAppsShowActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
