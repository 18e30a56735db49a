/*
 * Starting a trace fills the shared ManualTraceSession fields (folder, id, start time, events
 * writer, worker thread and handler) that the rest of the tracing code reads. The session fields
 * are set only after the files open, so a failed start leaves no session behind. The floating stop
 * button is held in a static field so that hideStopButton can remove it later, without this
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.midelor.autotest.profile.AutotestTracer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import launcher.pie.launcher.autotest.AutotestActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts a manual trace: a session folder (under the app's "manual_trace" files) with its state file
 * and events file, the tracer, the worker that writes the events, and, where the app may draw over
 * others, a floating button that stops the trace.
 */
public final class StartTraceAction implements ActivityCallback {
    /** The floating stop button while it shows. */
    static Button stopButton;

    public final AutotestActivity activity;
    public final MutableValue state;

    public StartTraceAction(AutotestActivity activity, MutableValue state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void invoke(Activity context) {
        // A non-null sessionDir means a trace is already running, so a second start does nothing.
        if (ManualTraceSession.sessionDir != null) {
            return;
        }
        File root = activity.getExternalFilesDir("manual_trace");
        // Locale.US keeps the digits of the folder name ASCII whatever the device locale is.
        String id = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // getExternalFilesDir returns null when external storage is unavailable, so the folder
        // then goes under the internal files directory.
        File dir = new File(root != null ? root : activity.getFilesDir(), id);
        long now = System.currentTimeMillis();
        try {
            dir.mkdirs();
            // The state is written whole beside the file, then moved over it.
            File tmp = new File(dir, "session.state.tmp");
            AppFlags.writeText(tmp, new JSONObject().put("session_id", id).put("started_at", now).toString());
            tmp.renameTo(new File(dir, "session.state"));
            // The events writer is replaced while holding writerLock, the lock shared through
            // ManualTraceSession.
            synchronized (ManualTraceSession.writerLock) {
                ManualTraceSession.writer = new BufferedWriter(new FileWriter(new File(dir, "events_p0.jsonl")));
            }
        } catch (IOException | JSONException e) {
            // Nothing shared has been set yet, so on failure the trace stays off and the state
            // keeps its value.
            e.printStackTrace();
            return;
        }
        ManualTraceSession.sessionDir = dir;
        ManualTraceSession.sessionId = id;
        ManualTraceSession.startTime = now;
        // Marks and samples left from an earlier session are dropped before the new one records.
        ManualTraceSession.marks.clear();
        ManualTraceSession.samples.clear();
        AutotestTracer.start();
        HandlerThread thread = new HandlerThread("ManualTrace");
        thread.start();
        ManualTraceSession.handlerThread = thread;
        ManualTraceSession.handler = new Handler(thread.getLooper());
        // The first tick runs one second after the start, on the ManualTrace thread's looper.
        ManualTraceSession.handler.postDelayed(ManualTraceSession.tickRunnable, 1000);
        TraceMarkers.INSTANCE.acquire("ManualTrace");
        TraceState.update();
        // Without permission to draw over other apps the trace still runs, but no stop button
        // shows.
        if (Settings.canDrawOverlays(activity)) {
            showStopButton();
        }
        state.setValue(Boolean.TRUE);
    }

    private void showStopButton() {
        Button button = new Button(activity.getApplicationContext());
        button.setText("Stop trace");
        // A click passes FALSE to a new ManualTraceHandler of kind 1 built with the same activity
        // and state.
        button.setOnClickListener(v -> new ManualTraceHandler(activity, state, 1).invoke(Boolean.FALSE));
        // FLAG_NOT_FOCUSABLE leaves key input and focus with the windows beneath the button.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        activity.getApplicationContext().getSystemService(WindowManager.class).addView(button, params);
        stopButton = button;
    }

    /** Takes the floating stop button away (IndexedRunnable kind 3, after a stop). */
    static void hideStopButton() {
        Button button = stopButton;
        if (button != null) {
            // The button is removed through its own context's window manager, the same application
            // context that added it.
            button.getContext().getSystemService(WindowManager.class).removeView(button);
            stopButton = null;
        }
    }
}
