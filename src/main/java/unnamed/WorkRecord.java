package unnamed;

/** The record of one piece of work a listener is told about. */
public final class WorkRecord {
    public final String id;

    public WorkRecord(String id) {
        this.id = id;
    }
}
