// Stand-in for the dependency-injection caching provider (obfuscated name): asks its provider
// once and hands out that instance after.
package unnamed;

public final class ps3 implements uh1 {
    private final uh1 provider;
    private Object instance;
    private boolean created;

    public ps3(uh1 provider) {
        this.provider = provider;
    }

    @Override
    public synchronized Object get() {
        if (!created) {
            instance = provider.get();
            created = true;
        }
        return instance;
    }
}
