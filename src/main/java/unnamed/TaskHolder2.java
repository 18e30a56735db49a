/*
 * Holds a Play services task for Dispatcher, dropping it on clearState and describing it via its
 * toString, or empty when none.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskHolder2 extends Dispatcher {
    public Task<?> task;

    @Override // unnamed.Dispatcher
    public final void clearState() {
        this.task = null;
    }

    @Override // unnamed.Dispatcher
    public final String pendingDescription() {
        Task<?> task = this.task;
        return task == null ? "" : task.toString();
    }
}
