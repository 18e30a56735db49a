package launcher.pie.launcher.slidingmenu.lib;

/** The launcher's side-bar menu: whether it may be slid open (RemoteConfig syncs it to BaseActivity.isSideBar). */
public class SlidingMenu {
    private boolean mSlidingEnabled = true;

    public void setSlidingEnabled(boolean enabled) {
        mSlidingEnabled = enabled;
    }
}
