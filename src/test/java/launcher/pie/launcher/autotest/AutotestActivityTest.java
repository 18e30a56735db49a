/*
 * Robolectric test of a manual trace started from the launcher's settings: it goes through the
 * overlay-permission dialog, records nested sections, stops, and checks the exported zip. Stopping
 * the trace writes the zip on another thread, so the test polls the export folder, then unzips it
 * with a helper into a name-to-text map. It checks the Markdown report, the JSON profile and the
 * speedscope file, and replays the speedscope events against a stack to prove the sections nest
 * properly. Finally it checks that the report is offered through a share chooser.
 */
package launcher.pie.launcher.autotest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import com.midelor.autotest.profile.AutotestTracer;
import com.midelor.autotest.profile.ring.TraceBeat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.setting.SettingsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ManualTraceSession;

@RunWith(RobolectricTestRunner.class)
public class AutotestActivityTest {

    /**
     * Reads every zip entry into a map of entry name to UTF-8 text.
     */
    private static Map<String, String> unzip(File zip) throws Exception {
        Map<String, String> entries = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                // Any name matching profile_manual_*.json is stored under the fixed key
                // profile_manual.json, so the test can find it whatever the suffix; if two entries
                // match, the later one replaces the earlier.
                entries.put(entry.getName().replaceAll("profile_manual_.*\\.json", "profile_manual.json"),
                        out.toString(StandardCharsets.UTF_8.name()));
            }
        }
        return entries;
    }

    @Test
    public void aManualTraceFromSettingsStartsStopsAndIsExportedAsASharedReport() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        SettingsActivity settings = HomeTouch.openSettings(launcher);
        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_autotest_title));
        // Clicking the preference can start other activities first, so queued starts are popped
        // until the AutotestActivity one turns up; the loop expects it to be among them.
        Intent started = shadowOf(settings).getNextStartedActivity();
        while (!AutotestActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(settings).getNextStartedActivity();
        }
        // The activity is built with the intent that was actually sent, and setup takes it through
        // create, start and resume.
        AutotestActivity autotest = Robolectric.buildActivity(AutotestActivity.class, started).setup().get();

        // Switched on without the overlay permission, the trace asks first; Skip starts it without the stop button.
        Switch trace = autotest.findViewById(R.id.manual_trace_switch);
        trace.performClick();
        assertNotNull(ShadowAlertDialog.getLatestDialog());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File session = ManualTraceSession.sessionDir;
        // The session.state file in the session directory marks a running manual trace; it is gone
        // again once the trace stops.
        assertTrue(new File(session, "session.state").exists());
        assertTrue(trace.isChecked());
        assertTrue(TraceBeat.INSTANCE.isEnabled());

        // The program's instrumented sections (no instrumentation in this build traces them itself).
        AutotestTracer.beginSection("load");
        AutotestTracer.beginSection("parse");
        AutotestTracer.endSection("parse");
        AutotestTracer.endSection("load");
        trace.performClick();
        assertFalse(trace.isChecked());
        assertFalse(new File(session, "session.state").exists());
        File[] zips = null;
        // The export is written off the main thread, so the folder is polled every 20 ms up to 250
        // times, about five seconds; listFiles yields null while the folder is missing, and the
        // loop keeps going in that case.
        for (int i = 0; i < 250 && (zips == null || zips.length == 0); i++) {
            Thread.sleep(20);
            zips = autotest.getExternalFilesDir("autotest_sessions").listFiles();
        }
        // A further pause and a looper idle let the share request, posted after the zip is
        // written, reach the activity.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, String> report = unzip(zips[0]);
        assertTrue(report.get("report.md"), report.get("report.md").contains("- Total events: 2\n"));
        assertTrue(report.get("report.md").contains("| `load` | 1 |"));
        assertEquals(2, new JSONObject(report.get("profile_manual.json")).getInt("total_events_count"));
        JSONObject speedscope = new JSONObject(report.get("speedscope_manual_p0.json"));
        JSONArray frames = speedscope.getJSONObject("shared").getJSONArray("frames");
        JSONArray events = speedscope.getJSONArray("profiles").getJSONObject(0).getJSONArray("events");
        StringBuilder order = new StringBuilder();
        ArrayDeque<Integer> open = new ArrayDeque<>();
        // Each speedscope event is written as its type plus frame name; an O pushes its frame, and
        // any other type must close the frame on top of the stack, so a badly nested close fails
        // here.
        for (int i = 0; i < events.length(); i++) {
            JSONObject e = events.getJSONObject(i);
            int frame = e.getInt("frame");
            order.append(e.getString("type")).append(frames.getJSONObject(frame).getString("name")).append(' ');
            if (e.getString("type").equals("O")) open.push(frame); else assertEquals(frame, (int) open.pop());
        }
        assertEquals("Oload Oparse Cparse Cload ", order.toString());

        // The report is shared through a chooser that wraps an ACTION_SEND intent.
        Intent share = shadowOf(autotest).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
