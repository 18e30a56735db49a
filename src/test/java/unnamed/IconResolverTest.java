/*
 * Robolectric tests render icons through IconResolver.createIcon from a red ColorDrawable and an
 * IconConfig edited per test, then read single pixels of the returned bitmap to check the
 * background shape, fill, stroke, shadows, the logo and the texture. setUp makes a new resolver
 * and config before each test, so edits never carry over between tests; within a test, each change
 * stacks on the ones before it. Two tests also use the resolver's component mappings and
 * sub-configs written to external storage.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.robolectric.RuntimeEnvironment;

import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.bean.SubConfigs;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconResolverTest {
    private Context context;
    private IconResolver resolver;
    private IconConfig config;
    private final ComponentName other = new ComponentName("com.example", "com.example.Main");

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        resolver = new IconResolver(context);
        // The resolver is prepared once per test, before any icon is made.
        resolver.prepare(context);
        config = new IconConfig("", null, null, null, null, 30, null);
    }

    private Bitmap icon(ComponentName component) {
        // Every icon starts from a plain red drawable with no sub-configs, so a red pixel marks
        // the logo and any other colour comes from the config.
        return resolver.createIcon(context, new ColorDrawable(Color.RED), component, false, config, new ArrayList<>());
    }

    private static ColorInfo color(String hex) {
        // The hex code sits in a mutable list so tests can add a second stop or replace the first
        // one.
        return new ColorInfo(0, null, new ArrayList<>(Arrays.asList(hex)), null, 0, 0, 0, 0, 0, 507, null);
    }

    @Test
    public void defaultConfigDrawsWhiteCircleUnderTheLogoThePackMaps() {
        Bitmap own = icon(other);
        // With the default config the corner stays transparent, the top of the circle is white and
        // the centre shows the red logo.
        assertEquals(0, Color.alpha(own.getPixel(4, 4)));
        assertEquals(Color.WHITE, own.getPixel(96, 12));
        assertEquals(Color.RED, own.getPixel(96, 96));

        ComponentName mapped = ComponentName.unflattenFromString("launcher.pie.launcher/com.galnerel.edit.studio.MainActivity");
        assertEquals(Arrays.asList("ic_launcher_foreground"), resolver.getMappings().get(mapped.toString()));
        // For a mapped component the centre takes the mapped logo's green instead of the
        // drawable's red.
        assertEquals(Color.rgb(0x2e, 0x7d, 0x32), icon(mapped).getPixel(96, 96));
    }

    @Test
    public void backgroundShapeFillShadowAndStrokeShowInTheIcon() {
        config.getBackground().setShape("ios_roundsq");
        config.getBackground().setFill(color("#FF0000FF"));
        assertEquals(Color.BLUE, icon(other).getPixel(20, 20));

        config.getBackground().setShape("circle");
        config.getBackground().setSize(0.75f);
        // Shrinking the circle to 0.75 leaves this top point outside it until the stroke of width
        // 0.1 reaches it.
        assertEquals(0, Color.alpha(icon(other).getPixel(96, 18)));
        config.getBackground().getStroke().setEnabled(true);
        config.getBackground().getStroke().setWidth(0.1f);
        assertEquals(Color.BLACK, icon(other).getPixel(96, 18));

        config.getBackground().getStroke().setEnabled(false);
        config.getBackground().getShadow().setEnabled(true);
        config.getBackground().getShadow().setOpacity(255);
        config.getBackground().getShadow().setOffsetY(0.1f);
        // An enabled shadow moved down leaves the top point clear but darkens the point below the
        // shape; with the stroke on and inStroke set, the expected shadow reaches lower still.
        assertEquals(0, Color.alpha(icon(other).getPixel(96, 18)));
        assertEquals(Color.BLACK, icon(other).getPixel(96, 180));
        config.getBackground().getStroke().setEnabled(true);
        config.getBackground().getShadow().setInStroke(true);
        assertEquals(Color.BLACK, icon(other).getPixel(96, 188));
        config.getBackground().getStroke().setEnabled(false);

        config.getBackground().getInnerShadow().setEnabled(true);
        config.getBackground().getInnerShadow().setOffsetY(0.05f);
        // The inner shadow darkens the fill near the top edge, so the blue channel there falls
        // below 200.
        int edge = icon(other).getPixel(96, 28);
        assertTrue(Color.blue(edge) < 200);
    }

    @Test
    public void logoColourSizeAndEffectsShowInTheIcon() {
        config.getLogo().getColors().add(color("#FF00FF00"));
        assertEquals(Color.GREEN, icon(other).getPixel(96, 96));

        // A smaller logo shifted right leaves the centre showing the white background and puts the
        // green logo at (144, 96).
        config.getLogo().setSize(0.3f);
        config.getLogo().getOffset().setDx(0.25f);
        Bitmap moved = icon(other);
        assertEquals(Color.WHITE, moved.getPixel(96, 96));
        assertEquals(Color.GREEN, moved.getPixel(144, 96));

        config.getLogo().getLongShadow().setEnabled(true);
        config.getLogo().getLongShadow().setOpacity(255);
        config.getLogo().getLongShadow().setAngle(90);
        // A fully opaque long shadow at angle 90 is expected straight below the moved logo.
        assertEquals(Color.BLACK, icon(other).getPixel(144, 140));

        config.getLogo().getStroke().setEnabled(true);
        // Replacing the stroke fill's first hex code makes the ring above the logo magenta.
        config.getLogo().getStroke().getFill().getHexCode().set(0, "#FFFF00FF");
        assertEquals(Color.MAGENTA, icon(other).getPixel(144, 96 - 34));
    }

    @Test
    public void gradientFillsFollowTheirType() {
        ColorInfo fill = color("#FFFF0000");
        fill.getHexCode().add("#FF0000FF");
        // With type 1 the fill runs from red at the left edge to blue at the right; type 2 is then
        // expected to put blue at a corner and red near the centre.
        fill.setType(1);
        config.getBackground().setShape("square");
        config.getBackground().setFill(fill);
        Bitmap linear = icon(other);
        assertTrue(Color.red(linear.getPixel(4, 96)) > 200 && Color.blue(linear.getPixel(188, 96)) > 200);

        // The 0.1 logo keeps the red drawable off the sampled points.
        config.getLogo().setSize(0.1f);
        fill.setType(2);
        Bitmap radial = icon(other);
        assertTrue(Color.blue(radial.getPixel(30, 30)) > 200 && Color.red(radial.getPixel(96, 60)) > 128);
    }

    @Test
    public void bundledDefaultConfigLoadsAndRenders() throws Exception {
        // The bundled asset replaces the whole config, so none of setUp's values remain.
        config = new Gson().fromJson(new InputStreamReader(context.getAssets().open("config.json")), IconConfig.class);
        Bitmap bitmap = icon(other);
        assertEquals(Color.WHITE, bitmap.getPixel(96, 96));
        assertTrue(Color.blue(bitmap.getPixel(96, 20)) > 200 && Color.red(bitmap.getPixel(96, 20)) < 120);
        assertEquals(0, Color.alpha(bitmap.getPixel(2, 2)));
    }

    @Test
    public void textureLiesOverItsTargetsOnly() {
        config.getLogo().setSize(0.1f);
        config.getGlobal().getTexture().setEnabled(true);
        // With target 256 the sampled point stays white; with target 1 it is tinted red, so the
        // texture covers only the parts its target selects.
        config.getGlobal().getTexture().setTarget(256);
        assertEquals(Color.WHITE, icon(other).getPixel(45, 45));
        config.getGlobal().getTexture().setTarget(1);
        int dot = icon(other).getPixel(45, 45);
        assertTrue(Color.red(dot) > 180 && Color.green(dot) < 80);
    }

    @Test
    public void appWithASubConfigIsDrawnByIt() throws Exception {
        // The resolver's title names the folder under icon_studio/configs where the sub-config
        // file is looked up.
        resolver.title = "Pack";
        File dir = new File(context.getExternalFilesDir(null), "icon_studio/configs/Pack");
        dir.mkdirs();
        IconConfig own = new IconConfig();
        own.getBackground().getFill().getHexCode().set(0, "#FFFF0000");
        // The sub-config's file name matches the one given in the SubConfigs entry for
        // ic_launcher_foreground.
        try (FileWriter writer = new FileWriter(new File(dir, "sub_configs_ic_launcher_foreground.json"))) {
            writer.write(new Gson().toJson(own));
        }
        ArrayList<SubConfigs> subs = new ArrayList<>();
        subs.add(new SubConfigs("ic_launcher_foreground", "sub_configs_ic_launcher_foreground.json"));
        ComponentName mapped = ComponentName.unflattenFromString("launcher.pie.launcher/com.galnerel.edit.studio.MainActivity");
        // Only the component mapped to ic_launcher_foreground is drawn with the red sub-config;
        // the other app keeps the main config's white background.
        assertEquals(Color.RED, resolver.createIcon(context, new ColorDrawable(Color.RED), mapped, false, config, subs).getPixel(96, 12));
        assertEquals(Color.WHITE, resolver.createIcon(context, new ColorDrawable(Color.RED), other, false, config, subs).getPixel(96, 12));
    }
}
