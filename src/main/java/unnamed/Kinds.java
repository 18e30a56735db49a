package unnamed;

/** The kinds a serial descriptor can describe. */
public final class Kinds {
    public static final Kinds CLASS = new Kinds("CLASS");
    public static final Kinds ENUM = new Kinds("ENUM");

    public final String name;

    private Kinds(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
