/*
 * Exercises AutotestTracer's static beginSection and endSection calls made between start and stop,
 * and the MethodProfileReport that stop returns. It covers per-tag summaries with call counts
 * split between the main thread and background threads, total versus self time, orphaned frames
 * and unmatched ends, the JSON form, and slow-section logging. byTag indexes the summaries by tag
 * so each one can be looked up directly.
 */
package com.midelor.autotest.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.midelor.autotest.profile.model.MethodCostSummary;
import com.midelor.autotest.profile.model.MethodProfileReport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AutotestTracerTest {

    private static Map<String, MethodCostSummary> byTag(MethodProfileReport report) {
        Map<String, MethodCostSummary> map = new HashMap<>();
        // A later summary with the same tag would replace an earlier one, so the map relies on
        // each tag appearing once in a report.
        for (MethodCostSummary s : report.getSummaries()) map.put(s.getTag(), s);
        return map;
    }

    @Test
    public void recordsNestedSectionsOnThreadsAndSumsTotalAndSelfTime() throws Exception {
        // Passed to stop and expected back as started_at in the JSON.
        long startMs = System.currentTimeMillis();
        AutotestTracer.start();
        AutotestTracer.beginSection("outer");
        // The sleeps give outer at least 20 + 30 = 50 ms in total and inner at least 30 ms.
        Thread.sleep(20);
        AutotestTracer.beginSection("inner");
        Thread.sleep(30);
        AutotestTracer.endSection("inner");
        AutotestTracer.endSection("outer");
        // Run on its own thread, so this inner call is counted as a background call.
        Thread worker = new Thread(() -> {
            AutotestTracer.beginSection("inner");
            AutotestTracer.endSection("inner");
        });
        worker.start();
        worker.join();
        MethodProfileReport report = AutotestTracer.stop("scene", startMs);
        // Begun after stop, so it is not among the three events the report holds: outer,
        // main-thread inner and worker inner.
        AutotestTracer.beginSection("after stop");

        assertEquals(3, report.getTotalEventsCount());
        Map<String, MethodCostSummary> m = byTag(report);
        MethodCostSummary outer = m.get("outer"), inner = m.get("inner");
        assertEquals(2, m.size());
        assertEquals(2, inner.getCallCount());
        assertEquals(1, inner.getMainThreadCalls());
        assertEquals(1, inner.getBackgroundCalls());
        assertTrue(outer.getTotalCostMs() >= 50);
        assertTrue(inner.getTotalCostMs() >= 30);
        // outer's self time leaves out the nested call
        assertEquals(outer.getTotalCostMs() - inner.getMaxCostMs(), outer.getSelfCostMs(), 0.5);
        JSONObject json = report.toJson();
        assertEquals("scene", json.getString("scope_tag"));
        assertEquals(startMs, json.getLong("started_at"));
        assertEquals("outer", report.topByTotalCost(1).get(0).getTag());
    }

    @Test
    public void endOfAnOuterSectionClosesOpenInnerOnesAsOrphans() {
        AutotestTracer.start();
        AutotestTracer.beginSection("a");
        AutotestTracer.beginSection("b");
        // Ending "a" while "b" is still open closes "b" as an orphan, giving two events and one
        // orphan; ending a tag that was never begun counts as one unmatched end.
        AutotestTracer.endSection("a");
        AutotestTracer.endSection("never begun");
        MethodProfileReport report = AutotestTracer.stop("", 0L);
        assertEquals(2, report.getTotalEventsCount());
        assertEquals(1, report.getOrphanFrameCount());
        assertEquals(1, report.getUnmatchedEndCount());
        assertEquals(0, report.getTotalTimeMs(), 0);
    }

    @Test
    public void slowSectionsAreLoggedUnderTheSlowMethodTag() {
        // A threshold of 0 makes every section count as slow; logging is turned off again after
        // stop so other tests do not log.
        AutotestTracer.INSTANCE.setLogSlowMethods(true);
        AutotestTracer.INSTANCE.setLogThresholdMs(0.0);
        AutotestTracer.start();
        AutotestTracer.beginSection("slow");
        AutotestTracer.endSection("slow");
        AutotestTracer.stop("", 0L);
        AutotestTracer.INSTANCE.setLogSlowMethods(false);
        String msg = ShadowLog.getLogsForTag("SlowMethod").get(0).msg;
        assertTrue(msg, msg.startsWith("tag=slow cost=") && msg.endsWith("depth=0 thread=" + Thread.currentThread().getName()));
    }
}
