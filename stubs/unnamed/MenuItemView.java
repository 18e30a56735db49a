// Stand-in for a Material Components navigation internal (not served as a jar): a navigation bar's item view.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** The view of one navigation bar item, bound to its item data. */
public class MenuItemView extends FrameLayout {
    private MenuItemData itemData;

    public MenuItemView(Context context) {
        super(context);
    }

    public void initialize(MenuItemData itemData) {
        this.itemData = itemData;
    }

    public MenuItemData getItemData() {
        return itemData;
    }
}
