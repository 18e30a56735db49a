/*
 * Models a custom colour set for the icon colour picker. Each ColorCustomInfo describes one fill
 * as a type plus colours, with gradient parameters and defaults matching Kotlin's default-argument
 * constructors. The option keeps background and foreground fill lists, a tag, an icon pack name
 * and a list of child options. It reports "custom" as its source, and its tile shows backgrounds
 * before foregrounds.
 */
package com.android.customization.model.color;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import launcher.pie.launcher.R;

import unnamed.PaletteStyle;

/**
 * A colour set of the icon colour picker: the colours of the icons' foregrounds and backgrounds,
 * the icon pack it goes with, and the sets shown under it as its children.
 */
public class ColorCustomOption extends ColorOption {

    /**
     * One colour fill: a plain colour ("color_normal", "color_source", "color_random",
     * "color_custom", "color_normal_gray") or a "line_gradient" / "radial_gradient" over colors.
     */
    public static class ColorCustomInfo {
        private final String type;
        private int[] colors;
        private final String name;
        private final String image;
        private float[] positions;
        private final int angle;
        private final float xOffset;
        private final float yOffset;
        private final float radial;
        private final String source;

        public ColorCustomInfo(String type, int[] colors, String name, String image, float[] positions,
                int angle, float xOffset, float yOffset, float radial, String source) {
            this.type = type;
            this.colors = colors;
            this.name = name;
            this.image = image;
            this.positions = positions;
            this.angle = angle;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            this.radial = radial;
            this.source = source;
        }

        /** Kotlin's default-argument form: each set bit of mask takes that parameter's default. */
        public ColorCustomInfo(String type, int[] colors, String name, String image, float[] positions,
                int angle, float xOffset, float yOffset, float radial, String source, int mask,
                DefaultConstructorMarker marker) {
            // Bits 1 and 2 (type, colors) are never defaulted. Each higher bit replaces one later
            // parameter: for example, mask 68 (4 | 64) gives name null and xOffset 0.5, and keeps
            // the rest as passed.
            this(type, colors, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? null : image,
                    (mask & 16) != 0 ? null : positions, (mask & 32) != 0 ? 0 : angle,
                    (mask & 64) != 0 ? 0.5f : xOffset, (mask & 128) != 0 ? 0.5f : yOffset,
                    (mask & 256) != 0 ? 1.0f : radial, (mask & 512) != 0 ? null : source);
        }

        public String getType() {
            return type;
        }

        public int[] getColors() {
            return colors;
        }

        public void setColors(int[] colors) {
            this.colors = colors;
        }

        /** The colours as "#aarrggbb" strings, in order. */
        public String[] getColorHex() {
            String[] hex = new String[colors.length];
            for (int i = 0; i < colors.length; i++) {
                // %08x prints the int's 32 bits as eight lowercase hex digits, so a negative ARGB
                // value still comes out whole, alpha first: 0xFFFF0000 becomes "#ffff0000".
                hex[i] = String.format("#%08x", colors[i]);
            }
            return hex;
        }

        public float[] getPositions() {
            return positions;
        }

        public void setPositions(float[] positions) {
            this.positions = positions;
        }

        public int getAngle() {
            return angle;
        }

        public float getXOffset() {
            return xOffset;
        }

        public float getYOffset() {
            return yOffset;
        }

        public float getRadial() {
            return radial;
        }
    }

    private final ArrayList<ColorCustomInfo> foregroundColors;
    private final ArrayList<ColorCustomInfo> backgroundColors;
    private String tag;
    private String iconpack_name;
    private final ArrayList<ColorOption> colorOptionsChilds = new ArrayList<>();

    public ColorCustomOption(ArrayList<ColorCustomInfo> foregroundColors, ArrayList<ColorCustomInfo> backgroundColors,
            String title, String tag, String iconpack_name) {
        // A custom set has no theme overlay packages, so the package map starts empty; it is never
        // the default, and it uses TONAL_SPOT at index 0.
        super(title, new HashMap<>(), false, PaletteStyle.TONAL_SPOT, 0);
        this.foregroundColors = foregroundColors;
        this.backgroundColors = backgroundColors;
        this.tag = tag;
        this.iconpack_name = iconpack_name;
    }

    /** Kotlin's default-argument form: bits 8 and 16 of mask leave tag and iconpack_name unset. */
    public ColorCustomOption(ArrayList<ColorCustomInfo> foregroundColors, ArrayList<ColorCustomInfo> backgroundColors,
            String title, String tag, String iconpack_name, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 are not checked, so the fill lists and title always pass through. For
        // example, mask 24 sets both tag and iconpack_name to null.
        this(foregroundColors, backgroundColors, title, (mask & 8) != 0 ? null : tag,
                (mask & 16) != 0 ? null : iconpack_name);
    }

    public ArrayList<ColorCustomInfo> getForegroundColors() {
        return foregroundColors;
    }

    public ArrayList<ColorCustomInfo> getBackgroundColors() {
        return backgroundColors;
    }

    public List<ColorOption> getColorOptionsChilds() {
        return colorOptionsChilds;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getIconpack_name() {
        return iconpack_name;
    }

    public void setIconpack_name(String iconpack_name) {
        this.iconpack_name = iconpack_name;
    }

    /** The swatches show the background first, then the foregrounds, each by its first colour. */
    @Override
    public void bindThumbnailTile(View view) {
        // Background fills come first, so with one background and two foregrounds, swatch 0 shows
        // the background, swatches 1 and 2 the foregrounds, and swatch 3 is hidden.
        ArrayList<ColorCustomInfo> fills = new ArrayList<>(backgroundColors);
        fills.addAll(foregroundColors);
        for (int i = 0; i < mPreviewColorIds.length; i++) {
            ImageView swatch = view.findViewById(mPreviewColorIds[i]);
            // A layout may lack some of the four preview ids; those are skipped instead of
            // failing.
            if (swatch == null) continue;
            if (i < fills.size() && fills.get(i).getColors().length > 0) {
                swatch.setVisibility(View.VISIBLE);
                // mutate() gives this swatch its own drawable state, so the tint does not spread
                // to other views sharing the same drawable; only the fill's first colour is shown,
                // even for gradients.
                swatch.getDrawable().mutate().setColorFilter(fills.get(i).getColors()[0], PorterDuff.Mode.SRC_IN);
            } else {
                // Swatches beyond the number of fills, or whose fill has an empty colour array,
                // are hidden.
                swatch.setVisibility(View.GONE);
            }
        }
        view.setContentDescription(mTitle);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.color_option;
    }

    @Override
    public String getSource() {
        // Always "custom", whatever the fills contain.
        return "custom";
    }
}
