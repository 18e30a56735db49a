package unnamed;

/** Reloads the icon back options of the icon pack through its parser. */
public final class IconPackUpdater {
    public final IconOptionsParser parser;

    public IconPackUpdater(IconOptionsParser parser) {
        this.parser = parser;
    }
}
