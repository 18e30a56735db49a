/*
 * Moves the focus between icons that sit inside a CellLayout, using D-pad and page keys. A handled
 * key is consumed on both press and release, but only the release acts. Page keys on a workspace
 * page snap to the neighbouring page and focus its first icon. Arrow keys walk the grid cell by
 * cell until they reach a filled cell. Hotseat buttons pass only left and right into the same
 * path.
 */
package launcher.pie.launcher;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Moves the focus between icons with the D-pad: to the next icon of the grid in the key's
 * direction, and with page keys to the neighbouring workspace page.
 */
public class FocusHelper {

    public static boolean handleIconKeyEvent(View v, int keyCode, KeyEvent e) {
        CellLayout layout = getCellLayout(v);
        // An icon that is not two levels under a CellLayout is left to other handlers.
        if (layout == null) {
            return false;
        }
        boolean consume = isMoveKey(keyCode) || keyCode == KeyEvent.KEYCODE_PAGE_UP
                || keyCode == KeyEvent.KEYCODE_PAGE_DOWN;
        // Key-down events of handled keys return true without acting, so each press moves the
        // focus once, on release.
        if (!consume || e.getAction() != KeyEvent.ACTION_UP) {
            return consume;
        }
        if (layout.getParent() instanceof Workspace) {
            Workspace workspace = (Workspace) layout.getParent();
            int page = workspace.indexOfChild(layout);
            if (keyCode == KeyEvent.KEYCODE_PAGE_UP) {
                return snapAndFocus(workspace, page - 1);
            } else if (keyCode == KeyEvent.KEYCODE_PAGE_DOWN) {
                return snapAndFocus(workspace, page + 1);
            }
        }
        // Page keys outside a workspace page, such as in the hotseat, reach here with no move but
        // are still consumed.
        View next = isMoveKey(keyCode) ? findNext(layout, v, keyCode) : null;
        if (next != null) {
            next.requestFocus();
        }
        return true;
    }

    public static boolean handleHotseatButtonKeyEvent(View v, int keyCode, KeyEvent e) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return handleIconKeyEvent(v, keyCode, e);
        }
        return false;
    }

    private static boolean snapAndFocus(Workspace workspace, int page) {
        // Past the first or last page the key is swallowed and nothing happens.
        if (page < 0 || page >= workspace.getChildCount()) {
            return true;
        }
        workspace.snapToPage(page);
        ShortcutAndWidgetContainer icons = ((CellLayout) workspace.getChildAt(page)).getShortcutsAndWidgets();
        if (icons.getChildCount() > 0) {
            icons.getChildAt(0).requestFocus();
        }
        return true;
    }

    private static View findNext(CellLayout layout, View v, int keyCode) {
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
        // For an arrow key only one of dx and dy is nonzero. For example, DPAD_LEFT from cell
        // (2,1) checks (1,1), then (0,1), then stops at x = -1.
        int dx = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : 0;
        int dy = keyCode == KeyEvent.KEYCODE_DPAD_UP ? -1 : keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? 1 : 0;
        int x = lp.cellX + dx;
        int y = lp.cellY + dy;
        while (x >= 0 && y >= 0 && x < layout.getCountX() && y < layout.getCountY()) {
            View next = layout.getChildAt(x, y);
            // The starting view itself is skipped, so the walk goes on past any cell that reports
            // it.
            if (next != null && next != v) {
                return next;
            }
            x += dx;
            y += dy;
        }
        return null;
    }

    private static CellLayout getCellLayout(View v) {
        ViewParent parent = v.getParent();
        return parent != null && parent.getParent() instanceof CellLayout ? (CellLayout) parent.getParent() : null;
    }

    private static boolean isMoveKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
    }
}
