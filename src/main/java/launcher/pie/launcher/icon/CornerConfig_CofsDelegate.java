/*
 * Declares an empty public class with no fields or methods of its own.
 */
package launcher.pie.launcher.icon;

public class CornerConfig_CofsDelegate {
}
