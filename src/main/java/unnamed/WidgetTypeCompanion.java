package unnamed;

/** The companion object of WidgetType; it holds nothing. */
public final class WidgetTypeCompanion {
}
