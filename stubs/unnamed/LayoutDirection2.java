// Stand-in for Jetpack Compose runtime/layout pieces (Compose internals, not served as jars): LayoutDirection2.
package unnamed;

/**
 * Layout direction: left to right or right to left.
 */
public enum LayoutDirection2 {
    Ltr,
    Rtl
}
