// Stand-in for Firebase components' DeferredHandler (obfuscated `c21`): told once the provider is there.
package unnamed;

public interface c21 {
    void e(qs3 provider);
}
