/*
 * Drives the icon studio end to end under native graphics. Each test installs apps into the
 * package manager and LauncherApps, opens the studio from the launcher's settings row, picks an
 * app from the app list, and works the edit sheets. It compares preview bitmaps and reads back the
 * files a save writes. The static helpers share one pattern: click a view, then settle, which
 * sleeps and idles the main looper so background loads post their results before the next lookup.
 * Saving and naming a pack are awaited by polling configName or exporting for up to forty settles.
 */
package com.galnerel.edit.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.bean.SubConfigs;
import com.galnerel.edit.studio.fragment.DecorationBottomSheetFragment;
import com.galnerel.edit.studio.fragment.LogoDisplayBottomSheetFragment;
import com.galnerel.edit.studio.fragment.StrokeBottomSheetFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.List;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.AppInfo;

/**
 * Native graphics mode draws real pixels, which the sameAs and getPixel comparisons of previews
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void eachPickedAppIsPreviewedWithItsOwnConfig() throws Exception {
        installLauncherApp("com.example.mail", "Mail");
        installLauncherApp("com.example.camera", "Camera");
        MainActivity studio = openStudio("");

        TabLayout tabs = studio.getBinding().tabLayout;
        // Three tabs, with Logo first and Global last; the middle one is clicked to check that the
        // pager follows.
        assertEquals(3, tabs.getChildCount());
        assertEquals("Logo", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Global", ((TextView) tabs.getChildAt(2)).getText().toString());
        tabs.getChildAt(1).performClick();
        assertEquals(1, studio.getBinding().viewPager.getCurrentItem());
        // No app has been picked yet, so the icon view has no drawable.
        assertNull(studio.getBinding().iconView.getDrawable());

        // picking an app draws its preview; an edit made for it redraws it
        pickApp(studio, 0);
        // Picking closes the app list, so its fragment is no longer in the manager.
        assertNull(studio.getSupportFragmentManager().findFragmentByTag("IconPreviewFragment"));
        AppInfo mail = (AppInfo) studio.iconPack.getValue();
        Bitmap plain = preview(studio);
        LogoDisplayBottomSheetFragment logo = open(studio, 0, 0, "LogoDisplayBottomSheetFragment");
        // Progress 30 becomes a logo size of 0.3 for this app only, as the saved-pack test reads
        // back; the pack-wide size stays 0.6.
        logo.binding.sizeSlider.getBinding().seekBar.setProgress(30);
        settle();
        Bitmap edited = preview(studio);
        assertFalse(plain.sameAs(edited));

        // the second app is drawn at once, in the pack's look: the first one's edit stays its own
        pickApp(studio, 1);
        assertNotSame(mail, studio.iconPack.getValue());
        // The second app's preview equals the first app's unedited bitmap, so the edit was stored
        // for that app and not in the shared config.
        assertTrue(plain.sameAs(preview(studio)));
        assertEquals(0.6f, ((IconConfig) studio.iconConfig.state.getValue()).getLogo().getSize(), 0.001f);
        assertEquals(0.6f, studio.config.getLogo().getSize(), 0.001f);
        // Going back to the first app brings back its edited preview.
        pickApp(studio, 0);
        assertTrue(edited.sameAs(preview(studio)));
    }

    @Test
    public void savedPackHoldsEachAppsEditsAndDecorations() throws Exception {
        installLauncherApp("com.example.mail", "Mail");
        writeDecoration("star.png", Color.YELLOW);
        MainActivity studio = openStudio("");

        // saved before any app is picked: the pack is written, without a preview
        File plain = save(studio, "Plain");
        // configs.json holds the pack-wide config and is written even when no app is picked;
        // preview.png is not.
        assertTrue(new File(plain, "configs.json").length() > 0);
        assertFalse(new File(plain, "preview.png").exists());

        // an app's edit and a decoration on its face show in its preview
        pickApp(studio, 0);
        LogoDisplayBottomSheetFragment logo = open(studio, 0, 0, "LogoDisplayBottomSheetFragment");
        logo.binding.sizeSlider.getBinding().seekBar.setProgress(30);
        settle();
        DecorationBottomSheetFragment decorations = open(studio, 2, 2, "DecorationBottomSheetFragment");
        // Clicks the first decoration, the star.png written by writeDecoration; the face switch
        // then puts it on the icon's face.
        clickChild(decorations.binding.recyclerView, 0);
        decorations.binding.targetFaceSwitch.setChecked(true);
        settle();
        // The sampled preview pixel must be the decoration's yellow.
        assertEquals(Color.YELLOW, preview(studio).getPixel(96, 96));

        // and in the saved pack: the app's own config, the decoration's picture, the preview
        File neon = save(studio, "Neon");
        assertEquals(0.6f, read(new File(neon, "configs.json"), IconConfig.class).getLogo().getSize(), 0.001f);
        // The first entry's key joins the package name and the activity class name with an
        // underscore; its name is the file in the pack folder holding that app's own config.
        SubConfigs sub = read(new File(neon, "sub_configs.json"), SubConfigs[].class)[0];
        assertEquals("com.example.mail_com.example.mail.MainActivity", sub.getKey());
        IconConfig own = read(new File(neon, sub.getName()), IconConfig.class);
        // The app's own file keeps 0.3, while configs.json above keeps the pack-wide 0.6.
        assertEquals(0.3f, own.getLogo().getSize(), 0.001f);
        assertEquals("star.png", own.getGlobal().getDecorations().get(0).getName());
        // The decoration picture is copied into the pack folder next to the configs.
        assertTrue(new File(neon, "star.png").length() > 0);
        Bitmap saved = BitmapFactory.decodeFile(new File(neon, "preview.png").getPath());
        assertEquals(Color.YELLOW, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void customIconsWaitUntilTheNewPackIsNamedAndSaved() throws Exception {
        installLauncherApp("com.example.mail", "Mail");
        MainActivity studio = openStudio("");
        pickApp(studio, 0);

        // the default pack is still unnamed: reset asks for a name instead of loading icons
        assertTrue(studio.exporting);
        studio.getBinding().previewText.performClick();
        studio.getBinding().resetButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText name = (EditText) Shadows.shadowOf(dialog).getView();
        // The naming dialog's only view is the edit box, prefilled with IconPack.
        assertEquals("IconPack", name.getText().toString());
        assertEquals(View.VISIBLE, studio.getBinding().customIconLayout.getVisibility());

        name.setText("Sunset");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The export runs in the background; up to 40 settles of about half a second each, 20
        // seconds at most, wait for it to clear exporting.
        for (int i = 0; i < 40 && studio.exporting; i++) {
            settle();
        }
        assertFalse(studio.exporting);
        assertEquals("Sunset", studio.configName);

        // now named, reset goes on to the custom icons
        studio.getBinding().resetButton.performClick();
        // With the pack named, reset hides the custom icon layout and shows the options instead.
        assertEquals(View.GONE, studio.getBinding().customIconLayout.getVisibility());
        assertEquals(View.VISIBLE, studio.getBinding().optionsLayout.getVisibility());
    }

    @Test
    public void strokeEditorChangesTheConfigAndThePreview() throws Exception {
        installLauncherApp("com.example.mail", "Mail");
        MainActivity studio = openStudio("");
        pickApp(studio, 0);
        Bitmap before = preview(studio);

        // the logo page's "Stroke" opens its editor; widening the stroke redraws the preview
        StrokeBottomSheetFragment editor = open(studio, 0, 2, "StrokeBottomSheetFragment");
        // Progress 30 on the width slider becomes a stroke width of 0.3 and also turns the stroke
        // on.
        editor.getBinding().widthSlider.getBinding().seekBar.setProgress(30);
        settle();

        IconConfig config = (IconConfig) studio.iconConfig.state.getValue();
        assertTrue(config.getLogo().getStroke().getEnabled());
        assertEquals(0.3f, config.getLogo().getStroke().getWidth(), 0.001f);
        assertFalse(before.sameAs(preview(studio)));
    }

    /** Opens the studio as the user does: from the launcher's settings row, then a new pack or the named one. */
    static MainActivity openStudio(String pack) throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        SettingsActivity settings = HomeTouch.openSettings(launcher);
        HomeTouch.clickPreference(settings, "Icon studio");
        HomeActivity home = HomeTouch.nextStarted(settings);
        // An empty name starts a new pack from the header; otherwise each listed row whose title
        // equals the name is tapped.
        if (pack.isEmpty()) {
            HomeTouch.tap(home.getBinding().headerView);
        } else {
            RecyclerView packs = home.getBinding().recyclerView;
            for (int i = 0; i < packs.getChildCount(); i++) {
                if (pack.equals(((TextView) packs.getChildAt(i).findViewById(R.id.title)).getText().toString())) {
                    HomeTouch.tap(packs.getChildAt(i));
                }
            }
        }
        MainActivity studio = HomeTouch.nextStarted(home);
        // The studio loads in the background, so callers get it only after a settle.
        settle();
        return studio;
    }

    /** Opens the app list and picks the app in that row; the preview is drawn for it. */
    static void pickApp(MainActivity studio, int row) throws Exception {
        studio.findViewById(R.id.change_icon).performClick();
        settle();
        // The app list lives in the IconPreviewFragment's view, which exists only after the settle
        // above.
        RecyclerView apps = studio.getSupportFragmentManager().findFragmentByTag("IconPreviewFragment").getView().findViewById(R.id.recyclerView);
        clickChild(apps, row);
    }

    /** Clicks option `option` of edit page `page` and returns the sheet it opens. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T open(MainActivity studio, int page, int option, String tag) throws Exception {
        // fragments holds the edit pages in tab order; the cast is unchecked because the list type
        // is raw.
        Fragment fragment = (Fragment) ((List) studio.fragments.getValue()).get(page);
        clickChild((RecyclerView) fragment.getView().findViewById(R.id.recyclerView), option);
        // The sheet is added under the given tag to the page's child fragment manager, so the
        // lookup is made there and cast unchecked to the caller's type.
        return (T) fragment.getChildFragmentManager().findFragmentByTag(tag);
    }

    static void clickChild(RecyclerView list, int position) throws Exception {
        // getChildAt counts only attached rows, so the position is among the rows currently laid
        // out.
        list.getChildAt(position).performClick();
        settle();
    }

    /** Saves the pack from the studio's Save button under this name and waits for the export. */
    static File save(MainActivity studio, String name) throws Exception {
        studio.getBinding().saveButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) Shadows.shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polls until configName takes the new name, which marks the export as done.
        for (int i = 0; i < 40 && !name.equals(studio.configName); i++) {
            settle();
        }
        assertEquals(name, studio.configName);
        // The pack folder is icon_studio/configs/<name> under the app's external files directory.
        return new File(studio.getExternalFilesDir(null), "icon_studio/configs/" + name);
    }

    static Bitmap preview(MainActivity studio) {
        return ((BitmapDrawable) studio.getBinding().iconView.getDrawable()).getBitmap();
    }

    /** A picture of one colour in the user's decoration folder (icon_studio/decoration). */
    static void writeDecoration(String name, int color) throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "icon_studio/decoration");
        folder.mkdirs();
        // An 8x8 ARGB picture filled with one colour and written as PNG, which is lossless, so the
        // saved-preview check can look for the exact colour.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static <T> T read(File file, Class<T> type) throws Exception {
        try (FileReader in = new FileReader(file)) {
            // Gson maps the JSON onto the given type; array types such as SubConfigs[] are read
            // the same way.
            return new Gson().fromJson(in, type);
        }
    }

    /** Installs an app and lists it in LauncherApps, where the studio reads the device's apps. */
    static void installLauncherApp(String packageName, String label) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName cn = Start.installApp(packageName, label);
        // LauncherApps needs a LauncherActivityInfo, whose constructor is hidden. It is built by
        // reflection from an internal record holding the activity info, an incremental state that
        // is not loading and at full progress, and the current user.
        LauncherActivityInfoInternal internal = new LauncherActivityInfoInternal(
                context.getPackageManager().getActivityInfo(cn, 0), new IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle());
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context), ClassParameter.from(LauncherActivityInfoInternal.class, internal));
        // Registering it with the LauncherApps shadow makes the app appear in the studio's app
        // list.
        Shadows.shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), info);
    }

    /** Lets the studio's background loads finish and their results reach the main thread. */
    static void settle() throws InterruptedException {
        // Ten rounds of a 50 ms sleep and a main looper idle, about half a second, so work that
        // hops between a worker and the main thread more than once still lands.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
