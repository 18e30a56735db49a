/*
 * Three corner styles, drawn by CornerCustomShapePath as a cubic, an arc and a straight cut.
 */
package launcher.pie.launcher.icon;

public enum CornerType {
    CROP, ROUND, SQUIRCLE
}
