package unnamed;

/** Replaced only by a state of strictly higher priority. */
public class RankedState extends LoadState {
    public RankedState(int priority) {
        super(priority);
    }
}
