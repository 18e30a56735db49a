package launcher.pie.launcher.autotest;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.DispatchRunnable2;

/**
 * The autotest screen: the exported session reports (zips in the app's "autotest_sessions"
 * folder), newest first; a tap shares one (DispatchRunnable2 kind 24).
 */
public class AutotestActivity extends AppCompatActivity {
    private final ArrayList<File> reports = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);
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
                new DispatchRunnable2(this, reports.get(position), null).run());
    }
}
