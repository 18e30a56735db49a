package unnamed;

/**
 * Memory snapshot data class
 *
 * Encapsulates memory information at a specific point in time
 */
public final class MemorySnapshot {
    public final String stage;      // Snapshot stage name
    public final long pss;          // PSS memory (KB)
    public final long dalvikPss;    // Dalvik PSS memory (KB)
    public final long heap;         // Heap used memory (KB)
    public final long heapMax;      // Maximum heap memory (KB)
    public final long timestamp;    // Timestamp of snapshot

    public MemorySnapshot(String stage, long pss, long dalvikPss, long heapUsed, long heapMax) {
        this.stage = stage;
        this.pss = pss;
        this.dalvikPss = dalvikPss;
        this.heap = heapUsed;
        this.heapMax = heapMax;
        // Wall-clock milliseconds at construction, not at the moment the memory values were
        // measured.
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * Calculate heap usage ratio
     *
     * @return used heap divided by maximum heap, or 0 when the maximum is not positive
     */
    public double usageRatio() {
        // Converting to double before dividing avoids integer division: 256 of 512 gives 0.5. A
        // heapMax of zero or less gives 0.
        return heapMax > 0 ? (double) heap / heapMax : 0;
    }

    @Override
    public String toString() {
        return String.format(
                "MemorySnapshot{stage='%s', pss=%dKB, dalvikPss=%dKB, heap=%dKB/%dKB (%.1f%%)}",
                stage,
                pss,
                dalvikPss,
                heap,
                heapMax,
                usageRatio() * 100
        );
    }
}
