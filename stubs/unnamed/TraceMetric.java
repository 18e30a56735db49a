// Stand-in for Firebase Performance's memory reading (obfuscated); holds one sample.
package unnamed;

public final class TraceMetric {
    public final long usedMemoryKb;

    public TraceMetric(long usedMemoryKb) {
        this.usedMemoryKb = usedMemoryKb;
    }
}
