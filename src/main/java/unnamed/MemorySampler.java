package unnamed;

import android.os.Debug;

/** Takes a MemorySnapshot of this process: PSS and Dalvik PSS from Debug, heap from the Runtime (KB). */
public final class MemorySampler {
    private MemorySampler() {
    }

    public static MemorySnapshot sample(String stage) {
        Debug.MemoryInfo info = new Debug.MemoryInfo();
        Debug.getMemoryInfo(info);
        Runtime runtime = Runtime.getRuntime();
        long heapUsed = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        return new MemorySnapshot(stage, info.getTotalPss(), info.dalvikPss, heapUsed, runtime.maxMemory() / 1024);
    }
}
