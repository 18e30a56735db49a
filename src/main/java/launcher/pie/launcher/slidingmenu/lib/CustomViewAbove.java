package launcher.pie.launcher.slidingmenu.lib;

/**
 * The sliding menu's view above the content. Only its page change listener type is named so far
 * (LauncherHelper implements it); the view itself belongs to the sliding menu area.
 */
public class CustomViewAbove {
    public interface OnPageChangeListener {
        void onPageScrolled();
    }
}
