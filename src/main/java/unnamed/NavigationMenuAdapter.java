/*
 * Flattens a navigation menu into a list of rows and shows them in a RecyclerView. The rows are a
 * header, separators, subheaders and items. apply() rebuilds the list from the presenter's visible
 * menu items and keeps one checked item through setCheckedItem. getItemViewType maps each row
 * class to a view type. onCreateViewHolder uses that type to pick a layout, and onBindViewHolder
 * uses it to style the row from the presenter's settings. The presenter's menu must already be
 * usable when the adapter is built, because the constructor calls apply().
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuItemView;

import java.util.ArrayList;

import launcher.pie.launcher.R;

public final class NavigationMenuAdapter extends RecyclerView.Adapter {
    /**
     * Flat row list that apply() rebuilds; after a rebuild, index 0 holds the header entry and
     * list indexes are adapter positions.
     */
    public final ArrayList items = new ArrayList();
    /**
     * The item currently marked checked; setCheckedItem unchecks it before checking another.
     */
    public MenuItemModel checkedItem;
    /**
     * Set while apply() runs, so a nested call returns at once instead of clearing the list
     * mid-build.
     */
    public boolean updating;
    public final NavigationPresenter presenter;

    public NavigationMenuAdapter(NavigationPresenter presenter) {
        this.presenter = presenter;
        apply();
    }

    /**
     * Rebuilds items from scratch. An item with a submenu adds a separator (unless it is the first
     * item), a subheader row and one row per visible sub-item. Plain items are grouped by groupId,
     * with a separator before each new group unless it is the first item. Icon slots are padded so
     * text lines up within a submenu or group.
     */
    public final void apply() {
        if (updating) {
            return;
        }
        updating = true;
        ArrayList rows = items;
        rows.clear();
        rows.add(new HeaderEntry());
        NavigationPresenter presenter = this.presenter;
        int size = presenter.menu.getVisibleItems().size();
        // Starting at -1 makes the first plain item open a new group, unless its own groupId is
        // -1.
        int lastGroupId = -1;
        int lastStartIndex = 0;
        // 0/1 flag for whether the current group has an icon; the group's rows start at
        // lastStartIndex.
        int lastGroupHasIcon = 0;
        for (int itemIndex = 0; itemIndex < size; itemIndex++) {
            MenuItemModel menuItem = (MenuItemModel) presenter.menu.getVisibleItems().get(itemIndex);
            if (menuItem.isChecked()) {
                setCheckedItem(menuItem);
            }
            if (menuItem.isCheckable()) {
                menuItem.setExclusiveCheckable(false);
            }
            if (menuItem.hasSubMenu()) {
                SubMenuModel subMenu = menuItem.subMenu;
                if (subMenu.hasVisibleItems()) {
                    // The padding goes on top only; the bottom padding is 0, unlike the group
                    // separator below, which pads both sides.
                    if (itemIndex != 0) {
                        rows.add(new SeparatorEntry(presenter.separatorPadding, 0));
                    }
                    rows.add(new TextEntry(menuItem));
                    // firstSubRow is the index of the first sub-item, just after the submenu's own title
                    // row.
                    int firstSubRow = rows.size();
                    // Counts all sub-items, including hidden ones; hidden ones are skipped below
                    // and add no row.
                    int subItemCount = subMenu.items.size();
                    int subHasIcon = 0;
                    for (int subIndex = 0; subIndex < subItemCount; subIndex++) {
                        MenuItemModel subMenuItem = (MenuItemModel) subMenu.getItem(subIndex);
                        if (subMenuItem.isVisible()) {
                            if (subHasIcon == 0 && subMenuItem.getIcon() != null) {
                                subHasIcon = 1;
                            }
                            if (subMenuItem.isCheckable()) {
                                subMenuItem.setExclusiveCheckable(false);
                            }
                            if (subMenuItem.isChecked()) {
                                setCheckedItem(subMenuItem);
                            }
                            rows.add(new TextEntry(subMenuItem));
                        }
                    }
                    // If any visible sub-item has an icon, every row from firstSubRow on gets an empty
                    // icon slot so the text lines up.
                    if (subHasIcon != 0) {
                        // Only TextEntry rows were added since firstSubRow, so the cast holds
                        // here.
                        int rowCount = rows.size();
                        for (int row = firstSubRow; row < rowCount; row++) {
                            ((TextEntry) rows.get(row)).needsEmptyIcon = true;
                        }
                    }
                }
            } else {
                int groupId = menuItem.groupId;
                if (groupId != lastGroupId) {
                    // For the first item there is no separator and the group starts at the current
                    // size (1, after the header). Otherwise the separator takes index size, and
                    // the group starts one row later. Example: size 4 gives separator at 4 and
                    // group start 5.
                    lastStartIndex = rows.size();
                    lastGroupHasIcon = menuItem.getIcon() != null ? 1 : 0;
                    if (itemIndex != 0) {
                        lastStartIndex = rows.size() + 1;
                        rows.add(new SeparatorEntry(presenter.separatorPadding, presenter.separatorPadding));
                    }
                } else if (lastGroupHasIcon == 0 && menuItem.getIcon() != null) {
                    int rowCount = rows.size();
                    for (int row = lastStartIndex; row < rowCount; row++) {
                        ((TextEntry) rows.get(row)).needsEmptyIcon = true;
                    }
                    lastGroupHasIcon = 1;
                }
                TextEntry textEntry = new TextEntry(menuItem);
                textEntry.needsEmptyIcon = lastGroupHasIcon != 0;
                rows.add(textEntry);
                lastGroupId = groupId;
            }
        }
        updating = false;
    }

    /**
     * Does nothing for the same item or a non-checkable one. During apply(), if several items are
     * checked, each new one unchecks the previous one, so the last checked item in row order stays
     * checked.
     */
    public final void setCheckedItem(MenuItemModel menuItem) {
        if (checkedItem == menuItem || !menuItem.isCheckable()) {
            return;
        }
        MenuItemModel previous = checkedItem;
        if (previous != null) {
            previous.setChecked(false);
        }
        checkedItem = menuItem;
        menuItem.setChecked(true);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // View types: 0 plain item, 1 subheader (a TextEntry whose item has a submenu), 2
        // separator, 3 header. Unknown entries are logged and treated as 0.
        NavigationEntry entry = (NavigationEntry) items.get(position);
        if (entry instanceof SeparatorEntry) {
            return 2;
        }
        if (entry instanceof HeaderEntry) {
            return 3;
        }
        if (entry instanceof TextEntry) {
            return ((TextEntry) entry).menuItem.hasSubMenu() ? 1 : 0;
        }
        DebugLog.i("Unknown item type.");
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        View view = viewHolder.itemView;
        int itemViewType = getItemViewType(position);
        ArrayList rows = items;
        NavigationPresenter presenter = this.presenter;
        if (itemViewType == 0) {
            NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
            navigationMenuItemView.setIconTintList(presenter.iconTintList);
            navigationMenuItemView.setTextAppearance(presenter.textAppearance);
            ColorStateList colorStateList = presenter.textColor;
            if (colorStateList != null) {
                navigationMenuItemView.setTextColor(colorStateList);
            }
            Drawable drawable = presenter.itemBackground;
            // newDrawable from the constant state gives each row its own drawable instance, so
            // rows do not share bounds or state.
            navigationMenuItemView.setBackground(drawable != null ? drawable.getConstantState().newDrawable() : null);
            RippleDrawable rippleDrawable = presenter.itemForeground;
            if (rippleDrawable != null) {
                navigationMenuItemView.setForeground(rippleDrawable.getConstantState().newDrawable());
            }
            TextEntry textEntry = (TextEntry) rows.get(position);
            navigationMenuItemView.setNeedsEmptyIcon(textEntry.needsEmptyIcon);
            int paddingLeft = presenter.itemHorizontalPadding;
            int verticalPadding = presenter.itemVerticalPadding;
            // Horizontal padding is applied equally to both sides.
            navigationMenuItemView.setPadding(paddingLeft, verticalPadding, paddingLeft, verticalPadding);
            navigationMenuItemView.setIconPadding(presenter.itemIconPadding);
            // Without a custom size, the view keeps its own icon size.
            if (presenter.hasCustomItemIconSize) {
                navigationMenuItemView.setIconSize(presenter.itemIconSize);
            }
            navigationMenuItemView.setMaxLines(presenter.itemMaxLines);
            MenuItemModel menuItem = textEntry.menuItem;
            navigationMenuItemView.isBold = presenter.itemBold;
            navigationMenuItemView.initialize(menuItem);
            // Item rows pass false as the third argument; subheader rows pass true below.
            ViewAnimatorCompat.setAccessibilityDelegate(navigationMenuItemView, new ItemAccessibilityDelegate(this, position, false));
            return;
        }
        // The header (type 3) needs no binding, and any other type is ignored.
        if (itemViewType != 1) {
            if (itemViewType != 2) {
                return;
            }
            SeparatorEntry separator = (SeparatorEntry) rows.get(position);
            // Insets come from the presenter; the vertical padding comes from the separator entry.
            view.setPadding(presenter.dividerInsetStart, separator.paddingTop, presenter.dividerInsetEnd, separator.paddingBottom);
            return;
        }
        TextView textView = (TextView) view;
        textView.setText(((TextEntry) rows.get(position)).menuItem.title);
        textView.setTextAppearance(presenter.subheaderTextAppearance);
        // Only the horizontal insets change; the inflated vertical padding is kept.
        textView.setPadding(presenter.subheaderInsetStart, textView.getPaddingTop(), presenter.subheaderInsetEnd, textView.getPaddingBottom());
        ColorStateList subheaderTextColor = presenter.subheaderTextColor;
        if (subheaderTextColor != null) {
            textView.setTextColor(subheaderTextColor);
        }
        ViewAnimatorCompat.setAccessibilityDelegate(textView, new ItemAccessibilityDelegate(this, position, true));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NavigationPresenter presenter = this.presenter;
        // Only plain item rows get the presenter's click listener.
        if (viewType == 0) {
            LayoutInflater layoutInflater = presenter.layoutInflater;
            ClickDispatcher clickDispatcher = presenter.onClickListener;
            View view = layoutInflater.inflate(R.layout.design_navigation_item, parent, false);
            NormalViewHolder normalViewHolder = new NormalViewHolder(view);
            view.setOnClickListener(clickDispatcher);
            return normalViewHolder;
        }
        if (viewType == 1) {
            return new HeaderViewHolder(presenter.layoutInflater.inflate(R.layout.design_navigation_item_subheader, parent, false));
        }
        if (viewType != 2) {
            if (viewType != 3) {
                return null;
            }
            // The header reuses the presenter's single headerLayout view instead of inflating one;
            // items holds one header, at index 0.
            return new HeaderViewHolder(presenter.headerLayout);
        }
        return new SeparatorViewHolder(presenter.layoutInflater.inflate(R.layout.design_navigation_item_separator, parent, false));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Clears the action area and compound drawables of item rows, so a reused view does not
        // show the previous item's action view or icon.
        NavigationViewHolder navigationViewHolder = (NavigationViewHolder) viewHolder;
        if (navigationViewHolder instanceof NormalViewHolder) {
            NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) navigationViewHolder.itemView;
            ViewGroup viewGroup = navigationMenuItemView.actionArea;
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }
            navigationMenuItemView.textView.setCompoundDrawables(null, null, null, null);
        }
    }
}
