package unnamed;

/** Idle: any new state replaces it. */
public class IdleState extends LoadState {
    public IdleState(int priority) {
        super(priority);
    }
}
