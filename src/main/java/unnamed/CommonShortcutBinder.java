/*
 * Runs after shortcuts are loaded. Unless the launcher is destroyed, it places shortcuts in list
 * order until one finds no free cell, and it always runs the follow-up afterwards. Each placement
 * writes the item to the database, sets its container, screen and cell fields, builds its view and
 * adds it to the workspace. Home-page items go to the first screen in screen order, scanned row by
 * row; hotseat items take the lowest free rank.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.Hotseat;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.ShortcutInfo;
import launcher.pie.launcher.Workspace;

/**
 * Main-thread step of OsUtil.bindCommonShortcut: puts each loaded shortcut in the first free cell
 * of the home page (kind 0) or of the hotseat (kind 1), saves it, then runs the follow-up.
 */
public final class CommonShortcutBinder implements Runnable {
    public final Launcher launcher;
    public final ArrayList list;
    public final Runnable followUp;
    public final int kind;

    public CommonShortcutBinder(Launcher launcher, ArrayList list, Runnable followUp, int kind) {
        this.launcher = launcher;
        this.list = list;
        this.followUp = followUp;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A destroyed launcher skips placement, but the follow-up below still runs.
        if (!launcher.isDestroyed()) {
            for (Object item : list) {
                if (!place(launcher, (ShortcutInfo) item, kind == 1)) {
                    // Once one shortcut finds no free cell, the same full layout would refuse the
                    // rest, so the loop stops.
                    break;
                }
            }
        }
        if (followUp != null) {
            followUp.run();
        }
    }

    /** Places the shortcut in a free cell; false when there is none left. */
    static boolean place(Launcher launcher, ShortcutInfo info, boolean hotseat) {
        Workspace workspace = launcher.getWorkspace();
        if (hotseat) {
            Hotseat seat = launcher.getHotseat();
            CellLayout layout = seat.getLayout();
            // Ranks run from 0 to countX × countY − 1 and map to cells in the hotseat's order, so
            // a 5 × 1 hotseat gives ranks 0 to 4.
            for (int rank = 0; rank < layout.getCountX() * layout.getCountY(); rank++) {
                if (layout.getChildAt(seat.getCellXFromOrder(rank), seat.getCellYFromOrder(rank)) == null) {
                    // For the hotseat, container −101 is passed and the rank takes the screen-id
                    // slot.
                    add(launcher, info, -101L, rank, seat.getCellXFromOrder(rank), seat.getCellYFromOrder(rank));
                    return true;
                }
            }
            return false;
        }
        // An empty screen order first gets a new screen 0, so get(0) below has a screen to read.
        if (workspace.getScreenOrder().isEmpty()) {
            workspace.insertNewWorkspaceScreen(0);
        }
        long screenId = workspace.getScreenOrder().get(0);
        CellLayout layout = workspace.getScreenWithId(screenId);
        // Row-major scan: the top row fills left to right before the next, so on a 4-column page
        // (0,1) is tried after (3,0).
        for (int y = 0; y < layout.getCountY(); y++) {
            for (int x = 0; x < layout.getCountX(); x++) {
                if (layout.getChildAt(x, y) == null) {
                    add(launcher, info, -100L, screenId, x, y);
                    return true;
                }
            }
        }
        return false;
    }

    private static void add(Launcher launcher, ShortcutInfo info, long container, long screenId, int x, int y) {
        // The position is written to the database first, then copied onto info so the view and
        // workspace see the placed cell.
        launcher.getModelWriter().addItemToDatabase(info, container, screenId, x, y);
        info.container = container;
        info.screenId = screenId;
        info.cellX = x;
        info.cellY = y;
        // The view is built from the updated info, and addInScreen places it by those fields.
        View view = launcher.createShortcut(info);
        launcher.getWorkspace().addInScreen(view, info);
    }
}
