/*
 * Holds the NONE constant and, on class load, builds three nested sets of feature names, each a
 * subset of the one before it.
 */
package unnamed;

/**
 * Builds the feature flag name sets; the results are not kept.
 */
public abstract class FeatureFlags {
    /**
     * Constant zero, assigned in the static initializer before the sets are built.
     */
    public static final int NONE;

    static {
        NONE = 0;
        // Twelve names; the next set keeps ten of them, leaving out 3d_wallpaper and
        // particle_effects, and the last keeps only widget_auto_refresh.
        MiscUtils2.newLinkedHashSetOf(new String[]{
                "3d_wallpaper",
                "complex_animations",
                "particle_effects",
                "lottie_animations",
                "live_wallpaper",
                "side_bar",
                "edit_mode_edit",
                "disable_all_apps",
                "widget_auto_refresh",
                "blur_effects",
                "shadow_effects",
                "news"
        });

        MiscUtils2.newLinkedHashSetOf(new String[]{
                "complex_animations",
                "lottie_animations",
                "live_wallpaper",
                "side_bar",
                "edit_mode_edit",
                "disable_all_apps",
                "widget_auto_refresh",
                "blur_effects",
                "news",
                "shadow_effects"
        });

        MiscUtils2.newLinkedHashSetOf(new String[]{
                "widget_auto_refresh"
        });
    }
}
