package unnamed;

/** An icon pack of the icon studio: a folder under icon_studio/iconpack, by its name. */
public final class IconPackItem {
    public final String name;

    public IconPackItem(String name) {
        this.name = name;
    }
}
