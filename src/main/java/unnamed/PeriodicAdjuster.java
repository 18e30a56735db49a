/*
 * Each query adds offset to the time, wraps the result into one period and passes it to the k95
 * delegate. Once the shifted time passes the first period, the start value handed to the delegate
 * is its own value at the end of a period.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Wraps a delegate so that its interval repeats over and over.
 */
public final class PeriodicAdjuster implements j95 {
    public final Object delegate;
    public final long period;
    /**
     * Added to the play time so that the period can begin at an offset.
     */
    public final long offset;

    public PeriodicAdjuster(k95 timeSource) {
        this.delegate = timeSource;
        // Example: f() of 300 and h() of 100 give a period of 400,000,000.
        this.period = (timeSource.f() + timeSource.h()) * 1000000L;
        this.offset = 0L;
    }

    public PeriodicAdjuster(long period, long offset, TimeUnit timeUnit) {
        this.period = period;
        this.offset = offset;
        this.delegate = timeUnit;
    }

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public hg b(long timeDelta, hg last, hg lastRaw, hg raw) {
        return ((k95) this.delegate).b(this.wrapTime(timeDelta), last, lastRaw, this.periodStartValue(timeDelta, last, raw, lastRaw));
    }

    public long wrapTime(long timeDelta) {
        long l2 = timeDelta + this.offset;
        if (l2 <= 0L) {
            return 0L;
        }
        // Period must be nonzero since it is a divisor. Example: period 400, offset 0 and
        // timeDelta 1000 give 1000 minus 2 times 400, which is 200.
        return l2 - l2 / this.period * this.period;
    }

    public hg periodStartValue(long timeDelta, hg last, hg lastRaw, hg raw) {
        // Before the first period ends, lastRaw is used as the start value unchanged.
        if (this.offset + timeDelta > this.period) {
            return ((k95) this.delegate).b(this.period - this.offset, last, raw, lastRaw);
        }
        return lastRaw;
    }

    @Override
    public hg i(long timeDelta, hg last, hg lastRaw, hg raw) {
        return ((k95) this.delegate).i(this.wrapTime(timeDelta), last, lastRaw, this.periodStartValue(timeDelta, last, raw, lastRaw));
    }

    @Override
    public hg j(hg last, hg lastRaw, hg raw) {
        return this.b(Long.MAX_VALUE, last, lastRaw, raw);
    }

    @Override
    public long k(hg last, hg lastRaw, hg raw) {
        // Reporting Long.MAX_VALUE makes the repetition endless.
        return Long.MAX_VALUE;
    }
}
