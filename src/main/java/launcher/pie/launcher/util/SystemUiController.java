package launcher.pie.launcher.util;

import android.view.View;
import android.view.Window;

/**
 * Whether the status and navigation bars show dark or light icons. Each part of the screen sets
 * its wish under its own index (bits: 1 light status, 2 dark status, 4 light nav, 8 dark nav; 0
 * none); the highest index with a wish wins.
 */
public class SystemUiController {
    public static final int FLAG_LIGHT_STATUS = 1;
    public static final int FLAG_DARK_STATUS = 2;
    public static final int FLAG_LIGHT_NAV = 4;
    public static final int FLAG_DARK_NAV = 8;

    private final Window mWindow;
    private final int[] mStates = new int[5];

    public SystemUiController(Window window) {
        mWindow = window;
    }

    public void updateUiState(int uiState, int flags) {
        if (mStates[uiState] == flags) {
            return;
        }
        mStates[uiState] = flags;
        View decor = mWindow.getDecorView();
        int vis = decor.getSystemUiVisibility();
        for (int state : mStates) {
            if ((state & FLAG_LIGHT_STATUS) != 0) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else if ((state & FLAG_DARK_STATUS) != 0) {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            if ((state & FLAG_LIGHT_NAV) != 0) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else if ((state & FLAG_DARK_NAV) != 0) {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }
        decor.setSystemUiVisibility(vis);
    }
}
