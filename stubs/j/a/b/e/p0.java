// Stand-in for j.a.b.e.p0, the recurrence-rule library's iterator (an RFC 5545 library, not
// served here under these names): a rule's instances in time order, from its first one on.
package j.a.b.e;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import j.a.b.a;

public final class p0 {
    /** Periods looked at without finding an instance before the rule counts as ended. */
    private static final int MAX_EMPTY_PERIODS = 1000;
    private final o0 rule;
    private final long start;
    /** How many periods (of the rule's interval) have been looked at. */
    private int periods;
    private final ArrayDeque<Long> pending = new ArrayDeque<>();
    private int emitted;
    private boolean ended;

    p0(o0 rule, long start) {
        this.rule = rule;
        this.start = start;
    }

    /** Skips the instances before the given time. */
    public void a(long time) {
        while (b() && pending.peek() < time) {
            c();
        }
    }

    /** Whether another instance follows. */
    public boolean b() {
        for (int empty = 0; pending.isEmpty() && !ended && empty < MAX_EMPTY_PERIODS; empty++) {
            // Counted from the first instance each time, so that months of other lengths don't shift it.
            Calendar period = Calendar.getInstance();
            period.setTimeInMillis(start);
            period.add(rule.freq, periods++ * rule.interval);
            List<Long> candidates = candidates(period);
            Collections.sort(candidates);
            for (long candidate : candidates) {
                if (candidate >= start) {
                    pending.add(candidate);
                }
            }
        }
        if (!pending.isEmpty() && (pending.peek() > rule.until || (rule.count >= 0 && emitted >= rule.count))) {
            ended = true;
            pending.clear();
        }
        return !pending.isEmpty();
    }

    /** The next instance. */
    public a c() {
        if (!b()) {
            throw new IllegalStateException("No more instances");
        }
        emitted++;
        return new a(pending.poll());
    }

    private List<Long> candidates(Calendar period) {
        List<Long> list = new ArrayList<>();
        Calendar day = (Calendar) period.clone();
        if (rule.freq == Calendar.WEEK_OF_YEAR && !rule.byDay.isEmpty()) {
            for (int weekday : rule.byDay) {
                day.setTimeInMillis(period.getTimeInMillis());
                day.add(Calendar.DAY_OF_MONTH, (weekday - period.get(Calendar.DAY_OF_WEEK) + 7) % 7);
                list.add(day.getTimeInMillis());
            }
        } else if (rule.freq == Calendar.MONTH && !rule.byMonthDay.isEmpty()) {
            for (int monthDay : rule.byMonthDay) {
                int max = period.getActualMaximum(Calendar.DAY_OF_MONTH);
                int dayOfMonth = monthDay > 0 ? monthDay : max + monthDay + 1;
                if (dayOfMonth >= 1 && dayOfMonth <= max) {
                    day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    list.add(day.getTimeInMillis());
                }
            }
        } else if (rule.freq == Calendar.MONTH || rule.freq == Calendar.YEAR) {
            // A month without the first instance's day (the 31st, 29 February) has no instance.
            Calendar first = Calendar.getInstance();
            first.setTimeInMillis(start);
            if (period.get(Calendar.DAY_OF_MONTH) == first.get(Calendar.DAY_OF_MONTH)) {
                list.add(period.getTimeInMillis());
            }
        } else {
            list.add(period.getTimeInMillis());
        }
        return list;
    }
}
