/*
 * Empty final class with no fields, constructors or methods.
 */
package launcher.pie.launcher.widget.custom;

public final class Samsung25ClockWeatherView {
}
