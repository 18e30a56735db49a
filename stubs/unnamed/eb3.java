// Stand-in for the dependency-injection instance factory (obfuscated name): a provider of one
// given instance (a).
package unnamed;

public final class eb3 implements uh1 {
    public final Object a;

    public eb3(Object instance) {
        this.a = instance;
    }

    @Override
    public Object get() {
        return a;
    }
}
