/*
 * Wraps a LocaleList2, built on PlatformLocales from API 24 and on ArrayLocales below it; equals,
 * hashCode and toString all defer to it.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class iu2 {
    public final LocaleList2 impl;
    /**
     * Shared value returned for null or empty tag strings.
     */
    public static final iu2 empty = create(new Locale[0]);

    public static iu2 create(Locale... list) {
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList wrapped = FileUtils.toLocaleList(list);
            return new iu2(new PlatformLocales(wrapped));
        }
        return new iu2(new ArrayLocales(list));
    }

    public static iu2 forLanguageTags(String str) {
        if (str != null && !str.isEmpty()) {
            // The -1 limit keeps trailing empty pieces, so "en-US,fr" yields two locales but
            // "en-US,fr," yields three tags.
            String[] tags = str.split(",", -1);
            int length = tags.length;
            Locale[] list = new Locale[length];
            for (int i = 0; i < length; i++) {
                list[i] = Locale.forLanguageTag(tags[i]);
            }
            return create(list);
        }
        return empty;
    }

    public iu2(LocaleList2 impl) {
        this.impl = impl;
    }

    public boolean equals(Object other) {
        return (other instanceof iu2) && this.impl.equals(((iu2) other).impl);
    }

    public int hashCode() {
        return this.impl.hashCode();
    }

    public String toString() {
        return this.impl.toString();
    }
}
