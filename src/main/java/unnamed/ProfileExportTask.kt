/*
 * Builds a manual trace report from recorded events, then hands the exported session to the main
 * thread for sharing. run parses events_p0.jsonl in directory into TraceEvent objects and appends
 * extraEvents. It writes an event export to speedscope_manual_p0.json and aggregates per-method
 * costs into the shared summaries and segments lists. It merges all summaries into a
 * MethodProfileReport saved as JSON and renders report.md with timing, segments and the top 20
 * methods. Last, it exports the session and posts a DispatchRunnable2 to the main looper when a
 * file results.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.midelor.autotest.profile.export.SpeedscopeExporter
import com.midelor.autotest.profile.model.MethodCostSummary
import com.midelor.autotest.profile.model.MethodProfileReport
import com.midelor.autotest.profile.model.TraceEvent
import com.midelor.autotest.profile.tree.MethodAggregator
import launcher.pie.launcher.autotest.AutotestActivity
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * summaries and segments are caller-owned lists that run appends to; entries already in them from
 * earlier segments are merged and counted in this report too.
 */
class ProfileExportTask(
    val directory: File,
    val extraEvents: List<TraceEvent>,
    val summaries: ArrayList<MethodCostSummary>,
    val segments: ArrayList<Pair2>,
    val startTimeMillis: Long,
    val sessionId: String,
    val activity: AutotestActivity,
    val shareTag: String
) : Runnable {

    override fun run() {
        val file = File(directory, "events_p0.jsonl")
        // A missing file gives an empty list; a read failure keeps the events parsed before it.
        val collection: Collection<TraceEvent> = if (!file.exists()) {
            emptyList()
        } else {
            val list = ArrayList<TraceEvent>()
            try {
                BufferedReader(FileReader(file)).use { reader ->
                    while (true) {
                        val line = reader.readLine() ?: break
                        if (line.isBlank()) continue
                        // Each line is one JSON object. A line that fails to parse or has an empty
                        // tag is skipped, and missing fields take defaults: thread becomes
                        // unknown, main false, and times and depth 0.
                        try {
                            val obj = JSONObject(line)
                            val tag = obj.optString("tag", "")
                            if (tag.length <= 0) continue
                            val thread = obj.optString("thread", "unknown")
                            val main = obj.optBoolean("main", false)
                            val startNs = obj.optLong("start_ns", 0L)
                            val durNs = obj.optLong("dur_ns", 0L)
                            val depth = obj.optInt("depth", 0)
                            val childrenNs = obj.optLong("children_ns", 0L)
                            list.add(TraceEvent(tag, thread, main, startNs, durNs, depth, childrenNs))
                        } catch (_: Exception) {
                        }
                    }
                }
            } catch (e: Exception) {
                val message = e.message
            }
            list
        }

        // A new list with the file events first and extraEvents after them.
        val list = collection + extraEvents
        // With no events nothing is exported and the total is 0, so no segment is recorded below.
        val aggregated = if (list.isEmpty()) {
            Pair(emptyList<MethodCostSummary>(), 0)
        } else {
            try {
                val exporter = SpeedscopeExporter
                // Segment 0 is fixed here, giving the name manual_p0; an export failure is caught
                // and does not stop aggregation.
                val name = "manual_p" + 0
                val nameJson = "speedscope_manual_p" + 0 + ".json"
                exporter.exportFromEvents(name, list, File(directory, nameJson))
            } catch (e: Exception) {
                val message = e.message
            }
            val list2 = MethodAggregator.aggregate(list)
            Pair(list2, list.size)
        }

        val totalEvents = aggregated.second
        summaries.addAll(aggregated.first)
        // Only a non-empty run adds its (0, count) segment, e.g. 120 events add (0, 120).
        if (totalEvents > 0) {
            segments.add(Pair2(0, totalEvents))
        }

        val endTime = System.currentTimeMillis()
        // Merging covers every summary in the list, not only those added by this run.
        val merged = MethodAggregator.mergeSummaries(summaries)
        val report = MethodProfileReport("manual", startTimeMillis, endTime, totalEvents, merged)
        val jsonName = "profile_manual_$sessionId.json"
        val jsonFile = File(directory, jsonName)
        try {
            // Creates the parent directories first, so the JSON write does not fail on a missing
            // folder; any failure of this step is caught and the markdown report is still written.
            val parent = jsonFile.parentFile
            if (parent != null && !parent.exists()) {
                parent.mkdirs()
            }
            val jsonStr = report.toJson().toString(2)
            jsonFile.writeText(jsonStr, Charsets.UTF_8)
            val path = jsonFile.absolutePath
        } catch (e: Exception) {
            val message = e.message
        }

        val mdFile = File(directory, "report.md")
        val sb = StringBuilder("# Manual Trace Report\n\n")
        sb.append("- Session: MANUAL-$sessionId\n")
        
        // Times use the default time zone with US locale formatting.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        sb.append("- Started: ${sdf.format(Date(startTimeMillis))}\n")
        sb.append("- Ended: ${sdf.format(Date(endTime))}\n")
        sb.append("- Duration: ${endTime - startTimeMillis} ms\n")
        sb.append("- Total events: $totalEvents")
        
        // More than one segment means earlier segments exist: three segments print resumed 2x and
        // add one table row each.
        if (segments.size > 1) {
            sb.append(" (resumed ${segments.size - 1}x)")
        }
        sb.append("\n\n")

        if (segments.size > 1) {
            sb.append("## Segments\n\n| Segment | Events |\n| :--- | ---: |\n")
            for (segment in segments) {
                sb.append("| p${segment.first} | ${segment.second} |\n")
            }
            sb.append("\n")
        }

        sb.append("## Top 20 Hot Methods\n\n")
        val topMethods = report.topByTotalCost(20)
        // With no methods, a fixed no-samples line replaces the table.
        if (topMethods.isEmpty()) {
            sb.append("无耗时采样记录\n")
        } else {
            // Columns are tag, call count, then total, self, average and maximum cost in ms, each
            // cost with two decimals.
            sb.append("| 方法/Tag | 调用次数 | 总耗时 (ms) | 净耗时 (ms) | 平均 (ms) | 单次最大 (ms) |\n")
            sb.append("| :--- | :--- | :--- | :--- | :--- | :--- |\n")
            for (method in topMethods) {
                sb.append(
                    String.format(
                        Locale.US,
                        "| `%s` | %d | %.2f | %.2f | %.2f | %.2f |\n",
                        method.tag,
                        method.callCount,
                        method.totalCostMs,
                        method.selfCostMs,
                        method.avgCostMs,
                        method.maxCostMs
                    )
                )
            }

            // The stack-mismatch warning, with the counts of force-closed leaked frames and
            // unmatched ends, appears only when either count is positive.
            if (report.orphanFrameCount > 0 || report.unmatchedEndCount > 0) {
                sb.append(
                    "\n> ⚠️ 栈失步检测：强制闭合泄漏帧 " + report.orphanFrameCount +
                        " 个，无主 end " + report.unmatchedEndCount +
                        " 次。方法归属已经自愈修正，但插桩方法经异常路径退出会跳过结算钩子，详见 logcat tag=AutotestTracer。\n"
                )
            }
        }

        // This write is outside any try, so an I/O failure here ends run before the export step.
        mdFile.writeText(sb.toString(), Charsets.UTF_8)

        // Export runs on the calling thread; only the share step is posted to the main looper, and
        // nothing is posted when the helper returns null.
        val exportedFile = AutotestExportHelper.exportAutotestSession(activity, directory, true)
        if (exportedFile != null) {
            val handler = Handler(Looper.getMainLooper())
            handler.post(DispatchRunnable2(activity, exportedFile, shareTag))
        }

        directory.name
    }
}
