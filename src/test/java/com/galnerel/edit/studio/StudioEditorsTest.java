/*
 * Drives the icon studio's bottom-sheet editors through their own widgets and checks two things
 * after each edit: the IconConfig the studio holds, and the preview it draws. Each test installs a
 * launcher app and opens the studio, either empty or on a saved pack name. It then picks the app,
 * opens a sheet by page and option index, moves a slider or switch, and calls settle so posted
 * work runs before anything is read back. The studio field must be set before any helper runs. The
 * last field carries the previous preview from one assertRedrawn call to the next, so each check
 * compares only against the edit just before it.
 */
package com.galnerel.edit.studio;

import static com.galnerel.edit.studio.MainActivityTest.clickChild;
import static com.galnerel.edit.studio.MainActivityTest.installLauncherApp;
import static com.galnerel.edit.studio.MainActivityTest.openStudio;
import static com.galnerel.edit.studio.MainActivityTest.pickApp;
import static com.galnerel.edit.studio.MainActivityTest.read;
import static com.galnerel.edit.studio.MainActivityTest.save;
import static com.galnerel.edit.studio.MainActivityTest.settle;
import static com.galnerel.edit.studio.MainActivityTest.writeDecoration;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerView;
import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.bean.Global;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.bean.SubConfigs;
import com.galnerel.edit.studio.fragment.BackgroundShapeBottomSheetFragment;
import com.galnerel.edit.studio.fragment.ColorEditBottomSheetFragment;
import com.galnerel.edit.studio.fragment.ColorSelectFragment;
import com.galnerel.edit.studio.fragment.DecorationBottomSheetFragment;
import com.galnerel.edit.studio.fragment.GlossyBottomSheetFragment;
import com.galnerel.edit.studio.fragment.LogoBlurBottomSheetFragment;
import com.galnerel.edit.studio.fragment.LogoDisplayBottomSheetFragment;
import com.galnerel.edit.studio.fragment.LongShadowBottomSheetFragment;
import com.galnerel.edit.studio.fragment.ShadowBottomSheetFragment;
import com.galnerel.edit.studio.fragment.TextureBottomSheetFragment;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import launcher.pie.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioEditorsTest {
    /**
     * Activity under test; config, open and preview all read through it, so each test assigns it
     * right after openStudio.
     */
    private MainActivity studio;
    /**
     * Preview from the previous check; preview() must fill it before the first assertRedrawn,
     * which compares against it and then replaces it.
     */
    private Bitmap last;

    @Test
    public void eachEditorChangesTheStoredConfigAndRedrawsThePreview() throws Exception {
        installLauncherApp("com.example.mail", "Mail");
        studio = openStudio("");
        pickApp(studio, 0);
        // Captured once, so every later assertion reads this same object; the final assertSame
        // shows the editors change it in place rather than swapping in a new config.
        IconConfig config = config();
        last = preview();

        // background page: shape, then its colour through the colour dialog
        BackgroundShapeBottomSheetFragment shape = open(1, 0, "BackgroundShapeBottomSheetFragment");
        String before = config.getBackground().getShape();
        // Clicks item 1 when the current shape already equals item 0, and item 0 otherwise, so the
        // click always changes the value the next line compares.
        clickChild(shape.getBinding().shapeList, before.equals(shapeAt(shape, 0)) ? 1 : 0);
        assertNotEquals(before, config.getBackground().getShape());
        assertRedrawn();

        ColorEditBottomSheetFragment colour = open(1, 1, "ColorEditBottomSheetFragment");
        colour.getBinding().firstColor.performClick();
        settle();
        // The colour button opens a dialog fragment in the sheet's parent fragment manager, found
        // by its tag; setting blue on its picker view is expected to store #ff0000ff, Color.BLUE
        // in ARGB hex, as the first fill colour.
        ColorSelectFragment dialog = (ColorSelectFragment) colour.getParentFragmentManager().findFragmentByTag("ColorSelectFragment");
        ((ColorPickerView) dialog.getBinding().pickerLayout.findViewById(R.id.color_picker_view)).setColor(Color.BLUE, true);
        settle();
        assertEquals("#ff0000ff", config.getBackground().getFill().getHexCode().get(0));
        assertRedrawn();

        // logo page: size, shadow, long shadow, blur
        LogoDisplayBottomSheetFragment logo = open(0, 0, "LogoDisplayBottomSheetFragment");
        // Progress maps to size by dividing by 100: 30 gives 0.3.
        logo.binding.sizeSlider.getBinding().seekBar.setProgress(30);
        settle();
        assertEquals(0.3f, config.getLogo().getSize(), 0.001f);
        assertRedrawn();

        // Moving the slider alone is expected to switch the shadow on; progress 24 is expected to
        // store an offset of 0.08.
        ShadowBottomSheetFragment shadow = open(0, 4, "ShadowBottomSheetFragment");
        shadow.getBinding().offsetYSlider.getBinding().seekBar.setProgress(24);
        settle();
        assertTrue(config.getLogo().getShadow().getEnabled());
        assertEquals(0.08f, config.getLogo().getShadow().getOffsetY(), 0.001f);
        assertRedrawn();

        LongShadowBottomSheetFragment longShadow = open(0, 5, "ShadowBottomSheetFragment");
        // Opacity is stored as the raw progress, so 200 stays 200, and this move alone also
        // switches the long shadow on.
        longShadow.getBinding().opacitySlider.getBinding().seekBar.setProgress(200);
        settle();
        assertTrue(config.getLogo().getLongShadow().getEnabled());
        assertEquals(200f, config.getLogo().getLongShadow().getOpacity(), 0.001f);
        assertRedrawn();

        LogoBlurBottomSheetFragment blur = open(0, 6, "BlurBottomSheetFragment");
        // Blur needs its switch checked explicitly; size is progress divided by 100, so 150 gives
        // 1.5.
        blur.binding.enabledSwitch.setChecked(true);
        blur.binding.sizeSlider.getBinding().seekBar.setProgress(150);
        settle();
        assertTrue(config.getLogo().getBlur().getEnabled());
        assertEquals(1.5f, config.getLogo().getBlur().getSize(), 0.001f);
        assertRedrawn();

        // global page: texture over the icon
        TextureBottomSheetFragment texture = open(2, 1, "TextureBottomSheetFragment");
        texture.getBinding().enabledSwitch.setChecked(true);
        settle();
        assertTrue(config.getGlobal().getTexture().getEnabled());
        assertRedrawn();
        assertSame(config, config());
    }

    @Test
    public void savedPackOpensWithItsConfigAndAnAppsOwnConfigIsEditedThere() throws Exception {
        installLauncherApp("com.example.mail", "Mail");
        // The studio reads packs from icon_studio/configs/<name> under the app's external files
        // directory.
        File pack = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "icon_studio/configs/Sunset");
        pack.mkdirs();
        IconConfig main = new IconConfig();
        main.getBackground().getFill().getHexCode().set(0, "#ff0000ff");
        IconConfig mail = new IconConfig();
        mail.getBackground().getFill().getHexCode().set(0, "#ffff0000");
        // The key joins package name and activity class with an underscore, and each sub-config's
        // file is named sub_configs_<key>.json.
        String key = "com.example.mail_com.example.mail.MainActivity";
        ArrayList<SubConfigs> subs = new ArrayList<>();
        subs.add(new SubConfigs(key, "sub_configs_" + key + ".json"));
        // The camera record matches no installed app, so it is never opened; it checks that save
        // still copies such entries.
        subs.add(new SubConfigs("camera", "sub_configs_camera.json"));
        write(new File(pack, "configs.json"), main);
        write(new File(pack, "sub_configs.json"), subs);
        write(new File(pack, "sub_configs_" + key + ".json"), mail);
        write(new File(pack, "sub_configs_camera.json"), mail);

        studio = openStudio("Sunset");
        // a named pack is not "exporting": its custom icons open without asking for a name
        assertFalse(studio.exporting);
        assertEquals("Sunset", config().getTitle());
        assertEquals("#ff0000ff", config().getBackground().getFill().getHexCode().get(0));
        // The icon list is expected to hold one entry per record in sub_configs.json, two here.
        assertEquals(2, ((List) studio.icons.state.getValue()).size());

        // picking the app loads its own config, and the edit pages edit that one
        pickApp(studio, 0);
        // After the pick, the iconConfig state holds the app's own config, separate from
        // studio.config.
        IconConfig own = config();
        assertEquals("#ffff0000", own.getBackground().getFill().getHexCode().get(0));
        LogoDisplayBottomSheetFragment logo = open(0, 0, "LogoDisplayBottomSheetFragment");
        logo.binding.sizeSlider.getBinding().seekBar.setProgress(30);
        settle();
        assertEquals(0.3f, own.getLogo().getSize(), 0.001f);
        // The pack's main config keeps its blue fill and its logo size, so the edit reached only
        // the app's config.
        assertEquals("#ff0000ff", studio.config.getBackground().getFill().getHexCode().get(0));
        assertNotEquals(0.3f, studio.config.getLogo().getSize(), 0.001f);

        // saved under a new name, the pack takes the edited config and the one not opened along
        File dusk = save(studio, "Dusk");
        assertEquals(0.3f, read(new File(dusk, "sub_configs_" + key + ".json"), IconConfig.class).getLogo().getSize(), 0.001f);
        assertEquals("#ffff0000", read(new File(dusk, "sub_configs_camera.json"), IconConfig.class).getBackground().getFill().getHexCode().get(0));
        // The copied index still lists both records.
        assertEquals(2, read(new File(dusk, "sub_configs.json"), SubConfigs[].class).length);
    }

    /** The Global page's Glossy and Decoration options, from the studio's start. */
    @Test
    public void glossyAndDecorationEditorsChangeTheStoredConfigAndRedrawThePreview() throws Exception {
        // Places a yellow star.png among the user's decoration files; the picker later lists it as
        // its only item.
        installLauncherApp("com.example.mail", "Mail");
        writeDecoration("star.png", Color.YELLOW);
        studio = openStudio("");
        pickApp(studio, 0);
        // Global is captured once, so the later assertions read the same object the editors
        // change.
        Global global = config().getGlobal();

        // glossy: the sliders write opacity, radius ((progress - 100) / 100) and angle (progress - 180); the gloss is drawn
        Bitmap before = preview();
        GlossyBottomSheetFragment glossy = open(2, 0, "GlossyBottomSheetFragment");
        // Worked values: radius progress 150 gives (150 - 100) / 100 = 0.5, and angle progress 90
        // gives 90 - 180 = -90.
        glossy.binding.radiusSlider.getBinding().seekBar.setProgress(150);
        glossy.binding.angleSlider.getBinding().seekBar.setProgress(90);
        settle();
        glossy.binding.opacitySlider.getBinding().seekBar.setProgress(200);
        settle();
        assertEquals(200f, global.getGlossy().getOpacity(), 0.001f);
        assertEquals(0.5f, global.getGlossy().getRadius(), 0.001f);
        assertEquals(-90f, global.getGlossy().getAngle(), 0.001f);
        // The baseline was taken before any glossy edit, so any gloss change alters the preview.
        assertFalse(before.sameAs(preview()));

        // decoration: the picker lists the user's files; the one chosen lies on the icon, under the logo
        DecorationBottomSheetFragment decorations = open(2, 2, "DecorationBottomSheetFragment");
        settle();
        RecyclerView picker = decorations.binding.recyclerView;
        assertEquals(1, picker.getAdapter().getItemCount());
        clickChild(picker, 0);
        Decoration decoration = global.getDecorations().get(0);
        assertEquals("star.png", decoration.getName());
        // Yellow at (72, 72) shows the decoration is drawn, while white at (96, 96) shows
        // something is drawn over it there.
        assertEquals(Color.YELLOW, preview().getPixel(72, 72));
        assertEquals(Color.WHITE, preview().getPixel(96, 96));

        // on the face it lies over the logo; beside the face, on a free cell away from the logo
        decorations.binding.targetFaceSwitch.setChecked(true);
        settle();
        // Target is a bit set: the icon bit 1 was already set, and the face switch adds 256, so 1
        // | 256 = 257.
        assertEquals(257, decoration.getTarget());
        assertEquals(Color.YELLOW, preview().getPixel(96, 96));
        decorations.binding.displayModeSwitch.setChecked(true);
        settle();
        // Display mode 1 moves the decoration off (96, 96), which turns white again; the yellow
        // count above 1000 shows it is still drawn elsewhere on the preview.
        assertEquals(1, decoration.getDisplaymode());
        assertEquals(Color.WHITE, preview().getPixel(96, 96));
        assertTrue(count(preview(), Color.YELLOW) > 1000);

        // the two target switches each keep the other's bit; shuffle goes to the global settings
        decorations.binding.targetIconCheck.setChecked(false);
        // Unchecking the icon box clears only bit 1 and keeps the face bit: 257 & ~1 = 256.
        assertEquals(256, decoration.getTarget());
        decorations.binding.shuffleSwitch.setChecked(true);
        // Shuffle is a Global setting rather than a per-decoration one, and none of these switches
        // adds an entry to the decoration list.
        assertTrue(global.getShuffle_decoration());
        assertEquals(1, global.getDecorations().size());
    }

    /**
     * Serialises the value with Gson, replacing any existing file; try-with-resources closes the
     * writer so the JSON is flushed before the studio reads it.
     */
    private static void write(File file, Object value) throws Exception {
        try (FileWriter out = new FileWriter(file)) {
            out.write(new Gson().toJson(value));
        }
    }

    /**
     * Reads the current value of the studio's iconConfig state; the cast is needed because the
     * value comes back as a plain Object here.
     */
    private IconConfig config() {
        return (IconConfig) studio.iconConfig.state.getValue();
    }

    /**
     * Page and option are indexes into the studio's edit pages and their options, and the tag
     * locates the opened sheet; T is inferred from the assignment, so the wrong sheet type fails
     * there with a ClassCastException.
     */
    private <T extends Fragment> T open(int page, int option, String tag) throws Exception {
        return MainActivityTest.open(studio, page, option, tag);
    }

    private static String shapeAt(BackgroundShapeBottomSheetFragment sheet, int position) {
        // The list item's toString is the form compared with the shape string stored in the
        // config.
        return sheet.shapes.get(position).toString();
    }

    /**
     * Counts exact ARGB matches only, so blended edge pixels are not counted.
     */
    private static int count(Bitmap bitmap, int color) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int count = 0;
        for (int pixel : pixels) {
            count += pixel == color ? 1 : 0;
        }
        return count;
    }

    private Bitmap preview() {
        return MainActivityTest.preview(studio);
    }

    /**
     * Fails if the preview is pixel-identical to the previous one, then stores the new preview as
     * the baseline for the next edit.
     */
    private void assertRedrawn() {
        Bitmap now = preview();
        assertFalse(last.sameAs(now));
        last = now;
    }
}
