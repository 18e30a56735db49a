package unnamed;

/**
 * Holds one object for a callback: the activity (read as b) or the colour section (read as
 * section); both names give the same object.
 */
public class ActivityHolder {
    public final Object b;
    public final Object section;

    public ActivityHolder(Object value) {
        this.b = value;
        this.section = value;
    }
}
