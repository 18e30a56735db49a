/*
 * App entry whose shortcuts carry the stored install progress level and extra status bits 2 and 8.
 */
package launcher.pie.launcher;

public final class PromiseAppInfo extends AppInfo {

    public int level;
    @Override
    public ShortcutInfo makeShortcut() {
        ShortcutInfo shortcutInfo = new ShortcutInfo(this);
        shortcutInfo.setInstallProgress(level);
        shortcutInfo.status |= 2 | 8;
        return shortcutInfo;
    }
}
