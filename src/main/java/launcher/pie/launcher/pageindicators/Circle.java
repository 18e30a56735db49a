/*
 * A small mutable circle: a center point array and a radius.
 */
package launcher.pie.launcher.pageindicators;

final class Circle {
    float[] center;
    float radius;
}
