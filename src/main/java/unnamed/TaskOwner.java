package unnamed;

/** The owner of scheduled tasks: the queue they wait in, the clock that times them and the scheduler that runs them. */
public final class TaskOwner {
    public Object queue;
    public Object clock;
    public Object scheduler;
}
