/*
 * Robolectric tests of the automatic benchmark run started from the settings screen. Tapping the
 * row saves a run and asks for a restart; the test then builds a new launcher from the restart
 * intent, which takes the saved run on. A local HTTP server supplies the ad configuration and
 * recommendations through a preference that points at it. One test idles simulated time a second
 * at a time, collects every activity the run starts in order, and reads the results file. The
 * other shows that a cold start after too long a gap clears the run instead of driving it.
 */
package launcher.pie.launcher.benchmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.setting.SettingsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import unnamed.AdManager;

@RunWith(RobolectricTestRunner.class)
public class AutoBenchmarkRunnerTest {

    @Test
    public void runTimesTheColdStartThenEachStepOnTheLauncherAndWritesTheResultsFile() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        // The ad server on this machine: an app-open ad of the app's own recommendations, and one recommended app.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request to a path gets the same fixed JSON: an app-open interstitial placement and
        // a one-app recommendation list.
        serve(server, "/da_mix.json", "{\"vo\":[{\"ad_place\":\"app_open\",\"ad_source\":\"zmob\",\"ad_type\":\"interstitial\",\"ad_pid\":\"1\"}]}");
        serve(server, "/recommend.json", "[{\"puzzle\":{\"appname\":\"Puzzle\",\"pkgname\":\"com.example.puzzle\"}}]");
        server.start();
        // Port 0 in the bind let the system choose a free port, so the base URL is built from the
        // port the server actually got.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_ad_config_base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
        // this test's process has made no ad manager yet
        AdManager.instance = null;
        SettingsActivity settings = HomeTouch.openSettings((Launcher) Start.launch("", ""));
        // Clicking the row records the run at step 1 with a start time and requests the restart.
        BenchmarkTestPreferenceTest.benchmarkRow(settings).performClick();
        Intent restart = shadowOf(settings).getNextStartedActivity();

        // The app restarts; the launcher's cold start takes the saved run on.
        ShadowSystemClock.advanceBy(Duration.ofMillis(900));
        Launcher launcher = Robolectric.buildActivity(Launcher.class, restart).setup().get();
        BenchmarkStateStore.State state = BenchmarkStateStore.INSTANCE.loadState(launcher);
        assertEquals(2, state.getCurrentStep());
        assertEquals(900, new JSONObject(state.getStep1Json()).getLong("duration_ms"));

        List<String> started = new ArrayList<>();
        // Up to 60 simulated seconds, one per pass, stopping as soon as the saved state says the
        // run is over.
        for (int i = 0; i < 60 && BenchmarkStateStore.INSTANCE.loadState(launcher).isTesting(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Newest first: each second's starts are put back in order.
            int at = started.size();
            // Started intents come back newest first, so each one is inserted at the same index to
            // restore the order they were started in; the entry is the component's class name, or
            // the action when there is no component.
            for (Intent next; (next = shadowOf(launcher).getNextStartedActivity()) != null; ) {
                started.add(at, next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
            }
        }
        // Dialer, settings, theme store and an installed app each opened, and the launcher came back after each.
        assertEquals(List.of(Intent.ACTION_DIAL, "launcher.pie.launcher.Launcher",
                "launcher.pie.launcher.setting.SettingsActivity", "launcher.pie.launcher.Launcher",
                "com.welrovan.theme.store.KKStoreTabHostActivity", "launcher.pie.launcher.Launcher",
                "com.example.mail.MainActivity", "launcher.pie.launcher.Launcher", Intent.ACTION_CHOOSER), started);

        // The results file holds every step; the run is over.
        File[] reports = launcher.getExternalFilesDir("benchmark_logs").listFiles();
        // One run writes exactly one results file in benchmark_logs.
        assertEquals(1, reports.length);
        String report = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
        // The results include the 900 ms cold start and the installed app's name.
        assertTrue(report.contains(": 900 ms"));
        assertTrue(report.contains("Mail"));
        // The ad test's places: the app-open ad is cached, the sidebar's place has none.
        assertTrue(report.contains("app_open=\u6709\u7f13\u5b58"));
        assertTrue(report.contains("sidebar_native=\u65e0"));
        server.stop(0);
        assertFalse(BenchmarkStateStore.INSTANCE.loadState(launcher).isTesting());
    }

    /**
     * Answers every request on the path with status 200, a content length equal to the body's byte
     * count, and the body itself; the UTF-8 bytes are made once and reused.
     */
    private static void serve(HttpServer server, String path, String text) {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Test
    @Config(instrumentedPackages = "launcher.pie.launcher.benchmark") // its wall clock follows Robolectric's
    public void coldStartClearsARunPastItsTimeout() throws Exception {
        BenchmarkStateStore store = BenchmarkStateStore.INSTANCE;
        Context app = RuntimeEnvironment.getApplication();
        // Restarted long after the row's tap: cleared rather than driven through the steps.
        SettingsActivity settings = HomeTouch.openSettings((Launcher) Start.launch("", ""));
        BenchmarkTestPreferenceTest.benchmarkRow(settings).performClick();
        Intent restart = shadowOf(settings).getNextStartedActivity();
        // The tap alone marks the run as under way before any restart.
        assertTrue(store.loadState((ContextWrapper) app).isTesting());
        // Three minutes pass before the launcher is built from the restart intent, longer than the
        // run's timeout going by the assertion that follows.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        Robolectric.buildActivity(Launcher.class, restart).setup();
        assertFalse(store.loadState((ContextWrapper) app).isTesting());
    }
}
