package com.android.wallpaper.picker;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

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

import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class PickerIconSectionsTest {

    @After
    public void clearWallpaper() {
        WallpaperManagerShadow.reset();
    }

    private static Uri launcherKey(String key) {
        return Uri.parse("content://launcher.pie.launcher.grid_control/" + key);
    }

    private static String stored(Context context, String key) {
        try (Cursor cursor = context.getContentResolver().query(launcherKey(key), null, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void iconPackBackAndDecorationChosenInThePickerAreAppliedToTheLauncher() throws Exception {
        byte[] marks = "[{\"name\":\"Crown\"},{\"name\":\"Star\"},{\"name\":\"\"}]".getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/themed_icon.json", exchange -> {
            exchange.sendResponseHeaders(200, marks.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(marks);
            }
        });
        server.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_request_base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
            // the icon backs the launcher holds
            ContentValues backs = new ContentValues();
            backs.put("name", "[{\"iconback_name\":\"Round\",\"iconback_scale\":1,\"iconback_offsetX\":0,\"iconback_offsetY\":0},"
                    + "{\"iconback_name\":\"Square\",\"iconback_scale\":0.9,\"iconback_offsetX\":0,\"iconback_offsetY\":0}]");
            app.getContentResolver().update(launcherKey("icon_back_name"), backs, null, null);

            CustomizationPickerActivity picker = (CustomizationPickerActivity) Start.launch(CustomizationPickerActivity.class.getName(), "");
            ViewGroup sections = picker.findViewById(R.id.section_container);
            ViewGroup backOptions = sections.getChildAt(6).findViewById(R.id.section_options);
            ViewGroup decorations = sections.getChildAt(5).findViewById(R.id.icon_dec_rv);
            ViewGroup packs = sections.getChildAt(2).findViewById(R.id.section_options);
            for (int i = 0; i < 100 && (packs.getChildCount() == 0 || backOptions.getChildCount() == 0
                    || decorations.getChildCount() == 0); i++) {
                idle();
            }
            // the icon marks with a name are the decorations, two a page
            TextView star = decorations.getChildAt(0).findViewById(R.id.second_option);
            assertEquals("Star", star.getText().toString());

            packs.getChildAt(0).performClick();
            backOptions.getChildAt(1).performClick();
            star.performClick();
            picker.findViewById(R.id.action_apply_theme).performClick();
            idle();

            assertEquals("Default", app.getSharedPreferences(PreferenceStore.getPreferencesName(app), Context.MODE_PRIVATE).getString("theme_icon_pack", null));
            List<Intent> broadcasts = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            assertEquals("Default", broadcasts.get(broadcasts.size() - 1).getStringExtra("extra_icon_pack"));
            JSONArray back = new JSONArray(stored(app, "icon_back_name"));
            assertEquals(1, back.length());
            assertEquals("Square", back.getJSONObject(0).getString("iconback_name"));
            JSONArray decoration = new JSONArray(stored(app, "icon_decorator_name"));
            assertEquals(1, decoration.length());
            assertEquals("Star", decoration.getJSONObject(0).getString("dec_name"));
        } finally {
            server.stop(0);
        }
    }
}
