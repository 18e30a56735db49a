package unnamed;

/** Names a colour role that an ItemIndex looks its item up under (e.g. vibrant, muted). */
public class Key {
    public final String name;

    public Key(String name) {
        this.name = name;
    }
}
