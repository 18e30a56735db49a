/*
 * Mutable record of a panel's container, anchor and content views, bounds, menu, state flags and
 * saved Bundle, with no logic; fields start null, zero or false.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewState {
    public PanelContainer container;
    public View anchorView;
    public View contentView;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public PanelMenu menu;
    public boolean isVisible;
    public boolean isEnabled;
    public PanelContext panelContext;
    public Bundle savedState;
    public boolean isFocused;
    public boolean isSelected;
    public boolean isPressed;
    public MenuListPresenter menuPresenter;
}
