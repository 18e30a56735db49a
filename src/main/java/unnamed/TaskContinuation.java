package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Attached to several tasks racing to one result: the first success or failure completes the
 * shared source. A cancelled input only marks done; when a second one is cancelled as well, the
 * shared source is cancelled through the token.
 */
public class TaskContinuation implements Continuation<Object, Task<Void>> {
    public final TaskCompletionSource completion;
    public final AtomicBoolean done;
    public final CancellationTokenSource cancellation;
    public final int kind;

    public TaskContinuation(TaskCompletionSource completion, AtomicBoolean done,
            CancellationTokenSource cancellation, int kind) {
        this.completion = completion;
        this.done = done;
        this.cancellation = cancellation;
        this.kind = kind;
    }

    @Override
    public Task<Void> then(Task<Object> task) {
        if (task.isSuccessful()) {
            completion.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            completion.trySetException(task.getException());
        } else if (done.getAndSet(true)) {
            cancellation.cancel();
        }
        return Tasks.forResult(null);
    }
}
