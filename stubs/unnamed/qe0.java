// Stand-in for Google Data Transport's transport (obfuscated `qe0`): b is the context its events go to.
package unnamed;

public final class qe0 {
    public final Object b;

    public qe0(vs context) {
        this.b = context;
    }
}
