// Stand-in for Firebase Remote Config's realtime stream completion handler (not served): frees the connection
// slot and, when the stream failed, records the failure so the next attempt waits.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ConnectionTaskCompletion implements Continuation {
    public final int kind;
    public final RealtimeConnection connection;
    public final Task connectionTask;

    public ConnectionTaskCompletion(int kind, RealtimeConnection connection, Task connectionTask) {
        this.kind = kind;
        this.connection = connection;
        this.connectionTask = connectionTask;
    }

    @Override
    public Object then(Task task) {
        connection.setConnectionRunning(false);
        if (!connectionTask.isSuccessful()) {
            connection.retryAfterBackoff();
        }
        return null;
    }
}
