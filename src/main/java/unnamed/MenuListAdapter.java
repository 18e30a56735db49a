/*
 * Lists a menu's items with the expanded one skipped, caching that item's index in selectedIndex.
 * Every read refreshes the menu's item lists first, and the index is recomputed on construction
 * and on each notifyDataSetChanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import launcher.pie.launcher.R;

/**
 * Adapter over the menu's list items that leaves out the currently expanded
 * item; #notifyDataSetChanged() looks that item up again.
 */
public final class MenuListAdapter extends BaseAdapter {
  public final MenuListPresenter menuPresenter;
  /**
   * -1 means no item is hidden.
   */
  public int selectedIndex = -1;

  public MenuListAdapter(MenuListPresenter menuPresenter) {
    this.menuPresenter = menuPresenter;
    updateSelectedIndex();
  }

  /**
   * Matches by identity; if the expanded item is null or no longer listed, the index falls back to
   * -1.
   */
  public final void updateSelectedIndex() {
    MenuModel menu = menuPresenter.menu;
    MenuEntry expandedItem = menu.expandedItem;
    if (expandedItem != null) {
      menu.refreshItemLists();
      ArrayList<MenuEntry> items = menu.listItems;
      int size = items.size();
      for (int i = 0; i < size; i++) {
        MenuEntry item = items.get(i);
        if (item == expandedItem) {
          selectedIndex = i;
          return;
        }
      }
    }
    selectedIndex = -1;
  }

  @Override
  public final int getCount() {
    MenuModel menu = menuPresenter.menu;
    menu.refreshItemLists();
    int count = menu.listItems.size();
    if (selectedIndex < 0) {
      return count;
    }
    return count - 1;
  }

  @Override
  public final MenuEntry getItem(int position) {
    MenuModel menu = menuPresenter.menu;
    menu.refreshItemLists();
    ArrayList<MenuEntry> items = menu.listItems;
    // Positions at or past the hidden index shift up one: with selectedIndex 2, position 2 returns
    // listItems[3], while 0 and 1 stay put.
    if (selectedIndex >= 0 && position >= selectedIndex) {
      position++;
    }
    return items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // The position serves as the item ID.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = menuPresenter.inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
    }

    MenuItemRow itemView = (MenuItemRow) convertView;

    itemView.bindItem(getItem(position));

    return convertView;
  }

  @Override
  public final void notifyDataSetChanged() {
    // The index is recomputed before observers are told, so the counts and items they reread match
    // the current list.
    updateSelectedIndex();
    super.notifyDataSetChanged();
  }
}
