/*
 * Empty class with only a no-argument constructor; it stores no state.
 */
package launcher.pie.launcher.icon;

final class CornerCustomShapePath$Companion {
    public CornerCustomShapePath$Companion() {
    }
}
