// Stand-in for a Firebase Sessions component (obfuscated); inert, holds its dependencies.
package unnamed;

public final class fx3 {
    public final e05 a;
    public final pk1 b;
    public final jl c;
    public final gx3 d;
    public final he4 e;

    public fx3(e05 a, pk1 b, jl c, gx3 d, he4 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
