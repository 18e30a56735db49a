package launcher.pie.launcher.fontdata;

import android.content.Context;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import java.io.File;

/**
 * The font the user chose for icon labels (a SelfFontBean's font file and style), kept in the
 * default preferences as pref_font_path and pref_font_style.
 */
public final class UserFonts {
    private UserFonts() {
    }

    /** The chosen font, or null for the system font (none chosen, or its file is gone). */
    public static Typeface getTypefaceFromPref(Context context) {
        String path = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_font_path", "");
        if (path.isEmpty() || !new File(path).isFile()) {
            return null;
        }
        try {
            return Typeface.createFromFile(path);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The chosen style (Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC). */
    public static int getTypefaceStyleFromPref(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_font_style", Typeface.NORMAL);
    }
}
