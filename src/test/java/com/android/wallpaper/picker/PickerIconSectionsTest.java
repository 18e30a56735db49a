/*
 * A single Robolectric test: it installs an app that answers the icon-pack themes intent and
 * serves three marks (two named, one with an empty name), then chooses a pack, an icon back and a
 * decoration in the picker and applies them. It checks that the launcher stores the pack, the icon
 * back and the decoration in its preferences, that the icon cache's theme helper switches to the
 * pack, and that the last broadcast names the pack. The server is started inside the test and
 * stopped in finally, so it stops even when an assertion fails; the after hook only resets the
 * wallpaper shadow.
 */
package com.android.wallpaper.picker;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.List;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.LauncherAppState;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.WallpaperManagerShadow;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class PickerIconSectionsTest {

    @After
    public void clearWallpaper() {
        WallpaperManagerShadow.reset();
    }

    @Test
    public void iconPackBackAndDecorationChosenInThePickerAreAppliedToTheLauncher() throws Exception {
        HttpServer server = PickerApplyTest.serveResources("[{\"name\":\"Crown\"},{\"name\":\"Star\"},{\"name\":\"\"}]");
        try {
            Context app = RuntimeEnvironment.getApplication();
            // an icon pack app on the device
            ComponentName pack = Start.installApp("com.example.iconpack", "Icons");
            // Registering the filter on the installed activity makes the package manager report
            // that app for this action, which is what puts a second tile in the pack section.
            Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(pack, new IntentFilter("org.adw.launcher.THEMES"));
            Launcher launcher = (Launcher) Start.launch("", "");
            CustomizationPickerActivity picker = PickerApplyTest.openPicker(launcher);
            ViewGroup sections = picker.findViewById(R.id.section_container);
            ViewGroup backOptions = sections.getChildAt(5).findViewById(R.id.section_options);
            ViewGroup decorations = sections.getChildAt(4).findViewById(R.id.icon_dec_rv);
            ViewGroup packs = sections.getChildAt(1).findViewById(R.id.section_options);
            // All three sections fill asynchronously; this waits, for at most five seconds, until
            // each has tiles.
            PickerApplyTest.waitFor(() -> packs.getChildCount() > 1 && backOptions.getChildCount() > 0 && decorations.getChildCount() > 0);
            // the icon marks with a name are the decorations, two a page
            TextView star = decorations.getChildAt(0).findViewById(R.id.second_option);
            assertEquals("Star", star.getText().toString());

            packs.getChildAt(1).performClick();
            backOptions.getChildAt(1).performClick();
            star.performClick();
            PickerApplyTest.apply(picker);

            // the launcher keeps the pack and draws its icons from it
            assertEquals("com.example.iconpack", PreferenceManager.getDefaultSharedPreferences(app).getString("theme_icon_pack", null));
            assertEquals("com.example.iconpack", LauncherAppState.getInstance(app).getIconCache().getThemeUtil().mCurrentPkg);
            List<Intent> broadcasts = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            // The most recent broadcast sent by the application carries the chosen pack as an
            // extra.
            assertEquals("com.example.iconpack", broadcasts.get(broadcasts.size() - 1).getStringExtra("extra_icon_pack"));
            JSONArray back = new JSONArray(PreferenceManager.getDefaultSharedPreferences(app).getString("icon_back_name", null));
            // The icon back is stored as a JSON array, and the single entry is the second back
            // tile.
            assertEquals(1, back.length());
            assertEquals("iconback_square", back.getJSONObject(0).getString("iconback_name"));
            JSONArray decoration = new JSONArray(PreferenceManager.getDefaultSharedPreferences(app).getString("icon_decorator_name", null));
            assertEquals(1, decoration.length());
            assertEquals("Star", decoration.getJSONObject(0).getString("dec_name"));
        } finally {
            server.stop(0);
        }
    }
}
