package com.galnerel.edit.studio;

import static com.galnerel.edit.studio.MainActivityTest.installLauncherApp;
import static com.galnerel.edit.studio.MainActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.bean.Global;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.fragment.DecorationBottomSheetFragment;
import com.galnerel.edit.studio.fragment.GlossyBottomSheetFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioGlobalEditorsTest {
    private MainActivity studio;

    /** The Global page's Glossy and Decoration options, from the studio's start. */
    @Test
    public void glossyAndDecorationEditorsChangeTheStoredConfigAndRedrawThePreview() throws Exception {
        installLauncherApp("com.example.mail", "Mail");
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "icon_studio/decoration");
        folder.mkdirs();
        Bitmap star = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        star.eraseColor(Color.YELLOW);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "star.png"))) {
            star.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        studio = (MainActivity) Start.launch("com.galnerel.edit.studio.MainActivity", "");
        settle();
        studio.findViewById(R.id.change_icon).performClick();
        settle();
        Fragment apps = studio.getSupportFragmentManager().findFragmentByTag("IconPreviewFragment");
        clickChild((RecyclerView) apps.getView().findViewById(R.id.recyclerView), 0);
        studio.sendBroadcast(new Intent("UPDATE_ICONS").setPackage(studio.getPackageName()));
        settle();
        Global global = ((IconConfig) studio.iconConfig.state.getValue()).getGlobal();

        // glossy: the sliders write opacity, radius ((progress - 100) / 100) and angle (progress - 180); the gloss is drawn
        Bitmap before = preview();
        GlossyBottomSheetFragment glossy = open(0, "GlossyBottomSheetFragment");
        glossy.binding.radiusSlider.getBinding().seekBar.setProgress(150);
        glossy.binding.angleSlider.getBinding().seekBar.setProgress(90);
        settle();
        glossy.binding.opacitySlider.getBinding().seekBar.setProgress(200);
        settle();
        assertEquals(200f, global.getGlossy().getOpacity(), 0.001f);
        assertEquals(0.5f, global.getGlossy().getRadius(), 0.001f);
        assertEquals(-90f, global.getGlossy().getAngle(), 0.001f);
        assertFalse(before.sameAs(preview()));

        // decoration: the picker lists the user's files; choosing one names the edited decoration
        DecorationBottomSheetFragment decorations = open(2, "DecorationBottomSheetFragment");
        settle();
        RecyclerView picker = decorations.binding.recyclerView;
        assertEquals(1, picker.getAdapter().getItemCount());
        before = preview();
        clickChild(picker, 0);
        Decoration decoration = global.getDecorations().get(0);
        assertEquals("star.png", decoration.getName());
        assertNotSame(before, preview());

        // the two target switches each keep the other's bit; shuffle goes to the global settings
        decorations.binding.targetFaceSwitch.setChecked(true);
        assertEquals(257, decoration.getTarget());
        decorations.binding.targetIconCheck.setChecked(false);
        assertEquals(256, decoration.getTarget());
        decorations.binding.shuffleSwitch.setChecked(true);
        assertTrue(global.getShuffle_decoration());
        assertEquals(1, global.getDecorations().size());
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(int option, String tag) throws Exception {
        Fragment page = (Fragment) ((List) studio.fragments.getValue()).get(2);
        clickChild((RecyclerView) page.getView().findViewById(R.id.recyclerView), option);
        return (T) page.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static void clickChild(RecyclerView list, int position) throws Exception {
        list.getChildAt(position).performClick();
        settle();
    }

    private Bitmap preview() {
        return ((BitmapDrawable) studio.getBinding().iconView.getDrawable()).getBitmap();
    }
}
