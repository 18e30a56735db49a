package com.midelor.autotest.profile.export

import com.midelor.autotest.profile.model.TraceEvent
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Writes trace events as a speedscope file (https://www.speedscope.app/file-format-schema.json):
 * one shared frame per tag and one evented profile per thread, in nanoseconds.
 */
object SpeedscopeExporter {

    fun exportFromEvents(name: String, events: List<TraceEvent>, file: File) {
        val frames = JSONArray()
        val frameIndex = LinkedHashMap<String, Int>()
        val profiles = JSONArray()
        for ((thread, threadEvents) in events.groupBy { it.threadName }) {
            val jsonEvents = JSONArray()
            var at = Long.MIN_VALUE
            fun mark(type: String, e: TraceEvent, time: Long) {
                // Times never go back, so a frame that outlived its parent closes with it.
                at = maxOf(at, time)
                val frame = frameIndex.getOrPut(e.tag) { frames.put(JSONObject().put("name", e.tag)); frameIndex.size }
                jsonEvents.put(JSONObject().put("type", type).put("frame", frame).put("at", at))
            }
            // A frame is closed before the next one opens at its depth or above, or after it ended.
            val open = ArrayDeque<TraceEvent>()
            for (e in threadEvents.sortedWith(compareBy<TraceEvent>({ it.startNs }, { it.depth }))) {
                while (open.isNotEmpty() && (open.last().depth >= e.depth || open.last().startNs + open.last().durationNs < e.startNs)) {
                    open.removeLast().let { mark("C", it, it.startNs + it.durationNs) }
                }
                mark("O", e, e.startNs)
                open.addLast(e)
            }
            while (open.isNotEmpty()) open.removeLast().let { mark("C", it, it.startNs + it.durationNs) }
            profiles.put(
                JSONObject().put("type", "evented").put("name", thread).put("unit", "nanoseconds")
                    .put("startValue", jsonEvents.getJSONObject(0).getLong("at")).put("endValue", at)
                    .put("events", jsonEvents)
            )
        }
        val root = JSONObject()
            .put("\$schema", "https://www.speedscope.app/file-format-schema.json")
            .put("name", name)
            .put("shared", JSONObject().put("frames", frames))
            .put("profiles", profiles)
        file.parentFile?.mkdirs()
        file.writeText(root.toString(), Charsets.UTF_8)
    }
}
