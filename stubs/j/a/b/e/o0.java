// Stand-in for j.a.b.e.o0, the recurrence-rule library's RRULE (an RFC 5545 library, not served
// here under these names): FREQ (DAILY, WEEKLY, MONTHLY, YEARLY), INTERVAL, COUNT, UNTIL, BYDAY
// (weekdays of a weekly rule) and BYMONTHDAY (days of a monthly rule); other parts are ignored.
package j.a.b.e;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import j.a.b.a;

public final class o0 {
    private static final List<String> DAYS = Arrays.asList("SU", "MO", "TU", "WE", "TH", "FR", "SA");
    final int freq;
    int interval = 1;
    int count = -1;
    long until = Long.MAX_VALUE;
    final List<Integer> byDay = new ArrayList<>();
    final List<Integer> byMonthDay = new ArrayList<>();

    public o0(String rule) throws l0 {
        int frequency = -1;
        try {
            for (String part : rule.split(";")) {
                String[] kv = part.split("=", 2);
                String key = kv[0].trim().toUpperCase(Locale.ROOT);
                String value = kv.length > 1 ? kv[1].trim().toUpperCase(Locale.ROOT) : "";
                if (key.equals("FREQ")) {
                    frequency = Arrays.asList("DAILY", "WEEKLY", "MONTHLY", "YEARLY").indexOf(value);
                } else if (key.equals("INTERVAL")) {
                    interval = Integer.parseInt(value);
                } else if (key.equals("COUNT")) {
                    count = Integer.parseInt(value);
                } else if (key.equals("UNTIL")) {
                    until = parseUntil(value);
                } else if (key.equals("BYDAY")) {
                    for (String day : value.split(",")) {
                        byDay.add(DAYS.indexOf(day.substring(day.length() - 2)) + Calendar.SUNDAY);
                    }
                } else if (key.equals("BYMONTHDAY")) {
                    for (String day : value.split(",")) {
                        byMonthDay.add(Integer.parseInt(day));
                    }
                }
            }
        } catch (RuntimeException | ParseException e) {
            throw new l0("Invalid rule: " + rule);
        }
        if (frequency < 0 || interval < 1 || byDay.contains(Calendar.SUNDAY - 1)) {
            throw new l0("Invalid rule: " + rule);
        }
        freq = new int[] {Calendar.DAY_OF_YEAR, Calendar.WEEK_OF_YEAR, Calendar.MONTH, Calendar.YEAR}[frequency];
    }

    private static long parseUntil(String value) throws ParseException {
        boolean utc = value.endsWith("Z");
        String pattern = value.length() <= 8 ? "yyyyMMdd" : "yyyyMMdd'T'HHmmss";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        if (utc) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        long time = format.parse(utc ? value.substring(0, value.length() - 1) : value).getTime();
        // A date alone lets the whole day in.
        return value.length() <= 8 ? time + 24 * 3600_000L - 1 : time;
    }

    /** The instances of the rule from the given first one on. */
    public p0 j(a start) {
        return new p0(this, start.d());
    }
}
