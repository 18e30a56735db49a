/*
 * Shows a MenuModel as a list, backed by a MenuItemsAdapter. A clicked row is sent back to the
 * menu as an item action. Selecting a sub menu with visible items builds and shows a dialog that
 * has its own nested presenter. That nested presenter's callback is the dialog helper, and this
 * presenter's callback is told afterwards. The list view's hierarchy state is saved into a Bundle,
 * and restored from one, under the key "android:menu:list".
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class MenuListPresenter implements MenuPresenterContract, AdapterView.OnItemClickListener {
    /**
     * Bound elsewhere. Saving returns null while this is null, but restoring dereferences it
     * without a check.
     */
    public ExpandedMenuView listView;
    public Context          context;
    public LayoutInflater inflater;
    public MenuModel      menu;
    public PresenterCallback callback;

    /**
     * May stay null; every use here checks it first, except onItemClick.
     */
    public MenuItemsAdapter adapter;

    public MenuListPresenter(ContextWrapper wrapper) {
        context = wrapper;
        inflater = LayoutInflater.from(wrapper);
    }

    @Override
    public final void onCloseMenu(MenuModel closedMenu, boolean allMenusAreClosing) {
        PresenterCallback callback = this.callback;
        if (callback != null) {
            callback.onCloseMenu(closedMenu, allMenusAreClosing);
        }
    }

    @Override
    public final void onUpdateMenuView(boolean cleared) {
        MenuItemsAdapter  adapter     = this.adapter;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel menu) {
        // A sub menu with no visible items opens no dialog and reports false, so the caller can
        // handle it.
        if (!menu.hasVisibleItems()) return false;
        SubMenuDialogHelper dialog = new SubMenuDialogHelper();
        dialog.menu = menu;
        Context         context = menu.context;
        DialogBuilder    builder = new DialogBuilder(context);

        // The nested presenter uses the dialog builder's context, and its callback is the dialog
        // helper, so close events from the sub menu reach the dialog.
        dialog.presenter = new MenuListPresenter(((DialogParams) builder.params).context);
        MenuListPresenter gServiceP = dialog.presenter;
        gServiceP.callback = dialog;
        menu.addMenuPresenter(gServiceP, context);
        gServiceP = dialog.presenter;

        // The adapter is created lazily, after the nested presenter has been registered with the
        // sub menu.
        if (gServiceP.adapter == null) gServiceP.adapter = new MenuItemsAdapter(gServiceP);
        MenuItemsAdapter adapter = gServiceP.adapter;
        builder.setAdapter(adapter, dialog);

        DialogParams params = (DialogParams) builder.params;
        params.keyListener = dialog;

        // A custom header view takes the place of the icon and title; both are used only when
        // there is no header view.
        View v = menu.headerView;
        if(v != null) {
            params.customTitleView = v;
        } else {
            params.icon = menu.headerIcon;
            params.title = menu.headerTitle;
        }

        dialog.alertDialog = builder.create();
        dialog.alertDialog.setOnDismissListener(dialog);

        Window window = dialog.alertDialog.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // The window attributes are changed before show() so that they apply when the dialog first
        // appears.
        attr.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        attr.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        dialog.alertDialog.show();

        PresenterCallback callback = this.callback;

        // This presenter's callback hears about the sub menu only after the dialog is already
        // showing.
        if (callback != null) callback.onOpenSubMenu(menu);

        return true;
    }

    @Override
    public final void restoreHierarchyState(Parcelable state) {
        // The state must be a Bundle, or the cast throws. The key matches the one written by
        // onSaveInstanceState.
        SparseArray sparseParcelableArray = ((Bundle) state).getSparseParcelableArray("android:menu:list");
        if (sparseParcelableArray != null) {
            listView.restoreHierarchyState(sparseParcelableArray);
        }
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemModel item) {
        return false;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final void initForMenu(Context ctx, MenuModel menu) {
        // The context and inflater are replaced only when a context is already set, and a new
        // inflater is made only if none exists.
        if (context != null) {
            context = ctx;
            if (inflater == null) inflater = LayoutInflater.from(ctx);
        }
        this.menu = menu;
        MenuItemsAdapter       adapter = this.adapter;
        // Redraws the rows for the new menu if an adapter already exists.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // With no list view there is nothing to save, so null is returned.
        if (listView == null) return null;
        Bundle bundle = new Bundle();
        SparseArray<Parcelable> states = new SparseArray<>();
        View v = listView;
        if (v != null) v.saveHierarchyState(states);
        bundle.putSparseParcelableArray("android:menu:list", states);
        return bundle;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        // Maps the row position to its menu item through the adapter and asks the menu to perform
        // it, with this presenter as the source and flags 0.
        menu.performItemAction(adapter.getItem(position), this, 0);
    }

    @Override
    public final void setCallback(PresenterCallback callback) {
        throw null;
    }

    @Override
    public final boolean expandItemActionView(MenuItemModel item) {
        return false;
    }
}
