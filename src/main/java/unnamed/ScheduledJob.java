package unnamed;

/**
 * A job with a time limit; when the limit passes its owner is told.
 */
public final class ScheduledJob {
    public final Owner owner;

    public ScheduledJob(Owner owner) {
        this.owner = owner;
    }

    /** Whoever runs the job and handles its timeout. */
    public interface Owner {
        void onTimeout();
    }
}
