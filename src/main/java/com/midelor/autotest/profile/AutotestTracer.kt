/*
 * Times nested code sections per thread and turns them into a profile report. beginSection pushes
 * a CallFrame onto the calling thread's own stack, and endSection pops it, works out its duration
 * and adds that duration to the parent's child cost. Each closed frame becomes a TraceEvent in one
 * queue shared by all threads. On the main thread each section can also be mirrored into
 * android.os.Trace. start() must run first, because it clears state and turns recording on; stop()
 * turns it off, drains the queue and aggregates the events through MethodAggregator.
 */
package com.midelor.autotest.profile

import android.os.Looper
import android.os.Trace
import com.midelor.autotest.profile.model.MethodProfileReport
import com.midelor.autotest.profile.model.TraceEvent
import com.midelor.autotest.profile.tree.MethodAggregator
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import unnamed.AppLogger
import unnamed.LogWriter

/**
 * 低开销方法级追踪器，自动感知线程，不依赖 Choreographer。
 * 录制窗口外为 no-op。
 */
object AutotestTracer {

    /**
     * childrenCostNs adds up the durations of frames that closed directly beneath this one, so the
     * method's own time is its duration minus this sum.
     */
    class CallFrame(
        val tag: String,
        val startNs: Long,
        val depth: Int,
        var childrenCostNs: Long = 0L,
    )

    @Volatile
    private var isEnabledFlag = false

    @Volatile
    var logSlowMethods = false

    @Volatile
    var logThresholdMs = 20.0

    @Volatile
    var minRecordCostMs = 0.0

    /**
     * Counts frames that were still open above a matching tag and were force-closed by endSection.
     */
    @Volatile
    var orphanFrameCount = 0L
        private set

    /**
     * Counts endSection calls whose tag matched no open frame on the calling thread.
     */
    @Volatile
    var unmatchedEndCount = 0L
        private set

    @Volatile
    var bridgeSystrace = true

    private val eventQueue = ConcurrentLinkedQueue<TraceEvent>()
    /**
     * Each thread gets its own stack, so nesting on one thread never mixes with nesting on
     * another.
     */
    private val threadStack = object : ThreadLocal<ArrayDeque<CallFrame>>() {
        override fun initialValue(): ArrayDeque<CallFrame> = ArrayDeque()
    }

    /**
     * Shared by logMismatch and recordUnmatchedEnd, and reset puts it back to zero.
     */
    @Volatile
    private var mismatchLogCount = 0
    private const val MISMATCH_LOG_LIMIT = 3

    var isEnabled: Boolean
        get() = isEnabledFlag
        set(value) { isEnabledFlag = value }

    /**
     * When disabled, the block runs with nothing recorded. The finally makes sure endSection runs
     * even if the block throws, which keeps the stack balanced.
     */
    inline fun <T> trace(tag: String, block: () -> T): T {
        if (!isEnabled) return block()
        beginSection(tag)
        try {
            return block()
        } finally {
            endSection(tag)
        }
    }

    /**
     * Records only on the main looper thread. On any other thread the block just runs.
     */
    inline fun <T> traceMain(tag: String, block: () -> T): T {
        if (!isEnabled || Looper.myLooper() != Looper.getMainLooper()) return block()
        if (!isEnabled) return block()
        beginSection(tag)
        try {
            return block()
        } finally {
            endSection(tag)
        }
    }

    @JvmStatic
    fun beginSection(tag: String) {
        if (!isEnabledFlag) return
        // Trace calls are made only on the main thread, and only while bridgeSystrace is set.
        if (Looper.myLooper() == Looper.getMainLooper() && bridgeSystrace) {
            try {
                Trace.beginSection(tag)
            } catch (_: Throwable) {
            }
        }
        val stack = getStack()
        // depth is the stack size before the push, so an outermost section gets 0 and the section
        // inside it gets 1.
        stack.push(
            CallFrame(
                tag = tag,
                startNs = System.nanoTime(),
                depth = stack.size,
            ),
        )
    }

    @JvmStatic
    fun endSection(tag: String) {
        if (!isEnabledFlag) return
        val isMainThread = Looper.myLooper() == Looper.getMainLooper()
        if (isMainThread && bridgeSystrace) {
            try {
                Trace.endSection()
            } catch (_: Throwable) {
            }
        }
        val stack = getStack()
        if (stack.isEmpty()) {
            recordUnmatchedEnd(tag, null)
            return
        }
        // push adds frames at the head and forEachIndexed walks from the head, so matchIndex
        // equals the number of frames opened after the match. For example, with stack C,B,A (C on
        // top), endSection("B") gives matchIndex 1: C is closed as an orphan and charged to B,
        // then B pops normally.
        if (stack.peek().tag != tag) {
            var matchIndex = -1
            stack.forEachIndexed { index, frame ->
                if (matchIndex < 0 && frame.tag == tag) {
                    matchIndex = index
                }
            }
            // If the tag is found nowhere on the stack, nothing is popped.
            if (matchIndex < 0) {
                recordUnmatchedEnd(tag, stack.peek().tag)
                return
            }
            // 匹配帧之上仍未关闭的帧按孤儿帧结算并出栈
            val endNsForOrphans = System.nanoTime()
            repeat(matchIndex) {
                val orphan = stack.removeFirst()
                var orphanCostNs = endNsForOrphans - orphan.startNs
                // The clamp keeps a negative clock difference from turning into a negative cost.
                if (orphanCostNs < 0) orphanCostNs = 0
                stack.peek()?.let { parent -> parent.childrenCostNs += orphanCostNs }
                if (isMainThread && bridgeSystrace) {
                    try {
                        Trace.endSection()
                    } catch (_: Throwable) {
                    }
                }
                // ++ on a volatile field is not atomic, so the increment is synchronized.
                synchronized(this) { orphanFrameCount++ }
                enqueueEvent(orphan, orphanCostNs, isMainThread)
            }
            logMismatch(tag, matchIndex)
        }
        val frame = stack.pop()
        val endNs = System.nanoTime()
        var costNs = endNs - frame.startNs
        if (costNs < 0) costNs = 0
        stack.peek()?.let { parent -> parent.childrenCostNs += costNs }
        enqueueEvent(frame, costNs, isMainThread)
        // Nanoseconds become milliseconds here: 25,000,000 ns gives 25.0 ms, which is at or above
        // the default 20.0 threshold and gets logged.
        val costMs = costNs / 1e6
        if (logSlowMethods && costMs >= logThresholdMs) {
            AppLogger.tag("SlowMethod")
            val message = String.format(
                Locale.US,
                "tag=%s cost=%.2fms depth=%d thread=%s",
                frame.tag,
                costMs,
                frame.depth,
                Thread.currentThread().name,
            )
            LogWriter.log(message)
        }
    }

    private fun enqueueEvent(frame: CallFrame, costNs: Long, isMainThread: Boolean) {
        // Events shorter than minRecordCostMs are dropped. The default of 0.0 keeps every event.
        // Costs have already been added to the parent, so dropping an event does not change the
        // parent's child cost.
        if (costNs / 1e6 < minRecordCostMs) return
        eventQueue += TraceEvent(
            tag = frame.tag,
            threadName = Thread.currentThread().name,
            isMainThread = isMainThread,
            startNs = frame.startNs,
            durationNs = costNs,
            depth = frame.depth,
            childrenDurationNs = frame.childrenCostNs,
        )
    }

    private fun getStack(): ArrayDeque<CallFrame> {
        return threadStack.get() ?: ArrayDeque<CallFrame>().also { threadStack.set(it) }
    }

    private fun logMismatch(tag: String, orphanCount: Int) {
        // At most MISMATCH_LOG_LIMIT mismatches are counted against the limit between resets.
        if (mismatchLogCount >= MISMATCH_LOG_LIMIT) return
        mismatchLogCount++
        val stack = getStack()
        val openTags = stack.take(8).joinToString(
            separator = ",",
            prefix = "[",
            postfix = "]",
        ) { it.tag }
        val stackSize = stack.size
        val threadName = Thread.currentThread().name
    }

    private fun recordUnmatchedEnd(tag: String, openTop: String?) {
        synchronized(this) { unmatchedEndCount++ }
        if (mismatchLogCount >= MISMATCH_LOG_LIMIT) return
        mismatchLogCount++
        val threadName = Thread.currentThread().name
    }

    @JvmStatic
    @Synchronized
    fun reset() {
        eventQueue.clear()
        // Only the calling thread's stack is cleared; stacks on other threads stay as they are.
        getStack().clear()
        orphanFrameCount = 0L
        unmatchedEndCount = 0L
        mismatchLogCount = 0
    }

    @JvmStatic
    @Synchronized
    fun start() {
        // State is cleared before recording is enabled, so no stale events or counters carry into
        // the new session.
        reset()
        isEnabled = true
    }

    @JvmStatic
    @Synchronized
    fun stop(sceneId: String = "", sessionStartMs: Long = 0L): MethodProfileReport {
        isEnabled = false
        val sessionEndMs = System.currentTimeMillis()
        // A sessionStartMs of zero or less makes the session start equal to its end.
        val startMs = if (sessionStartMs > 0) sessionStartMs else sessionEndMs
        val events = drainEvents()
        val summaries = MethodAggregator.aggregate(events)
        return MethodProfileReport(
            scopeTag = sceneId,
            startedAt = startMs,
            finishedAt = sessionEndMs,
            totalEventsCount = events.size,
            summaries = summaries,
            rawEvents = events,
            orphanFrameCount = orphanFrameCount.toInt(),
            unmatchedEndCount = unmatchedEndCount.toInt(),
        )
    }

    @JvmStatic
    fun drainEvents(): List<TraceEvent> {
        val result = ArrayList<TraceEvent>()
        // poll removes each event, so the same event is never returned twice by drains.
        while (true) {
            val event = eventQueue.poll() ?: break
            result += event
        }
        return result
    }
}
