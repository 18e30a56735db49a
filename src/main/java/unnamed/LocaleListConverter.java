/*
 * Turns a LocaleCollection into platform locale lists, keeping item order. Each method copies
 * every item's locale into a Locale array: one wraps the array through LocaleListHelper and
 * returns it as an opaque Object, the other builds an android LocaleList and hands it to a
 * TextLocaleTarget.
 */
package unnamed;

import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class LocaleListConverter {
    public static final LocaleListConverter INSTANCE = new LocaleListConverter();

    public final Object createLocaleList(LocaleCollection localeCollection) {
        // The list is presized through collectionSizeOrDefault, and an empty collection yields an
        // empty array.
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(10, localeCollection));
        for (LocaleItem item : (List<LocaleItem>) localeCollection.locales) {
            list.add(item.locale);
        }
        Locale[] locales = (Locale[]) list.toArray(new Locale[0]);
        return LocaleListHelper.wrap(LocaleListHelper.localeListOf(Arrays.copyOf(locales, locales.length)));
    }

    public final void applyTextLocales(TextLocaleTarget target, LocaleCollection localeCollection) {
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(10, localeCollection));
        for (LocaleItem item : (List<LocaleItem>) localeCollection.locales) {
            list.add(item.locale);
        }
        Locale[] locales = (Locale[]) list.toArray(new Locale[0]);
        Locale[] localesCopy = Arrays.copyOf(locales, locales.length);
        target.setTextLocales(new LocaleList(localesCopy));
    }
}
