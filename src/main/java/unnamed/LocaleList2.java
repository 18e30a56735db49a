/*
 * Declares a locale list with indexed get, size and isEmpty, plus a tag string and an untyped
 * value.
 */
package unnamed;

import java.util.Locale;

public interface LocaleList2 {
    String tag();

    Object value();

    Locale get(int index);

    boolean isEmpty();

    int size();
}
