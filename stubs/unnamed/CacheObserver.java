// Stand-in for a Jetpack Compose snapshot observer (obfuscated) that a cached text layout reports to.
package unnamed;

public interface CacheObserver {
}
