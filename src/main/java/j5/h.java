package j5;

import android.icu.text.Transliterator;

/**
 * Turns a title into Latin letters for sorting (Chinese characters to pinyin), through ICU's
 * Han-Latin transliteration; one shared instance.
 */
public final class h {
    private static h sInstance;
    private final Transliterator mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized h c() {
        if (sInstance == null) {
            sInstance = new h();
        }
        return sInstance;
    }

    public String b(String text) {
        return mTransliterator.transliterate(text);
    }
}
