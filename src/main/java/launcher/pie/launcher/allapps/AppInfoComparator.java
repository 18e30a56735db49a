/*
 * Orders apps for the drawer by label through LabelComparator, then by component name, and when
 * both are equal puts the current user's app before another profile's.
 */
package launcher.pie.launcher.allapps;

import android.content.Context;
import android.os.Process;

import java.util.Comparator;

import launcher.pie.launcher.AppInfo;
import launcher.pie.launcher.util.LabelComparator;

/**
 * Orders apps by label (LabelComparator), then by component, then the user's own apps first.
 */
public class AppInfoComparator implements Comparator<AppInfo> {
    private static final LabelComparator sLabelComparator = new LabelComparator();
    /**
     * Shared, stateless instance; the constructor ignores its context.
     */
    private static final AppInfoComparator sAppNameComparator = new AppInfoComparator(null);

    public AppInfoComparator(Context context) {
    }

    public static Comparator<AppInfo> getAppNameComparator() {
        return sAppNameComparator;
    }

    @Override
    public int compare(AppInfo a, AppInfo b) {
        // String.valueOf turns a null title into the text "null" rather than throwing.
        int result = sLabelComparator.compare(String.valueOf(a.title), String.valueOf(b.title));
        if (result != 0) {
            return result;
        }
        result = a.componentName.compareTo(b.componentName);
        if (result != 0) {
            return result;
        }
        boolean aMine = Process.myUserHandle().equals(a.user);
        boolean bMine = Process.myUserHandle().equals(b.user);
        // Example: the same app in the personal and a work profile compares equal on label and
        // component, so the personal one sorts first.
        return aMine == bMine ? 0 : (aMine ? -1 : 1);
    }
}
