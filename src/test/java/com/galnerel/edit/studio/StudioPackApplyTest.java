/*
 * Follows the whole path from the launcher's settings to its home screen. It opens the studio
 * through the "Icon studio" preference and the studio home's header, picks an app, and saves the
 * pack as "Sunset" through the name dialog. Back on the studio home it taps Apply. It then checks
 * three things: the launcher's theme_icon_pack preference names the pack with the icon_studio:
 * prefix, the home icon has changed, and the new icon matches the studio's own preview at sampled
 * points.
 */
package com.galnerel.edit.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.picker.PickerApplyTest;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioPackApplyTest {

    @Test
    public void packSavedInTheStudioAndAppliedDrawsTheHomeIcons() throws Exception {
        MainActivityTest.installLauncherApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");
        // Home icon from before the studio opens, kept as the baseline for the final comparison.
        Bitmap before = PickerApplyTest.homeIcon(launcher);
        SettingsActivity settings = HomeTouch.openSettings(launcher);
        HomeTouch.clickPreference(settings, "Icon studio");
        HomeActivity home = HomeTouch.nextStarted(settings);
        HomeTouch.tap(home.getBinding().headerView);
        MainActivity studio = HomeTouch.nextStarted(home);
        MainActivityTest.settle();

        // an app picked (its preview drawn), then the pack saved under a name
        studio.findViewById(R.id.change_icon).performClick();
        MainActivityTest.settle();
        RecyclerView apps = studio.getSupportFragmentManager().findFragmentByTag("IconPreviewFragment").getView().findViewById(R.id.recyclerView);
        apps.getChildAt(0).performClick();
        MainActivityTest.settle();
        studio.getBinding().saveButton.performClick();
        // The save dialog's custom view is the EditText that takes the pack name.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) Shadows.shadowOf(dialog).getView()).setText("Sunset");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The save finishes asynchronously, so the test polls until the studio reports the new
        // name before it goes back and taps Apply.
        PickerApplyTest.waitFor(() -> "Sunset".equals(studio.configName));

        // back on the studio's home, Apply: the launcher draws its icons with the pack
        HomeTouch.back(studio);
        HomeTouch.tap(home.getBinding().applyButton);
        assertEquals("icon_studio:Sunset", PreferenceManager.getDefaultSharedPreferences(launcher).getString("theme_icon_pack", null));
        Bitmap after = PickerApplyTest.homeIcon(launcher);
        assertFalse(before.sameAs(after));
        // the icon is the pack's, as the studio previewed it
        Bitmap preview = ((BitmapDrawable) studio.getBinding().iconView.getDrawable()).getBitmap();
        // Points are fractions of width and height, so bitmaps of different sizes can be compared:
        // on a 192-pixel preview, (0.2, 0.5) samples x = (int) 38.4 = 38, y = 96.
        for (float[] at : new float[][] {{0.2f, 0.5f}, {0.3f, 0.3f}}) {
            assertEquals(preview.getPixel((int) (at[0] * preview.getWidth()), (int) (at[1] * preview.getHeight())),
                    after.getPixel((int) (at[0] * after.getWidth()), (int) (at[1] * after.getHeight())));
        }
    }
}
