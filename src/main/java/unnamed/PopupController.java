package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * AppCompat's delegate for an activity's window decor (action mode popup, panel menus).
 */
public class PopupController {
    /** The activity's window. */
    public Window window;
    public Context context;
    /** The window's content parent, the action mode bar placed in it and the guard drawn under the status bar. */
    public ViewGroup subDecor;
    public View actionModeView;
    public View statusGuard;
    /** Whether action mode overlays the content instead of pushing it down. */
    public boolean overlayActionMode;
    /** Scratch rects for the insets computed against subDecor. */
    public Rect insetsRect;
    public Rect localInsetsRect;
    private boolean closingActionMenu;

    /**
     * Tells the window callback once that the action bar's menu (feature 108) closed; a close
     * reported while one is being reported is ignored.
     */
    public void notifyActionMenuClosed(r13 menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback callback = window != null ? window.getCallback() : null;
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
        closingActionMenu = false;
    }

    /** The open panels, by feature; null until a panel is made. */
    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;

    /** Tells the window callback that the panel (or, without one, the menu) closed. */
    public void callOnPanelClosed(int featureId, PanelState panel, MenuModel menu) {
        // A panel that is not open was closed already.
        if (panel != null && !panel.isOpen) {
            return;
        }
        Window.Callback callback = window != null ? window.getCallback() : null;
        if (callback != null && !destroyed) {
            callback.onPanelClosed(featureId, null);
        }
    }

    /** Closes the panel; with doCallback the window callback hears of it first. */
    public void closePanel(PanelState panel, boolean doCallback) {
        if (doCallback) {
            callOnPanelClosed(panel.featureId, panel, null);
        }
        panel.isOpen = false;
    }
}
