/*
 * Empty listener type; setHideListener accepts one but ignores it.
 */
package launcher.pie.launcher.wallpaperrecommendation;

public interface WallpaperRecommendationView$OnHideListener {
}
