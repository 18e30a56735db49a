package androidx.browser.browseractions;

/** String joining helper under the short name SettingsProvider calls (not AndroidX code). */
public final class a_2 {

    public static String f(Object first, String second) {
        return first + second;
    }
}
