package unnamed;

import android.util.Log;
import android.view.View;

/**
 * Log front for the shared helpers; an instance holds the view whose window it works on.
 */
public final class Logger3 implements ToolbarMenuListener {
    /** As a toolbar's menu listener: the toolbar wrapper whose window callback gets the item. */
    public Object callback;
    public final View view;
    /** The keyboard controller for the view (shows and hides its soft keyboard). */
    public final Object delegate;

    public Logger3(View view) {
        this.view = view;
        this.delegate = new MultiRoleHandler(-1, (Object) view);
    }

    public static void log(Object... args) {
        Log.d("Logger3", java.util.Arrays.toString(args));
    }

    /** Writes the message that AppLogger.tag named; the stripped build gives it no text. */
    public static void flush() {
        LogWriter.log("");
    }

    /** Names the next message this thread writes. */
    public void tag(String tag) {
        AppLogger.tag(tag);
    }

    /** Writes a debug message under the tag named before; the stripped build gives it no text. */
    /** Logs a count under the tag set before. */
    public static void logCount(int count) {
        LogWriter.log(String.valueOf(count));
    }

    public static void debug() {
        LogWriter.log("");
    }

    /** Writes a debug message under the tag named before. */
    public static void debug(Object message) {
        LogWriter.log(String.valueOf(message));
    }

    /** Writes a warning under the tag named before; the stripped build gives it no text. */
    public static void warn() {
        LogWriter.log("");
    }

    /** Writes an error under the tag named before; the stripped build gives it no text. */
    public static void error() {
        LogWriter.log("");
    }

    /** Writes a failure under the tag named before; the stripped build gives it no text. */
    public static void logFailure() {
        LogWriter.log("");
    }

    /** Writes an error message under the tag named before; the stripped build gives it no text. */
    public static void flushError() {
        LogWriter.log("");
    }

    /** Writes an error report under the tag named before; the stripped build gives it no text. */
    public static void reportError() {
        LogWriter.log("");
    }

    /** Writes a trace message under the tag named before; the stripped build gives it no text. */
    public static void trace() {
        LogWriter.log("");
    }

    /** Writes an info message under the tag named before; the stripped build gives it no text. */
    public static void info() {
        LogWriter.log("");
    }

    /** Writes a count and a flag under the tag named before. */
    public static void logState(int count, boolean flag) {
        LogWriter.log(count + " " + flag);
    }
}
