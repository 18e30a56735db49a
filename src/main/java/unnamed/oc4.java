/*
 * Wraps an nc4 as its nullable form. The name gains a trailing '?', c() always reports true, and
 * every other query goes to the wrapped instance. The set returned by b is built once at
 * construction from the original. Equality and hashing depend only on the wrapped instance, so
 * wrappers of equal originals are equal.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class oc4 implements nc4, y50 {
    public final nc4 delegate;
    public final String nullableName;
    public final Set elementNames;

    public oc4(nc4 original) {
        // getClass rejects a null original with NullPointerException before any field is set.
        original.getClass();
        this.delegate = original;
        // For example, an original named "Foo" yields "Foo?".
        this.nullableName = original.a() + '?';
        this.elementNames = MiscUtils2.toHashSet(original);
    }

    @Override  // unnamed.nc4
    public final String a() {
        return this.nullableName;
    }

    @Override  // unnamed.y50
    public final Set b() {
        return this.elementNames;
    }

    @Override  // unnamed.nc4
    public final boolean c() {
        return true;
    }

    @Override  // unnamed.nc4
    public final int d(String s) {
        s.getClass();
        return this.delegate.d(s);
    }

    @Override  // unnamed.nc4
    public final BitmapUtils e() {
        return this.delegate.e();
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof oc4 && hd2.i(this.delegate, ((oc4)other).delegate);
    }

    @Override  // unnamed.nc4
    public final int f() {
        return this.delegate.f();
    }

    @Override  // unnamed.nc4
    public final String g(int index) {
        return this.delegate.g(index);
    }

    @Override  // unnamed.nc4
    public final List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override  // unnamed.nc4
    public final List h(int index) {
        return this.delegate.h(index);
    }

    @Override
    public final int hashCode() {
        // Multiplying by 31 stays consistent with equals and differs from the original's own hash
        // unless that hash is 0.
        return this.delegate.hashCode() * 0x1F;
    }

    @Override  // unnamed.nc4
    public final nc4 i(int index) {
        return this.delegate.i(index);
    }

    @Override  // unnamed.nc4
    public final boolean isInline() {
        return this.delegate.isInline();
    }

    @Override  // unnamed.nc4
    public final boolean j(int index) {
        return this.delegate.j(index);
    }

    @Override
    public final String toString() {
        // Uses the original's toString, not its a() name, followed by '?'.
        return this.delegate + "?";
    }
}
