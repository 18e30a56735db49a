/*
 * Wraps an Android KeyEvent as a value object whose equality, hash and text form all come from the
 * wrapped event; hashCode dereferences the event, so it is expected to be non-null.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventWrapper {
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent nativeKeyEvent) {
        super();
        this.nativeKeyEvent = nativeKeyEvent;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof KeyEventWrapper && Intrinsics.areEqual(this.nativeKeyEvent, ((KeyEventWrapper)other).nativeKeyEvent);
    }

    @Override
    public final int hashCode() {
        return this.nativeKeyEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ')';
    }
}
