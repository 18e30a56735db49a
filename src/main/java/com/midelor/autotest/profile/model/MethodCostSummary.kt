/*
 * Holds the aggregated timing figures for one tag and converts them to a JSONObject with
 * snake_case keys. Every millisecond value is rounded to two decimals, while the counts pass
 * through unchanged.
 */
package com.midelor.autotest.profile.model

import org.json.JSONObject

data class MethodCostSummary(
    val tag: String,
    val callCount: Int,
    val totalCostMs: Double,
    val selfCostMs: Double,
    val avgCostMs: Double,
    val maxCostMs: Double,
    val minCostMs: Double,
    val mainThreadCalls: Int,
    val backgroundCalls: Int
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("tag", tag)
            put("call_count", callCount)
            put("total_cost_ms", round2(totalCostMs))
            put("self_cost_ms", round2(selfCostMs))
            put("avg_cost_ms", round2(avgCostMs))
            put("max_cost_ms", round2(maxCostMs))
            put("min_cost_ms", round2(minCostMs))
            put("main_thread_calls", mainThreadCalls)
            put("background_calls", backgroundCalls)
        }
    }

    /**
     * Scales by 100, rounds to the nearest long, then divides back, so 2.346 becomes 234.6, then
     * 235, then 2.35.
     */
    private fun round2(value: Double): Double {
        return Math.round(value * 100.0) / 100.0
    }
}
