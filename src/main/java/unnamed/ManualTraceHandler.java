/*
 * One callback whose behavior is picked by kind. Kind 0 adds a trace lifecycle observer to the
 * owner and returns a handle holding both the owner and the observer. Kind 1 reacts to a toggled
 * boolean. True starts a manual trace, asking for overlay permission first when needed. False
 * tears down any running session, exports it on a background thread and resets shared trace state.
 * Any other kind fills a lazy list with one item per saved suite.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;

import com.midelor.autotest.profile.AutotestTracer;
import com.midelor.autotest.profile.model.MethodProfileReport;
import com.midelor.autotest.profile.model.TraceEvent;

import java.io.BufferedWriter;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import launcher.pie.launcher.R;
import launcher.pie.launcher.autotest.AutotestActivity;
import launcher.pie.launcher.autotest.AutotestActivity$manualTraceCard$lambda$0$3$0$$inlined$onDispose$1;

public final class ManualTraceHandler implements OneArgFunction {
    public final int kind;
    public final Object target;
    public final MutableValue state;

    public ManualTraceHandler(Object obj, MutableValue mutableValue, int i) {
        this.kind = i;
        this.target = obj;
        this.state = mutableValue;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LifecycleSource lifecycleOwner = (LifecycleSource) this.target;
                MutableValue mutableValue = this.state;
                // The observer is built around the same state the caller holds, so lifecycle
                // events reach it.
                TraceLifecycleObserver observer = new TraceLifecycleObserver(0, mutableValue);
                lifecycleOwner.getLifecycle().addObserver(observer);
                return new AutotestActivity$manualTraceCard$lambda$0$3$0$$inlined$onDispose$1(lifecycleOwner, observer);
            case 1:
                AutotestActivity autotestActivity = (AutotestActivity) this.target;
                MutableValue mutableValue2 = this.state;
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                if (zBooleanValue) {
                    StartTraceAction starter = new StartTraceAction(autotestActivity, mutableValue2);
                    // The trace starts at once if overlay permission exists or the user chose
                    // never to be asked. Otherwise the starter waits in pendingCallback while the
                    // dialog asks.
                    if (Settings.canDrawOverlays(autotestActivity)) {
                        starter.invoke(autotestActivity);
                    } else {
                        SharedPreferences sharedPreferences = autotestActivity.getApplicationContext().getSharedPreferences("autotest_trace_overlay", 0);
                        if (sharedPreferences.getBoolean("overlay_never_ask", false)) {
                            starter.invoke(autotestActivity);
                        } else {
                            // The starter is parked in a static field so it outlives this call
                            // while the dialog is open; the stop branch clears it.
                            AutotestHooks.pendingCallback = starter;
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(autotestActivity, R.style.ThemeOverlay_Material3_MaterialAlertDialog);
                            DialogParams params = (DialogParams) builder.params;
                            params.title = "Overlay permission needed";
                            params.message = "Show a floating stop button to control Manual Trace?";
                            // The "Go to settings" and "Don't show again" buttons share one
                            // listener class, told apart by 0 and 1; "Skip" gets its own handler.
                            builder.setPositiveButtonLabel("Go to settings", new OverlayDialogListener(autotestActivity, 0));
                            DialogClickHandler skipAction = new DialogClickHandler(autotestActivity, 3);
                            params.negativeText = "Skip";
                            params.negativeListener = skipAction;
                            builder.setNeutralButton("Don't show again", new OverlayDialogListener(autotestActivity, 1));
                            builder.show();
                        }
                    }
                } else {
                    File sessionDir = ManualTraceSession.sessionDir;
                    // A null sessionDir means no session is running, so the teardown is skipped
                    // but the shared cleanup below still runs.
                    if (sessionDir != null) {
                        // Ticks are cancelled and the handler thread is asked to quit before the
                        // tracer stops. Both fields are nulled even when they were already null.
                        Handler handler = ManualTraceSession.handler;
                        if (handler != null) {
                            handler.removeCallbacks(ManualTraceSession.tickRunnable);
                        }
                        ManualTraceSession.handler = null;
                        HandlerThread handlerThread = ManualTraceSession.handlerThread;
                        if (handlerThread != null) {
                            handlerThread.quitSafely();
                        }
                        ManualTraceSession.handlerThread = null;
                        MethodProfileReport report = AutotestTracer.stop("manual", 0L);
                        report.getTotalEventsCount();
                        report.getSummaries().size();
                        List<TraceEvent> rawEvents = report.getRawEvents();
                        // Closing and nulling happen under writerLock, so code that takes the same
                        // lock sees either an open writer or null. Close errors are swallowed.
                        synchronized (ManualTraceSession.writerLock) {
                            try {
                                BufferedWriter writer = ManualTraceSession.writer;
                                if (writer != null) {
                                    writer.close();
                                }
                            } catch (Exception e) {
                            }
                            ManualTraceSession.writer = null;
                        }
                        try {
                            // Both session state files are removed; any exception here is ignored
                            // so the export still runs.
                            new File(sessionDir, "session.state").delete();
                            new File(sessionDir, "session.state.tmp").delete();
                        } catch (Exception e) {
                        }
                        // The name, id and start time are read before the reset below clears them,
                        // e.g. id "abc" exports as "MANUAL-abc".
                        String exportName = "MANUAL-".concat(ManualTraceSession.sessionId);
                        String sessionId = ManualTraceSession.sessionId;
                        long startTime = ManualTraceSession.startTime;
                        ArrayList marks = ManualTraceSession.marks;
                        // Marks and samples are copied before the shared lists are cleared, so the
                        // export thread gets its own snapshot.
                        ArrayList marksCopy = new ArrayList(marks);
                        ArrayList samples = ManualTraceSession.samples;
                        ArrayList samplesCopy = new ArrayList(samples);
                        ManualTraceSession.sessionDir = null;
                        marks.clear();
                        samples.clear();
                        ManualTraceSession.sessionId = "";
                        ManualTraceSession.startTime = 0L;
                        // export the finished session off the caller's thread
                        Thread thread = new Thread(new ProfileExportTask(sessionDir, rawEvents, marksCopy, samplesCopy, startTime, sessionId, autotestActivity, exportName), "ManualTraceExport");
                        // As a daemon thread, the export does not keep the process alive.
                        thread.setDaemon(true);
                        thread.start();
                    }
                    // These steps run whether or not a session was active. A stop therefore always
                    // clears the pending starter, releases the "ManualTrace" marker and refreshes
                    // trace state.
                    AutotestHooks.handler.post(new IndexedRunnable(3));
                    AutotestHooks.pendingCallback = null;
                    TraceMarkers.INSTANCE.release("ManualTrace");
                    TraceState.update();
                    // After a teardown sessionDir is null, so the state becomes false.
                    mutableValue2.setValue(Boolean.valueOf(ManualTraceSession.sessionDir != null));
                }
                return UnitValue.INSTANCE;
            default:
                SavedSuitesState suitesState = (SavedSuitesState) this.target;
                MutableValue mutableValue3 = this.state;
                ListContentBuilder lazyColumn = (ListContentBuilder) obj;
                // The suite count is read once here. addItems gets that size, ItemTypeLambda over
                // the list for keys, and SuiteItemContent for each row.
                List list = suitesState.suites;
                int size = list.size();
                ItemTypeLambda keyFactory = new ItemTypeLambda(list, 2);
                SuiteItemContent itemContent = new SuiteItemContent(mutableValue3, list, 0);
                lazyColumn.addItems(size, null, keyFactory, new ComposeLambdaHolder(itemContent, true, -632812321));
                return UnitValue.INSTANCE;
        }
    }
}
