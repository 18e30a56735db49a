// Stand-in for Material's date picker UtcDates (obfuscated): UTC calendars and date formats.
package unnamed;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class CalendarUtils {
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private CalendarUtils() {
    }

    /** Today at 00:00 UTC. */
    public static Calendar today() {
        Calendar now = Calendar.getInstance();
        Calendar today = calendarOf(null);
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return today;
    }

    /** A UTC calendar with the fields of the given one; cleared (the epoch) when it is null. */
    public static Calendar calendarOf(Calendar source) {
        Calendar utc = Calendar.getInstance(UTC);
        if (source == null) {
            utc.clear();
        } else {
            utc.setTimeInMillis(source.getTimeInMillis());
        }
        return utc;
    }

    /** The locale's best format for the skeleton (e.g. "yMMMd"), in UTC. */
    public static android.icu.text.DateFormat skeletonFormat(Locale locale, String skeleton) {
        android.icu.text.DateFormat format = android.icu.text.DateFormat.getInstanceForSkeleton(skeleton, locale);
        format.setTimeZone(android.icu.util.TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** The locale's date format of the given style (DateFormat.FULL, MEDIUM...), in UTC. */
    public static DateFormat dateInstance(int style, Locale locale) {
        DateFormat format = DateFormat.getDateInstance(style, locale);
        format.setTimeZone(UTC);
        return format;
    }

    /**
     * Walks the pattern from start by step (1 or -1) to the first of the characters, skipping
     * quoted text; the pattern's length (or -1) when there is none.
     */
    public static int findCharIndex(String pattern, int step, int start, String characters) {
        int position = start;
        while (position >= 0 && position < pattern.length() && characters.indexOf(pattern.charAt(position)) == -1) {
            if (pattern.charAt(position) == '\'') {
                position += step;
                while (position >= 0 && position < pattern.length() && pattern.charAt(position) != '\'') {
                    position += step;
                }
            }
            position += step;
        }
        return position;
    }
}
