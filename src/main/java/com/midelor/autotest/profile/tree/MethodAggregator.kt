/*
 * Turns per-call trace events into per-tag cost summaries and combines summaries from several
 * recordings. aggregate groups TraceEvents by tag in first-seen order, sums and bounds their
 * nanosecond durations, converts them to milliseconds and drops tags below a threshold.
 * mergeSummaries groups summaries by tag and adds them up again. Both return lists sorted by total
 * cost, largest first.
 */
package com.midelor.autotest.profile.tree

import com.midelor.autotest.profile.model.MethodCostSummary
import com.midelor.autotest.profile.model.TraceEvent

/**
 * MethodAggregator -- 方法级别聚合统计引擎
 */
object MethodAggregator {

    /**
     * 聚合事件列表生成方法级别统计。
     * @param minCostMs 最小耗时阈值(ms)，低于该值的方法不纳入结果。0 表示不过滤。
     */
    fun aggregate(events: List<TraceEvent>, minCostMs: Double = 0.0): List<MethodCostSummary> {
        if (events.isEmpty()) return emptyList()

        // LinkedHashMap keeps first-appearance order, and it survives as the tie order because the
        // later sort is stable.
        val methodEvents = LinkedHashMap<String, MutableList<TraceEvent>>()
        for (evt in events) {
            methodEvents.getOrPut(evt.tag) { ArrayList() }.add(evt)
        }

        val summaries = ArrayList<MethodCostSummary>(methodEvents.size)
        for ((tag, list) in methodEvents) {
            val callCount = list.size
            var totalNs = 0L
            var selfNs = 0L
            // Sentinels; each group holds at least one event, so the loop always replaces both.
            var maxNs = Long.MIN_VALUE
            var minNs = Long.MAX_VALUE
            var mainCalls = 0
            var bgCalls = 0
            for (evt in list) {
                totalNs += evt.durationNs
                selfNs += evt.selfDurationNs
                if (evt.durationNs > maxNs) maxNs = evt.durationNs
                if (evt.durationNs < minNs) minNs = evt.durationNs
                if (evt.isMainThread) mainCalls++ else bgCalls++
            }
            val totalCostMs = totalNs / 1_000_000.0
            // 最小耗时过滤
            if (totalCostMs < minCostMs) continue
            // Example: calls of 2,000,000, 3,000,000 and 5,000,000 ns give total 10.0 ms, avg
            // 3.333 ms, max 5.0 ms and min 2.0 ms.
            summaries.add(MethodCostSummary(
                tag = tag,
                callCount = callCount,
                totalCostMs = totalCostMs,
                selfCostMs = selfNs / 1_000_000.0,
                avgCostMs = totalCostMs / callCount,
                maxCostMs = if (maxNs >= 0) maxNs / 1_000_000.0 else 0.0,
                minCostMs = if (minNs != Long.MAX_VALUE) minNs / 1_000_000.0 else 0.0,
                mainThreadCalls = mainCalls,
                backgroundCalls = bgCalls
            ))
        }
        // Sorting happens after filtering, so only the kept tags are ordered.
        if (summaries.size > 1) summaries.sortByDescending { it.totalCostMs }
        return summaries
    }

    /**
     * 智能合并多段 TraceBeat 的聚合结果。
     */
    fun mergeSummaries(summaries: List<MethodCostSummary>): List<MethodCostSummary> {
        if (summaries.isEmpty()) return emptyList()

        val grouped = LinkedHashMap<String, MutableList<MethodCostSummary>>()
        for (s in summaries) {
            grouped.getOrPut(s.tag) { ArrayList() }.add(s)
        }

        val result = ArrayList<MethodCostSummary>(grouped.size)
        for ((tag, list) in grouped) {
            var totalCount = 0
            var totalCostMs = 0.0
            var totalSelfMs = 0.0
            var mainCalls = 0
            var bgCalls = 0
            // Counts, costs and thread splits add up across segments.
            for (s in list) {
                totalCount += s.callCount
                totalCostMs += s.totalCostMs
                totalSelfMs += s.selfCostMs
                mainCalls += s.mainThreadCalls
                bgCalls += s.backgroundCalls
            }
            // Each group is built from at least one summary, so maxOf and minOf have values to
            // compare.
            val maxCostMs = list.maxOf { it.maxCostMs }
            val minCostMs = list.minOf { it.minCostMs }
            // avgCostMs is taken from the merged totals, not as a mean of segment averages: 1 call
            // at 10 ms plus 3 calls at 2 ms each gives 16 ms / 4 = 4 ms.
            result.add(
                MethodCostSummary(
                    tag = tag,
                    callCount = totalCount,
                    totalCostMs = totalCostMs,
                    selfCostMs = totalSelfMs,
                    avgCostMs = if (totalCount > 0) totalCostMs / totalCount else 0.0,
                    maxCostMs = maxCostMs,
                    minCostMs = minCostMs,
                    mainThreadCalls = mainCalls,
                    backgroundCalls = bgCalls
                )
            )
        }
        // sortedByDescending returns a new list, and tags with equal totals keep their first-seen
        // order.
        return result.sortedByDescending { it.totalCostMs }
    }
}
