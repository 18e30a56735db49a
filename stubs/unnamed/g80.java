// Stand-in for AppCompat's cascading-menu entry (obfuscated name): one open menu (b) of a
// cascade.
package unnamed;

public final class g80 {
    public final r13 b;

    public g80(r13 menu) {
        this.b = menu;
    }
}
