// Stand-in for AppCompat's AppCompatDelegateImpl.PanelFeatureState (obfuscated): a panel and the menu it shows.
package unnamed;

public final class PanelState {
    public final int featureId;
    public MenuModel menu;
    public boolean isOpen;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
