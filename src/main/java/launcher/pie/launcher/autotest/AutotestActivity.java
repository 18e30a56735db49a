package launcher.pie.launcher.autotest;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import launcher.pie.launcher.R;

import unnamed.DispatchRunnable2;
import unnamed.LifecycleSource;
import unnamed.ManualTraceHandler;
import unnamed.ManualTraceSession;
import unnamed.MutableValue;

/**
 * The autotest screen: the manual trace card (a switch that starts and stops a trace, whose report
 * is exported and shared when it stops), then the exported session reports (zips in the app's
 * "autotest_sessions" folder), newest first; a tap shares one (DispatchRunnable2 kind 24).
 */
public class AutotestActivity extends AppCompatActivity implements LifecycleSource {
    private final ArrayList<File> reports = new ArrayList<>();
    private AutotestActivity$manualTraceCard$lambda$0$3$0$$inlined$onDispose$1 traceCardObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);
        // The manual trace card: its switch follows whether a trace is open.
        MutableValue tracing = new MutableValue(ManualTraceSession.sessionDir != null, null);
        Switch traceSwitch = new Switch(this);
        traceSwitch.setId(R.id.manual_trace_switch);
        traceSwitch.setText(R.string.manual_trace_title);
        traceSwitch.setChecked(ManualTraceSession.sessionDir != null);
        tracing.addObserver(value -> {
            traceSwitch.setChecked((Boolean) value);
            return null;
        });
        traceSwitch.setOnClickListener(v -> new ManualTraceHandler(this, tracing, 1).invoke(traceSwitch.isChecked()));
        traceCardObserver = (AutotestActivity$manualTraceCard$lambda$0$3$0$$inlined$onDispose$1)
                new ManualTraceHandler(this, tracing, 0).invoke(null);
        list.addHeaderView(traceSwitch, null, false);
        File dir = getExternalFilesDir("autotest_sessions");
        if (dir == null) {
            dir = getFilesDir();
        }
        File[] files = dir.listFiles((parent, name) -> name.endsWith(".zip"));
        if (files != null) {
            reports.addAll(Arrays.asList(files));
            reports.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        }
        ArrayList<String> names = new ArrayList<>();
        for (File report : reports) {
            names.add(report.getName());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) ->
                new DispatchRunnable2(this, reports.get(position - list.getHeaderViewsCount()), null).run());
    }

    @Override
    protected void onDestroy() {
        traceCardObserver.dispose();
        super.onDestroy();
    }
}
