/*
 * Binding with no bound variables: it keeps the icon view found by id in the root. Its binding
 * hooks do nothing, so it never reports pending changes.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import launcher.pie.launcher.R;

/** Binding of lib_item_icon_preview: one app's icon in the studio's app preview sheet. */
public final class ItemBinding extends DataBinding {
    public static final int layoutId = R.layout.lib_item_icon_preview;

    public final ImageView iconView;

    public ItemBinding(View root) {
        super(null, root, 0);
        this.iconView = root.findViewById(R.id.icon);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
