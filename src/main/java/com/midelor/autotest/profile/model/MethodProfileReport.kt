/*
 * Groups the per-tag summaries of one profiling scope with its time bounds and event counts, and
 * exports them as JSON. The JSON holds the counts and each summary's own toJson output, but not
 * rawEvents or totalTimeMs. The ranking helpers return new lists and leave summaries unchanged.
 */
package com.midelor.autotest.profile.model

import org.json.JSONArray
import org.json.JSONObject

data class MethodProfileReport(
    val scopeTag: String,
    val startedAt: Long,
    val finishedAt: Long,
    val totalEventsCount: Int,
    val summaries: List<MethodCostSummary>,
    val rawEvents: List<TraceEvent> = emptyList(),
    val orphanFrameCount: Int = 0,
    val unmatchedEndCount: Int = 0
) {
    /**
     * Span between the two timestamps, for example startedAt 1000 and finishedAt 1250 give 250.0;
     * a finishedAt before startedAt gives 0.0 rather than a negative value.
     */
    val totalTimeMs: Double
        get() {
            val diff = finishedAt - startedAt
            return if (diff < 0) 0.0 else diff.toDouble()
        }

    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("scope_tag", scopeTag)
            put("started_at", startedAt)
            put("finished_at", finishedAt)
            put("total_events_count", totalEventsCount)
            put("orphan_frame_count", orphanFrameCount)
            put("unmatched_end_count", unmatchedEndCount)

            val array = JSONArray()
            summaries.forEach {
                array.put(it.toJson())
            }
            put("summaries", array)
        }
    }

    /**
     * Sorts a copy highest first and keeps at most count entries, so a count above the list size
     * returns every summary.
     */
    fun topBySelfCost(count: Int = 10): List<MethodCostSummary> {
        return summaries.sortedByDescending { it.selfCostMs }.take(count)
    }

    fun topByTotalCost(count: Int = 10): List<MethodCostSummary> {
        return summaries.sortedByDescending { it.totalCostMs }.take(count)
    }

    companion object {
        fun empty(scopeTag: String = ""): MethodProfileReport {
            return MethodProfileReport(
                scopeTag = scopeTag,
                startedAt = System.currentTimeMillis(),
                finishedAt = System.currentTimeMillis(),
                totalEventsCount = 0,
                summaries = emptyList()
            )
        }
    }
}
