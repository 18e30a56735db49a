package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Keys of the custom colour group (prefs "custom_color_group_prefs": the three foregrounds and the
 * background), and the icon studio's folders under the app's external files.
 */
public final class CustomColorPrefKeys {
    public static final String[] KEYS = {"custom_color_fg1", "custom_color_fg2", "custom_color_fg3", "custom_color_bg"};

    private CustomColorPrefKeys() {
    }

    private static String studioDir(Context context) {
        File external = context.getExternalFilesDir(null);
        return (external != null ? external.getAbsolutePath() : null) + "/icon_studio/";
    }

    /** The folder of an icon pack made in the studio (icon_studio/iconpack/name). */
    public static String iconPackPath(Context context, String iconPackName) {
        return studioDir(context) + "iconpack/" + iconPackName;
    }

    /** The folder a saved studio config keeps its files in (icon_studio/configs/title). */
    public static String titlePath(Context context, String title) {
        return studioDir(context) + "configs/" + title;
    }

    /** The spec's default pair: the argument values from key on (first, then second), made current. */
    public static ValuePair defaultPair(ThemeSpec theme, int key) {
        return apply(new ValuePair(new PairEntry(theme.args.getInt(key)), new PairEntry(theme.args.getInt(key + 1)), false), theme);
    }

    /** The adjusted side moved to its argument value (0 first, 1 second); the same entry when it is there already. */
    public static PairEntry adjust(ThemeSpec theme, OperationArgs args, PairEntry entry) {
        int target = args.getInt(theme.adjustFirst ? 0 : 1);
        return entry.value == target ? entry : new PairEntry(target);
    }

    /** Makes the pair the spec's current one. */
    public static ValuePair apply(ValuePair pair, ThemeSpec theme) {
        theme.pair = pair;
        return pair;
    }

    /** The provider key of a view model class (the default key plus its canonical name). */
    public static String toKey(ModelClass modelClass) {
        return "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.jClass.getCanonicalName();
    }
}
