// Stand-in for Firebase Performance's memory gauge collector (obfuscated); samples the heap locally, sends nothing.
package unnamed;

import com.google.firebase.perf.util.Timer;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class TraceCollector {
    public final ConcurrentLinkedQueue metrics = new ConcurrentLinkedQueue();

    /** The heap in use now, in kilobytes. */
    public TraceMetric collectMetric(Timer timer) {
        Runtime runtime = Runtime.getRuntime();
        return new TraceMetric((runtime.totalMemory() - runtime.freeMemory()) / 1024);
    }
}
