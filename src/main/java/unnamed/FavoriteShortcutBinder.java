package unnamed;

import java.util.ArrayList;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.ShortcutInfo;

/**
 * Main-thread step of OsUtil.bindFavoriteShortcut: puts the loaded favourites in the free hotseat
 * cells, saves them, then runs the follow-up.
 */
public final class FavoriteShortcutBinder implements Runnable {
    public final Launcher launcher;
    public final ArrayList list;
    public final Runnable followUp;

    public FavoriteShortcutBinder(Launcher launcher, ArrayList list, Runnable followUp) {
        this.launcher = launcher;
        this.list = list;
        this.followUp = followUp;
    }

    @Override
    public void run() {
        if (!launcher.isDestroyed()) {
            for (Object item : list) {
                if (!CommonShortcutBinder.place(launcher, (ShortcutInfo) item, true)) {
                    break;
                }
            }
        }
        if (followUp != null) {
            followUp.run();
        }
    }
}
