// Stand-in for Firebase Performance's CPU reading (obfuscated); holds one sample.
package unnamed;

public final class Trace2 {
    public final long cpuTimeMs;

    public Trace2(long cpuTimeMs) {
        this.cpuTimeMs = cpuTimeMs;
    }
}
