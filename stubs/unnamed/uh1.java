// Stand-in for the dependency-injection Provider interface (obfuscated name): get supplies an
// instance.
package unnamed;

public interface uh1 {
    Object get();
}
