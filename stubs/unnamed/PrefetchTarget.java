// Stand-in for a Jetpack Compose lazy-layout prefetch piece (obfuscated).
package unnamed;

/** What prefetches items (the lazy layout's prefetch handle). */
public interface PrefetchTarget {
}
