package launcher.pie.launcher.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Start;

@RunWith(RobolectricTestRunner.class)
public class GestureActionUtilTest {

    /** Swipe up (gesture 3) runs its stored action: the drawer (default), an app, a shortcut URI. */
    @Test
    public void swipeUpRunsItsStoredAction() throws Exception {
        ComponentName mail = Start.installApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);

        GestureActionUtil.startGestureAction(3, launcher);
        ShadowLooper.idleMainLooper();
        assertTrue(launcher.isAppsViewVisible());

        prefs.edit().putString("pref_gesture_swipe_up", "7")
                .putString("pref_gesture_swipe_up_string", mail.getPackageName() + ";" + mail.getClassName()).commit();
        GestureActionUtil.startGestureAction(3, launcher);
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(mail, started.getComponent());

        Intent shortcut = new Intent(Intent.ACTION_VIEW).setPackage("com.example.mail");
        prefs.edit().putString("pref_gesture_swipe_up", "8")
                .putString("pref_gesture_swipe_up_shortcut_intent", shortcut.toUri(0)).commit();
        GestureActionUtil.startGestureAction(3, launcher);
        assertEquals(shortcut.toUri(0), Shadows.shadowOf(launcher).getNextStartedActivity().toUri(0));
    }

    /** A hidden app is not opened by a gesture. */
    @Test
    public void hiddenAppIsNotOpened() throws Exception {
        ComponentName mail = Start.installApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putString("pref_gesture_swipe_up", "7")
                .putString("pref_gesture_swipe_up_string", mail.getPackageName() + ";" + mail.getClassName())
                .putString("pref_hide_apps", mail.getPackageName() + ";").commit();
        GestureActionUtil.startGestureAction(3, launcher);
        assertNull(Shadows.shadowOf(launcher).getNextStartedActivity());
    }
}
