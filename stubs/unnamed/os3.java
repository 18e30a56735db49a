// Stand-in for Dagger's Lazy (obfuscated): a value made on first use.
package unnamed;

public interface os3 {
    Object get();
}
