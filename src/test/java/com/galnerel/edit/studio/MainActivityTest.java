package com.galnerel.edit.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.fragment.StrokeBottomSheetFragment;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.List;

import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;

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

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void studioOpensOnItsEditorsAndPreviewsTheChosenAppsIcon() throws Exception {
        installLauncherApp("com.example.mail", "Mail");
        installLauncherApp("com.example.camera", "Camera");
        MainActivity studio = (MainActivity) Start.launch("com.galnerel.edit.studio.MainActivity", "");
        settle();

        TabLayout tabs = studio.getBinding().tabLayout;
        assertEquals(3, tabs.getChildCount());
        assertEquals("Logo", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Global", ((TextView) tabs.getChildAt(2)).getText().toString());
        tabs.getChildAt(1).performClick();
        assertEquals(1, studio.getBinding().viewPager.getCurrentItem());
        // the default pack's config is loaded, and the installed apps are listed
        assertNotNull(studio.iconConfig.state.getValue());
        assertEquals(2, ((List) studio.items.state.getValue()).size());

        studio.findViewById(R.id.change_icon).performClick();
        settle();
        Fragment sheet = studio.getSupportFragmentManager().findFragmentByTag("IconPreviewFragment");
        RecyclerView apps = sheet.getView().findViewById(R.id.recyclerView);
        assertEquals(2, apps.getAdapter().getItemCount());
        apps.getChildAt(0).performClick();
        settle();
        assertNull(studio.getSupportFragmentManager().findFragmentByTag("IconPreviewFragment"));
        AppInfo chosen = (AppInfo) studio.iconPack.getValue();
        assertNotNull(chosen);

        // an editor's change asks for the preview again: the chosen app's icon is drawn in the pack's style
        studio.sendBroadcast(new Intent("UPDATE_ICONS").setPackage(studio.getPackageName()));
        settle();
        ImageView preview = studio.getBinding().iconView;
        assertTrue(preview.getDrawable() instanceof BitmapDrawable);
        assertTrue(((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth() > 0);
    }

    @Test
    public void customIconsWaitUntilTheNewPackIsNamedAndSaved() throws Exception {
        installLauncherApp("com.example.mail", "Mail");
        MainActivity studio = (MainActivity) Start.launch("com.galnerel.edit.studio.MainActivity", "");
        settle();
        pickFirstApp(studio);

        // the default pack is still unnamed: reset asks for a name instead of loading icons
        assertTrue(studio.exporting);
        studio.getBinding().customIconLayout.setVisibility(android.view.View.VISIBLE);
        studio.getBinding().resetButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText name = (EditText) Shadows.shadowOf(dialog).getView();
        assertEquals("IconPack", name.getText().toString());
        assertEquals(android.view.View.VISIBLE, studio.getBinding().customIconLayout.getVisibility());

        name.setText("Sunset");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 40 && studio.exporting; i++) {
            settle();
        }
        assertFalse(studio.exporting);
        assertEquals("Sunset", studio.configName);
        File pack = new File(studio.getExternalFilesDir(null), "icon_studio/configs/Sunset");
        assertTrue(new File(pack, "configs.json").length() > 0);
        assertTrue(new File(pack, "preview.png").length() > 0);
        assertTrue(new File(pack, "appfilter.xml").exists());

        // now named, reset goes on to the custom icons
        studio.getBinding().resetButton.performClick();
        assertEquals(android.view.View.GONE, studio.getBinding().customIconLayout.getVisibility());
        assertEquals(android.view.View.VISIBLE, studio.getBinding().optionsLayout.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void strokeEditorChangesTheConfigAndThePreview() throws Exception {
        installLauncherApp("com.example.mail", "Mail");
        MainActivity studio = (MainActivity) Start.launch("com.galnerel.edit.studio.MainActivity", "");
        settle();
        pickFirstApp(studio);
        Bitmap before = ((BitmapDrawable) studio.getBinding().iconView.getDrawable()).getBitmap();

        // the logo page's "Stroke" opens its editor; widening the stroke redraws the preview
        Fragment logoPage = (Fragment) ((List) studio.fragments.getValue()).get(0);
        RecyclerView logoOptions = logoPage.getView().findViewById(R.id.recyclerView);
        logoOptions.getChildAt(2).performClick();
        settle();
        StrokeBottomSheetFragment editor = (StrokeBottomSheetFragment) logoPage.getChildFragmentManager().findFragmentByTag("StrokeBottomSheetFragment");
        editor.getBinding().widthSlider.getBinding().seekBar.setProgress(30);
        settle();

        IconConfig config = (IconConfig) studio.iconConfig.state.getValue();
        assertTrue(config.getLogo().getStroke().getEnabled());
        assertEquals(0.3f, config.getLogo().getStroke().getWidth(), 0.001f);
        Bitmap after = ((BitmapDrawable) studio.getBinding().iconView.getDrawable()).getBitmap();
        assertFalse(before.sameAs(after));
    }

    /** Opens the app list, picks its first app and lets the preview be drawn for it. */
    static void pickFirstApp(MainActivity studio) throws Exception {
        studio.findViewById(R.id.change_icon).performClick();
        settle();
        RecyclerView apps = studio.getSupportFragmentManager().findFragmentByTag("IconPreviewFragment").getView().findViewById(R.id.recyclerView);
        apps.getChildAt(0).performClick();
        settle();
    }

    /** Installs an app and lists it in LauncherApps, where the studio reads the device's apps. */
    static void installLauncherApp(String packageName, String label) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName cn = Start.installApp(packageName, label);
        LauncherActivityInfoInternal internal = new LauncherActivityInfoInternal(
                context.getPackageManager().getActivityInfo(cn, 0), new IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle());
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context), ClassParameter.from(LauncherActivityInfoInternal.class, internal));
        Shadows.shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), info);
    }

    /** Lets the studio's background loads finish and their results reach the main thread. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
