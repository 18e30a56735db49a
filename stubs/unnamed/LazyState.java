// Stand-in for a Jetpack Compose lazy-layout prefetch piece (obfuscated).
package unnamed;

/** A lazy list's state. */
public interface LazyState {
}
