/*
 * Records one timed call of a tag on a thread; childrenDurationNs, the only mutable field, is
 * subtracted to derive self time.
 */
package com.midelor.autotest.profile.model

data class TraceEvent(
    val tag: String,
    val threadName: String,
    val isMainThread: Boolean,
    val startNs: Long,
    val durationNs: Long,
    val depth: Int,
    var childrenDurationNs: Long = 0L
) {
    val durationMs: Double
        get() = durationNs / 1_000_000.0

    val selfDurationNs: Long
        get() {
            // A negative self time, for example 5 ms total with 7 ms of children, is clamped to 0.
            val self = durationNs - childrenDurationNs
            return if (self < 0) 0 else self
        }

    val selfDurationMs: Double
        get() = selfDurationNs / 1_000_000.0
}
