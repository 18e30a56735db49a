/*
 * Double-typed flag bound to a name and a zzph store. parse turns stored text into a Double, set
 * caches the value in a volatile field, get boxes it back, and the default is -3.0.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzph;

public final class DoubleFlagValue extends FlagValue {
    public DoubleFlagValue(String str, zzph store) {
        super(str, store);
    }

    @Override
    public final Object defaultValue() {
        return -3.0d;
    }

    @Override
    public final Object parse(String str) {
        // Throws NumberFormatException for text that is not a number and NullPointerException for
        // null.
        return Double.parseDouble(str);
    }

    /**
     * Volatile, so a value written by set on one thread is seen by get on any other.
     */
    public volatile double value;

    @Override
    public final void set(Object obj) {
        // A non-Double argument throws ClassCastException; null throws NullPointerException on
        // unboxing.
        this.value = ((Double) obj).doubleValue();
    }

    @Override
    public final Object cast(Object obj) {
        return (Double) obj;
    }

    @Override
    public final Object get() {
        return Double.valueOf(this.value);
    }
}
