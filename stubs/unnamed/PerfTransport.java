// Stand-in for Firebase Performance's TransportManager (obfuscated); inert, sends nothing.
package unnamed;

public final class PerfTransport {

    /** Would send the metric for the given process state; here nothing is sent. */
    public void c(MetricMessage message, ProcessState state) {
    }
}
