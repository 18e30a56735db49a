/*
 * Reduces two ints and a LayoutDirection2 to one int.
 */
package unnamed;

public interface ThreeArgIntFunction {
    int combine(int widthPx, int totalTextSize, LayoutDirection2 layoutDirection);
}
