package unnamed;

/** A named item of the icon studio's sheets: source 0 is a drawable bundled with the app, 1 a file the user added. */
public final class NameEvent {
    public final String name;
    public final int source;

    public NameEvent(String name, int source) {
        this.name = name;
        this.source = source;
    }
}
