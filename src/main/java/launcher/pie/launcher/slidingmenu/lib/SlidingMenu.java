package launcher.pie.launcher.slidingmenu.lib;

import android.view.View;

/**
 * The launcher's side-bar menu: whether it may be slid open (RemoteConfig syncs it to BaseActivity.isSideBar),
 * and the sidebar it shows over the home screen when opened.
 */
public class SlidingMenu {
    private boolean mSlidingEnabled = true;
    private SidebarLayoutCustom mMenu;

    public void setSlidingEnabled(boolean enabled) {
        mSlidingEnabled = enabled;
    }

    public void setMenu(SidebarLayoutCustom menu) {
        mMenu = menu;
    }

    /** Shows the sidebar, which loads its cards on the first opening and refreshes them on each. */
    public void showMenu() {
        if (mSlidingEnabled && mMenu != null && !isMenuShowing()) {
            mMenu.setVisibility(View.VISIBLE);
            mMenu.onSlidMenuOpened();
        }
    }

    /** Hides the sidebar again, back to the home screen. */
    public void showContent() {
        mMenu.setVisibility(View.GONE);
        mMenu.onSlidMenuClosed();
    }

    public boolean isMenuShowing() {
        return mMenu != null && mMenu.getVisibility() == View.VISIBLE;
    }
}
