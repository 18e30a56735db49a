// Stand-in for Firebase components' OptionalProvider (obfuscated `sf3`): a provider set at most once later;
// until then b is the empty marker d, and the handler a waits for it.
package unnamed;

public final class sf3 implements qs3 {
    /** The provider that is not set yet: gives null. */
    public static final qs3 d = () -> null;

    public c21 a;
    public qs3 b;

    public sf3(c21 handler, qs3 provider) {
        this.a = handler;
        this.b = provider;
    }

    @Override
    public Object get() {
        return b.get();
    }
}
