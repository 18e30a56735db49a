// Stand-in for Jetpack Compose runtime/layout pieces (Compose internals, not served as jars): ScreenDensity.
package unnamed;

/**
 * Screen density used to turn dp into pixels while laying out.
 */
public interface ScreenDensity {
}
