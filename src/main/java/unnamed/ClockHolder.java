package unnamed;

import com.weather.widget.LiuDigtalClock;

/** A clock widget as its background colour work sees it: the clock and the source of its image key. */
public final class ClockHolder {
    public final LiuDigtalClock clock;
    public final Object source;

    public ClockHolder(LiuDigtalClock clock, Object source) {
        this.clock = clock;
        this.source = source;
    }
}
