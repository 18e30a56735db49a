/*
 * App entry for discovered store apps; makeShortcut always throws, so these items cannot become
 * shortcuts.
 */
package launcher.pie.launcher.discovery;

import launcher.pie.launcher.AppInfo;
import launcher.pie.launcher.ShortcutInfo;

/**
 * Information about an app-discovery app item.
 */
public final class AppDiscoveryAppInfo extends AppInfo {
    @Override
    public ShortcutInfo makeShortcut() {
        throw new RuntimeException("DnD is currently not supported for discovered store apps");
    }
}
