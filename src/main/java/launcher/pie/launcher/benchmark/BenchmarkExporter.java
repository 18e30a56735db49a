/*
 * Turns a benchmark State into a text report, writes it to a .log file, and offers it through the
 * system share sheet. exportAndShare drives the flow: it formats the report, saves it with
 * saveLogToFile, tries FileProvider authorities in turn to get a content URI, and opens a chooser
 * with the text and, if a URI was found, the file attached. Every outcome ends by clearing the
 * stored benchmark state. A delayed main-thread check shows the saved path if the activity still
 * has focus after the chooser was started.
 */
package launcher.pie.launcher.benchmark;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import launcher.pie.launcher.R;
import launcher.pie.launcher.color.LauncherHelper;

import unnamed.AppLogger;
import kotlin.collections.CollectionsKt;
import java.nio.charset.StandardCharsets;
import unnamed.Logger3;

public final class BenchmarkExporter {
    private static final String TAG = "BenchmarkExporter";
    /**
     * Bound to the main looper, so the delayed path toast runs on the UI thread whichever thread
     * posted it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns the written file, or null if any step throws, so callers must check for null. When
     * getExternalFilesDir returns null, the file goes straight into the internal files directory,
     * not into a benchmark_logs subfolder.
     */
    private static File saveLogToFile(Activity context, String report) {
        try {
            // Use app-specific external storage directory
            File dir = context.getExternalFilesDir("benchmark_logs");
            if (dir == null) {
                // Fall back to the app's internal files directory if external storage is unavailable
                dir = context.getFilesDir();
            }

            // Ensure directory exists
            if (!dir.exists()) {
                // The mkdirs result is not checked. If the folder still does not exist, opening
                // the stream below throws and the method returns null.
                dir.mkdirs();
            }

            // The timestamp has one-second resolution. Two exports in the same second get the same
            // name, and the later write replaces the earlier file, because FileOutputStream
            // truncates by default.
            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String appName = context.getResources().getString(R.string.derived_app_name);
            String fileName = appName + "_benchmark_report_" + timestamp + ".log";

            File logFile = new File(dir, fileName);

            try (FileOutputStream fos = new FileOutputStream(logFile)) {
                fos.write(report.getBytes(StandardCharsets.UTF_8));
                fos.flush();
            }
            return logFile;
        } catch (Exception e) {
            logError(e, "Failed to save log to file");
            return null;
        }
    }

    /**
     * Runs 1200 ms after the chooser is started. If the activity still has window focus then, the
     * share sheet is taken not to have appeared, and the file path is shown instead. Any exception
     * is swallowed so the delayed callback cannot crash the app.
     */
    public static void showSharePathToast(Activity context, File logFile) {
        try {
        if (context.hasWindowFocus()) {
            log();
            String message = "Share sheet blocked — report saved to:\n" + logFile.getAbsolutePath();
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
        } catch (Exception ignored) {
        }
    }

    public static void exportAndShare(Activity context, BenchmarkStateStore.State state) {
        final BenchmarkStateStore store = BenchmarkStateStore.INSTANCE;
        log();
        try {
            final String report = LauncherHelper.formatReport(context, state);
            final File logFile = saveLogToFile(context, report);
            // This early return still runs the finally block, so the state is cleared even when no
            // report file exists.
            if (logFile == null || !logFile.exists()) {
                logError(null, "Failed to save log file");
                Toast.makeText(context, "Failed to save report file", Toast.LENGTH_SHORT).show();
                return;
            }

            // Getting a FileProvider URI may fail for an authority. Keep
            // sharing the text report even if attaching the .log file fails.
            Uri fileUri = null;
            // Candidates are tried in this order, and distinct() below drops repeated entries so
            // each one is tried only once. The first authority that maps the file to a URI wins.
            final String[] authorities = {
                    context.getPackageName() + ".fileProvider",
                    context.getApplicationContext().getPackageName() + ".provider",
                    "launcher.pie.launcher.provider",
                    "launcher.pie.launcher.provider"
            };

            // Try each distinct authority until one yields a URI
            for (String authority : CollectionsKt.distinct(CollectionsKt.listOf(authorities))) {
                try {
                    fileUri = FileProvider.getUriForFile(context, authority, logFile);
                    if (fileUri != null) {
                        log();
                        break;
                    }
                } catch (IllegalArgumentException e) {
                    // getUriForFile throws IllegalArgumentException when the authority is not
                    // declared or the file lies outside its configured paths. That case is
                    // expected, and the loop moves on to the next authority.
                    log();
                } catch (Exception e) {
                    // If every attempt fails, fileUri stays null and only the report text is
                    // shared.
                    logError(null, "FileProvider error with authority " + authority + ": " + e.getMessage());
                }
            }

            // Share the report text via ACTION_SEND + EXTRA_TEXT.
            // The file is attached as a stream if a URI was obtained.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            if (fileUri != null) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                // Without this grant, the receiving app could not read the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.derived_app_name) + " 自动化性能测试报告");
            shareIntent.putExtra(Intent.EXTRA_TEXT, report);
            log();

            Intent chooserIntent = Intent.createChooser(shareIntent, "Share Performance Test Report");
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                context.startActivity(chooserIntent);
                log();
                Toast.makeText(context, "Test finished — report generated, share sheet opened", Toast.LENGTH_SHORT).show();
                // Safety net: if the activity still has window focus after a delay,
                // show the file path so the report can be found manually.
                final File safetyFile = logFile;
                // The 1200 ms delay gives the chooser time to take window focus before
                // showSharePathToast checks for it.
                mainHandler.postDelayed(() -> showSharePathToast(context, safetyFile), 1200);
            } catch (Exception chooserEx) {
                // If the chooser cannot start, the saved path is shown so the report can still be
                // found.
                logError(chooserEx, "Share chooser start failed, fallback to path toast");
                Toast.makeText(context, "Share failed — report saved to:\n" + logFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            logError(e, "Failed to export and share benchmark log: " + e.getMessage());
            Toast.makeText(context, "Export/share failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
        } finally {
            // Runs on success, on the early return and after any caught exception, so the next
            // loadState returns defaults with isTesting false.
            store.clearState(context);
            log();
        }
    }

    /**
     * Tags the shared AppLogger with this class's TAG, then calls Logger3.flush. It takes no
     * message.
     */
    private static void log() {
        AppLogger.INSTANCE.tag(TAG);
        Logger3.flush();
    }

    /**
     * Writes info and the exception, which may be null, to Logcat at error level, then tags
     * AppLogger and calls Logger3.flushError.
     */
    private static void logError(Exception exception, String info) {
        Log.e(TAG, info, exception);
        AppLogger.INSTANCE.tag(TAG);
        Logger3.flushError();
    }
}
