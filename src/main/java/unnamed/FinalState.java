package unnamed;

/** Kept once reached. */
public class FinalState extends LoadState {
    public FinalState(int priority) {
        super(priority);
    }
}
