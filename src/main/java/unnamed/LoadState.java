package unnamed;

/** A load state; a ranked state gives way only to one of higher priority. */
public class LoadState {
    public final int priority;

    public LoadState(int priority) {
        this.priority = priority;
    }
}
