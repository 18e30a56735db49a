/*
 * Parses a BCP 47 language tag such as en-US into a Locale.
 */
package unnamed;

import java.util.Locale;

public abstract class LocaleUtils {
   public static Locale parseLocale(String localeTag) {
      return Locale.forLanguageTag(localeTag);
   }
}
