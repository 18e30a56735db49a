package launcher.pie.launcher.hideapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Start;

@RunWith(RobolectricTestRunner.class)
public class HideAppsShowActivityTest {

    private static Activity openHiddenApps(Launcher launcher, String hidden) {
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_hide_apps", hidden).commit();
        HideAppsShowActivity.startActivity(launcher);
        Intent intent = Shadows.shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(HideAppsShowActivity.class, intent).setup().visible().get();
    }

    @Test
    public void hiddenAppsScreenListsHiddenAppsOpensThemAndIsEmptyOnceUnhidden() throws Exception {
        ComponentName mail = Start.installApp("com.example.mail", "Mail");
        Start.installApp("com.example.camera", "Camera");
        Launcher launcher = (Launcher) Start.launch("", "");

        Activity screen = openHiddenApps(launcher, "com.example.mail;com.example.gone;");
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(0);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Mail", ((TextView) grid.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, root.getChildAt(1).getVisibility());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(mail, Shadows.shadowOf(screen).getNextStartedActivity().getComponent());

        screen = openHiddenApps(launcher, "");
        root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(0, ((GridView) root.getChildAt(0)).getAdapter().getCount());
        assertEquals(View.VISIBLE, root.getChildAt(1).getVisibility());
    }
}
