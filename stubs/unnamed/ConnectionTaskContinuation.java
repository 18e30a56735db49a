// Stand-in for Firebase Remote Config's realtime stream opener (not served): with the installation id and token
// tasks finished, it would open the HTTP stream; there is no Firebase server, so the attempt fails.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class ConnectionTaskContinuation implements Continuation {
    public final RealtimeConnection connection;
    public final Task installationIdTask;
    public final Task tokenTask;
    public final int kind;

    public ConnectionTaskContinuation(RealtimeConnection connection, Task installationIdTask, Task tokenTask, int kind) {
        this.connection = connection;
        this.installationIdTask = installationIdTask;
        this.tokenTask = tokenTask;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        if (!installationIdTask.isSuccessful()) {
            return Tasks.forException(new IOException("Firebase Installations failed to get installation ID", installationIdTask.getException()));
        }
        if (!tokenTask.isSuccessful()) {
            return Tasks.forException(new IOException("Firebase Installations failed to get auth token", tokenTask.getException()));
        }
        return Tasks.forException(new IOException("No realtime Remote Config server"));
    }
}
