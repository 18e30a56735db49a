/*
 * Static pass-throughs to the TextView auto-size and font-variation methods, which exist from API
 * level 26, so callers must run on 26 or newer.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewCompatHelper {
    public static int getAutoSizeStepGranularity(TextView textview) {
        return textview.getAutoSizeStepGranularity();
    }

    public static void setAutoSizeUniform(TextView textview, int minTextSize, int maxTextSize, int stepTextSize, int unit) {
        textview.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, stepTextSize, unit);
    }

    public static void setAutoSizePresets(TextView textview, int[] presetSizes, int unit) {
        textview.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
    }

    public static boolean setFontVariation(TextView textview, String fontVariationSettings) {
        // Returns the platform's boolean result unchanged.
        return textview.setFontVariationSettings(fontVariationSettings);
    }
}
