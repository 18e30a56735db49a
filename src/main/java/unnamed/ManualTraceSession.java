package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import com.midelor.autotest.profile.AutotestTracer;
import com.midelor.autotest.profile.model.TraceEvent;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The manual trace that is open, if any: its folder (null when none), id and start time, the worker
 * that writes the traced sections to events_p0.jsonl each second, and the summaries (marks) and
 * (segment, events) pairs (samples) of the segments recorded before it resumed.
 */
public final class ManualTraceSession {
    public static File sessionDir;
    public static String sessionId = "";
    public static long startTime;
    public static HandlerThread handlerThread;
    public static Handler handler;
    public static final Object writerLock = new Object();
    public static BufferedWriter writer;
    public static final ArrayList marks = new ArrayList();
    public static final ArrayList samples = new ArrayList();

    /** Moves the sections traced so far into the events file, one JSON object a line, and comes back in a second. */
    public static final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (writerLock) {
                if (writer == null) {
                    return;
                }
                try {
                    for (TraceEvent event : AutotestTracer.drainEvents()) {
                        writer.write(new JSONObject().put("tag", event.getTag()).put("thread", event.getThreadName())
                                .put("main", event.isMainThread()).put("start_ns", event.getStartNs())
                                .put("dur_ns", event.getDurationNs()).put("depth", event.getDepth())
                                .put("children_ns", event.getChildrenDurationNs()).toString());
                        writer.newLine();
                    }
                    writer.flush();
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
            Handler tickHandler = handler;
            if (tickHandler != null) {
                tickHandler.postDelayed(this, 1000);
            }
        }
    };

    private ManualTraceSession() {
    }
}
