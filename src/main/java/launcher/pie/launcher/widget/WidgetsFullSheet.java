package launcher.pie.launcher.widget;

/**
 * Work of the widgets sheet put off to a later pass of the main loop (DispatchRunnable5 kind 19
 * runs it): the deferred action runs once.
 */
public class WidgetsFullSheet {
    public Runnable deferred;

    /** Runs the sheet's deferred action, if any, and drops it. */
    public static void runDeferred(WidgetsFullSheet sheet) {
        Runnable action = sheet.deferred;
        sheet.deferred = null;
        if (action != null) {
            action.run();
        }
    }
}
