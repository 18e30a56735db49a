// Stand-in for com.google.android.material.internal.NavigationMenuItemView (Material Components, not served
// as a jar): one item row of a navigation view.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.MenuItemData;

public class NavigationMenuItemView extends FrameLayout {
    private MenuItemData itemData;

    public NavigationMenuItemView(Context context) {
        super(context);
    }

    public void initialize(MenuItemData itemData) {
        this.itemData = itemData;
    }

    public MenuItemData getItemData() {
        return itemData;
    }
}
