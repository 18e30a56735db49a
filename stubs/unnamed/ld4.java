// Stand-in for a Firebase Sessions component (obfuscated); inert, holds its dependencies.
package unnamed;

public final class ld4 {
    public final gk1 a;
    public final pk1 b;
    public final vd4 c;
    public final cf1 d;
    public final ws0 e;

    public ld4(gk1 a, pk1 b, vd4 c, cf1 d, ws0 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
