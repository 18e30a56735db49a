/*
 * Declares scale, duration, combining, offsetting and a unit getter for measurements.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Measurement {
    float getScale();

    long getDuration();

    Measurement combine(Measurement other);

    Measurement withOffset(Function0 offset);

    AndroidVersionCheck getUnit();
}
