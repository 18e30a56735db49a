// Stand-in for Firebase Performance's CPU gauge collector (obfuscated); samples the process CPU time locally, sends nothing.
package unnamed;

import com.google.firebase.perf.util.Timer;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class TraceRegistry {
    public final ConcurrentLinkedQueue entries = new ConcurrentLinkedQueue();

    /** The CPU time this process has used so far. */
    public Trace2 collect(Timer timer) {
        return new Trace2(android.os.Process.getElapsedCpuTime());
    }
}
