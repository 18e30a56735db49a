/*
 * Robolectric test that starting the launcher loads Firebase Remote Config's defaults and that a
 * fetch which cannot reach a server leaves the side-bar flag and its preference untouched.
 */
package launcher.pie.launcher.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.preference.PreferenceManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import launcher.pie.launcher.BaseActivity;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void launcherStartReadsDefaultsAndKeepsSideBarWhenFetchFails() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        // Idling lets the posted config work and the failed fetch's callback run before the
        // checks.
        ShadowLooper.idleMainLooper();
        // The defaults XML is read; the fetch finds no server, so the side-bar setting is not touched.
        assertEquals("1", FirebaseRemoteConfig.getInstance().getString("feed_enable_disable"));
        assertFalse(BaseActivity.isSideBar);
        // The preference key is absent, not merely false, so the failed fetch wrote nothing.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(launcher).contains("pref_desktop_enable_side_bar"));
    }
}
