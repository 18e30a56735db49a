/*
 * A shared stateless factory that wraps a TextLocale in a new SegmentFinderImpl on every create
 * call.
 */
package unnamed;

import android.text.SegmentFinder;

public final class SegmentFinderFactory {

    public static final SegmentFinderFactory INSTANCE = new SegmentFinderFactory();

    public SegmentFinderFactory() {
    }

    public final SegmentFinder create(TextLocale textLocale) {
        return new SegmentFinderImpl(textLocale);
    }
}
