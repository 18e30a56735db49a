package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/** The job a scope's coroutines run under; cancelling it stops them all. */
public final class JobHandle {
    public final CompletableJob job = JobKt.Job(null);

    public void cancel() {
        job.cancel(null);
    }
}
