package launcher.pie.launcher.popup;

/**
 * The data behind an icon's long-press popup (shortcuts, notifications). Only the launcher has
 * one; a preview of it has none.
 */
public class PopupDataProvider {
}
