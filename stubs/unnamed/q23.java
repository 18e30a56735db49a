// Stand-in for AppCompat's menu-presenter callback (obfuscated name; AppCompat is not served as a
// jar): told when a menu closes (a) and when a submenu opens (m).
package unnamed;

public interface q23 {
    void a(r13 menu, boolean allMenusAreClosing);

    boolean m(r13 menu);
}
