/*
 * Iterates over the positions of stringValue.a and yields each index as a new zzas holding its
 * decimal text. For a value of length 3 it yields "0", "1" and "2"; the length is read again on
 * every call.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzas;

import java.util.Iterator;

public final class CharIndexIterator implements Iterator {
    public final zzas stringValue;
    public int position;

    public CharIndexIterator(zzas zzas) {
        this.stringValue = zzas;
        this.position = 0;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.stringValue.a.length();
    }

    @Override
    public final Object next() {
        int p;
        // Past the last position the call goes to Errors.throwNoSuchElement instead of producing a
        // value.
        if (this.position < this.stringValue.a.length()) {
            p = this.position;
            this.position = p + 1;
            return new zzas(String.valueOf(p));
        }
        Errors.throwNoSuchElement();
        return null;
    }
}
