package com.android.wallpaper.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.android.customization.model.color.ColorOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.WallpaperManagerShadow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import unnamed.ColorOptionsManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class PickerApplyTest {

    @After
    public void clearWallpaper() {
        WallpaperManagerShadow.reset();
    }

    private static String stored(CustomizationPickerActivity picker, String key) {
        try (Cursor cursor = picker.getContentResolver().query(Uri.parse("content://launcher.pie.launcher.grid_control/" + key), null, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void chosenStrokeAndColoursAreAppliedAndThePickerShowsThemNextTime() throws Exception {
        CustomizationPickerActivity picker = (CustomizationPickerActivity) Start.launch(CustomizationPickerActivity.class.getName(), "");
        ViewGroup sections = picker.findViewById(R.id.section_container);
        ViewGroup colors = sections.getChildAt(3).findViewById(R.id.section_options);
        ViewGroup strokes = sections.getChildAt(4).findViewById(R.id.section_options);
        colors.getChildAt(5).performClick();
        strokes.getChildAt(1).performClick();
        picker.findViewById(R.id.action_apply_theme).performClick();
        ColorOptionsManager.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        IconStrokeOption stroke = new Gson().fromJson(stored(picker, "icon_stroke_name"), IconStrokeOption.class);
        assertTrue(stroke.strokeShape);
        assertEquals(0xFFFFFFFF, stroke.strokeColor);
        CustomizationPickerFragment fragment = (CustomizationPickerFragment) picker.getSupportFragmentManager().getFragments().get(0);
        String title = ((ColorOption) fragment.colorSection.options.get(5)).mTitle;
        assertTrue(stored(picker, "color_cfg"), stored(picker, "color_cfg").contains("\"title\":\"" + title + "\""));
        // the colours applied, the picker closes; opened again it starts from the applied stroke
        assertTrue(picker.isFinishing());

        CustomizationPickerActivity again = (CustomizationPickerActivity) Start.launch(CustomizationPickerActivity.class.getName(), "");
        ViewGroup strokesAgain = ((ViewGroup) again.findViewById(R.id.section_container)).getChildAt(4).findViewById(R.id.section_options);
        assertTrue(strokesAgain.getChildAt(1).isSelected());
    }

    @Test
    public void aStoredValueThatIsNoStrokeLeavesTheStrokeSectionAtNone() throws Exception {
        ContentValues values = new ContentValues();
        values.put("name", "not a stroke");
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1, context.getContentResolver().update(Uri.parse("content://launcher.pie.launcher.grid_control/icon_stroke_name"), values, null, null));
        CustomizationPickerActivity picker = (CustomizationPickerActivity) Start.launch(CustomizationPickerActivity.class.getName(), "");
        ViewGroup strokes = ((ViewGroup) picker.findViewById(R.id.section_container)).getChildAt(4).findViewById(R.id.section_options);
        assertTrue(strokes.getChildAt(0).isSelected());
        // nothing stored under a key: no row
        assertNull(stored(picker, "icon_back_name"));
    }
}
