/*
 * Wraps an UnscopedProvider so that its value is computed once and then cached. It uses
 * double-checked locking on a volatile field, with the UNINITIALIZED sentinel marking that no
 * value is stored yet. A null result is cached like any other value, because null is not the
 * sentinel.
 */
package unnamed;

public final class DoubleCheck implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile UnscopedProvider provider;
    public volatile Object instance;

    public static Provider provider(UnscopedProvider unscopedProvider) {
        // A provider that is already a DoubleCheck is returned unchanged, so it is never wrapped
        // twice.
        if((Object) unscopedProvider instanceof DoubleCheck) {
            return (Provider)unscopedProvider;
        }
        DoubleCheck doubleCheck = new DoubleCheck();
        doubleCheck.instance = DoubleCheck.UNINITIALIZED;
        doubleCheck.provider = unscopedProvider;
        return doubleCheck;
    }

    @Override  // Provider
    public final Object get() {
        Object value = this.instance;
        if(value == DoubleCheck.UNINITIALIZED) {
            synchronized(this) {
                value = this.instance;
                // This second check runs under the lock, because another thread may have stored
                // the value while this one was waiting.
                if(value == DoubleCheck.UNINITIALIZED) {
                    value = this.provider.get();
                    Object current = this.instance;
                    // The lock is reentrant, so a nested get on this same instance inside
                    // provider.get() may already have stored a value. If that value differs, it
                    // points to a cycle, and the code throws instead of overwriting.
                    if(current != DoubleCheck.UNINITIALIZED && current != value) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + value + ". This is likely due to a circular dependency.");
                    }
                    this.instance = value;
                    // The provider is released once the value is cached. It is never called again,
                    // because instance no longer holds the sentinel.
                    this.provider = null;
                }
            }
        }
        return value;
    }
}
