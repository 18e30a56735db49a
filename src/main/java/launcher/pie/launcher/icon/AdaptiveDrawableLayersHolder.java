/*
 * Empty class with no fields or methods, so it holds no data.
 */
package launcher.pie.launcher.icon;

public final class AdaptiveDrawableLayersHolder {
}
