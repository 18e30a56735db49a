/*
 * Holds one color scheme: a seed, five integer palettes, and lists of foreground and background
 * color options, with getters and a JSON-like toString. @Keep stops code shrinking from removing
 * or renaming the class. The no-argument constructor leaves every array and list empty and the
 * seed at 0, and no shown method changes them afterwards.
 */
package com.android.wallpaper.util;

import androidx.annotation.Keep;

import com.android.customization.model.color.ColorCustomOption;

import java.util.ArrayList;

import unnamed.PathBuilder2;
import unnamed.TextFormatting;

@Keep
public final class ColorSubScheme {
    private final int[] accent1;
    private final int[] accent2;
    private final int[] accent3;
    private final int[] neutral1;
    private final int[] neutral2;
    private final ArrayList<ColorCustomOption.ColorCustomInfo> fgColors;
    private final ArrayList<ColorCustomOption.ColorCustomInfo> bgColors;
    /**
     * The only non-final field; nothing shown assigns it, so it keeps Java's default of 0.
     */
    private int seed;

    /**
     * Using empty arrays and lists rather than null lets the getters and toString run on a fresh
     * instance without null checks.
     */
    public ColorSubScheme() {
        this.accent1 = new int[0];
        this.accent2 = new int[0];
        this.accent3 = new int[0];
        this.neutral1 = new int[0];
        this.neutral2 = new int[0];
        this.fgColors = new ArrayList<>();
        this.bgColors = new ArrayList<>();
    }

    private static final CharSequence formatAccent1(int value) {
        return ",";
    }

    private static final CharSequence formatAccent2(int value) {
        return ",";
    }

    private static final CharSequence formatAccent3(int value) {
        return ",";
    }

    private static final CharSequence formatNeutral1(int value) {
        return ",";
    }

    private static final CharSequence formatNeutral2(int value) {
        return ",";
    }

    /**
     * Returns the stored array itself, not a copy, so a caller's writes change this scheme.
     */
    public final int[] getAccent1() {
        return this.accent1;
    }

    public final int[] getAccent2() {
        return this.accent2;
    }

    public final int[] getAccent3() {
        return this.accent3;
    }

    public final ArrayList<ColorCustomOption.ColorCustomInfo> getBgColors() {
        return this.bgColors;
    }

    public final ArrayList<ColorCustomOption.ColorCustomInfo> getFgColors() {
        return this.fgColors;
    }

    public final int[] getNeutral1() {
        return this.neutral1;
    }

    public final int[] getNeutral2() {
        return this.neutral2;
    }

    public final int getSeed() {
        return this.seed;
    }

    @Override
    public String toString() {
        StringBuilder accent1Text = new StringBuilder();
        // count is reset before each palette, and the separator goes before every element except
        // the first. A two-element array gives the first helper result, ", ", then the second, and
        // an empty array gives empty text.
        int count = 0;
        for (int color : this.accent1) {
            if (++count > 1) {
                accent1Text.append(", ");
            }
            accent1Text.append(formatAccent1(color));
        }
        StringBuilder accent2Text = new StringBuilder();
        count = 0;
        for (int color : this.accent2) {
            if (++count > 1) {
                accent2Text.append(", ");
            }
            accent2Text.append(formatAccent2(color));
        }
        StringBuilder accent3Text = new StringBuilder();
        count = 0;
        for (int color : this.accent3) {
            if (++count > 1) {
                accent3Text.append(", ");
            }
            accent3Text.append(formatAccent3(color));
        }
        StringBuilder neutral1Text = new StringBuilder();
        count = 0;
        for (int color : this.neutral1) {
            if (++count > 1) {
                neutral1Text.append(", ");
            }
            neutral1Text.append(formatNeutral1(color));
        }
        StringBuilder neutral2Text = new StringBuilder();
        count = 0;
        for (int color : this.neutral2) {
            if (++count > 1) {
                neutral2Text.append(", ");
            }
            neutral2Text.append(formatNeutral2(color));
        }
        // Each key line carries a newline and 16 spaces of indentation, and the closing text ends
        // with a brace line and a trailing indent, before the whole string goes through
        // TextFormatting.trimIndent.
        StringBuilder builder = new StringBuilder("{\n                \"seed\":");
        builder.append(this.seed);
        builder.append(",\n                \"accent1\":[");
        builder.append(accent1Text.toString());
        builder.append("],\n                \"accent2\":[");
        PathBuilder2.appendAll(builder, accent2Text.toString(), "],\n                \"accent3\":[",
                accent3Text.toString(), "],\n                \"neutral1\":[");
        PathBuilder2.appendAll(builder, neutral1Text.toString(), "],\n                \"neutral2\":[",
                neutral2Text.toString(), "],\n                \"fgColors\":");
        // The two lists are appended through ArrayList.toString, which wraps the elements' own
        // toString results in square brackets separated by ", ".
        return TextFormatting.trimIndent(builder.append(this.fgColors).append(",\n                \"bgColors\":")
                .append(this.bgColors).append("\n            }\n        ").toString());
    }
}
