package unnamed;

/**
 * One entry of an edit tab's grid: the part of the icon it edits (its name) and the image shown.
 */
public final class IconOption {
    public final String name;
    public final int iconRes;

    public IconOption(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }
}
