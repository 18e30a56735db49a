package unnamed;

/**
 * An icon pack the picker offers, listed under its group's tab; it is active while it is the pack
 * applied last (the manager's saved pack name).
 */
public class PackOption {
    public final String title;
    public final String group;

    public PackOption(String title, String group) {
        this.title = title;
        this.group = group;
    }

    public boolean isActive(IconPackManager manager) {
        return title.equals(manager.getDefaultPack());
    }

    @Override
    public String toString() {
        return title;
    }
}
