// Stand-in for Jetpack Compose runtime/layout pieces (Compose internals, not served as jars): HorizontalArrangement.
package unnamed;

/**
 * Places children along a row: fills outPositions from the children's sizes and the total size.
 */
public interface HorizontalArrangement {
    float getSpacing();

    void arrange(ScreenDensity density, int totalSize, int[] sizes, LayoutDirection2 layoutDirection, int[] outPositions);
}
