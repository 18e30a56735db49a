/*
 * Declares an empty final class with no fields or methods.
 */
package launcher.pie.launcher.effect;

public final class ZInterpolator {
}
