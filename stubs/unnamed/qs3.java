// Stand-in for Firebase components' Provider (obfuscated `qs3`): hands out a value on demand.
package unnamed;

public interface qs3 {
    Object get();
}
