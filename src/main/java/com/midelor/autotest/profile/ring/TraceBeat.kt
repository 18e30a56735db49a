/*
 * Records method enter and exit marks as packed longs in a fixed-size ring and decodes them back
 * into BeatEvent values. i and o write only while isEnabled is set. start clears the cursor and
 * time base before enabling. dumpEvents reads the ring oldest first and keeps only the latest
 * 524,288 marks once the ring wraps.
 */
package com.midelor.autotest.profile.ring

import java.util.concurrent.atomic.AtomicInteger

/**
 * TraceBeat -- 内存环形缓冲区轻量级 Trace 录制器。
 *
 * 录制单元: BeatEvent(64bit)
 *   bit63     : 1=入栈(ENTER), 0=出栈(EXIT)
 *   bit43~62  : 方法ID (20bit)
 *   bit0~42   : 微秒时间戳 (43bit)
 */
object TraceBeat {

    data class BeatEvent(val isIn: Boolean, val methodId: Int, val timeUs: Long)

    /**
     * 2^19 = 524,288 slots; a power of two so that BUFFER_MASK can stand in for a modulo.
     */
    private const val BUFFER_CAPACITY = 1 shl 19
    private const val BUFFER_MASK = BUFFER_CAPACITY - 1

    private val ringBuffer = LongArray(BUFFER_CAPACITY)
    private val cursor = AtomicInteger(0)
    @Volatile private var baseTimeNs = 0L

    @Volatile
    var isEnabled: Boolean = false

    /**
     * @param isIn true→入栈 | false→出栈
     */
    private fun record(isIn: Boolean, methodId: Int) {
        // Microseconds since baseTimeNs, kept to the low 43 bits so they cannot spill into the
        // method ID field.
        val deltaUs = (System.nanoTime() - baseTimeNs) / 1000L and 0x7FFFFFFFFFFL

        val typeBit = (if (isIn) 1L else 0L) shl 63
        // Example: an ENTER of method 5 at 1000 µs packs to (1 shl 63) or (5 shl 43) or 1000; IDs
        // above 20 bits lose their high bits.
        val encoded = typeBit or ((methodId.toLong() and 0xFFFFF) shl 43) or deltaUs

        // Each call claims its own slot atomically; once the cursor passes capacity, new marks
        // overwrite the oldest.
        val idx = cursor.getAndIncrement() and BUFFER_MASK
        ringBuffer[idx] = encoded
    }

    @JvmStatic
    fun i(methodId: Int) {
        if (!isEnabled) return
        record(isIn = true, methodId)
    }

    @JvmStatic
    fun o(methodId: Int) {
        if (!isEnabled) return
        record(isIn = false, methodId)
    }

    @JvmStatic
    @Synchronized
    fun start() {
        // reset zeroes the cursor so earlier marks are not dumped with the new run.
        reset()
        baseTimeNs = System.nanoTime()
        isEnabled = true
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        isEnabled = false
    }

    @JvmStatic
    @Synchronized
    fun reset() {
        isEnabled = false
        cursor.set(0)
        baseTimeNs = System.nanoTime()
    }

    @JvmStatic
    @Synchronized
    fun dumpEvents(): List<BeatEvent> {
        val total = cursor.get()
        if (total <= 0) return emptyList()
        val count = if (total > BUFFER_CAPACITY) BUFFER_CAPACITY else total
        val result = ArrayList<BeatEvent>(count)
        // Example: total 524,290 means the ring wrapped, so reading starts at slot 2 and ends at
        // slot 1.
        val start = if (total > BUFFER_CAPACITY) total and BUFFER_MASK else 0
        for (i in 0 until count) {
            val encoded = ringBuffer[(start + i) and BUFFER_MASK]
            result.add(
                BeatEvent(
                    isIn = (encoded ushr 63) == 1L,
                    methodId = ((encoded ushr 43) and 0xFFFFF).toInt(),
                    timeUs = encoded and 0x7FFFFFFFFFFL
                )
            )
        }
        return result
    }
}
