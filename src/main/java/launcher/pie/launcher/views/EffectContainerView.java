package launcher.pie.launcher.views;

/**
 * The launcher's effect panel. IS_VERTICAL_LAYOUT says how its effect lists are laid out: a
 * vertically scrolling grid of five columns, or (the default) horizontally scrolling rows.
 */
public final class EffectContainerView {
    public static boolean IS_VERTICAL_LAYOUT = false;
}
