package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ThemeInfo2;

/**
 * The theme tab's "categories" page: a grid of the categories that the theme config's themes name, in
 * the order they first appear.
 */
public class ThemeCategoryView extends TabView {
    public GridView grid;

    public ThemeCategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    @Override
    public void onCreate() {
        ArrayList<String> categories = new ArrayList<>();
        for (ThemeInfo2 theme : ThemeLatestView.readThemes()) {
            for (Object c : theme.categories) {
                if (!categories.contains(c)) {
                    categories.add((String) c);
                }
            }
        }
        grid = new GridView(getContext());
        grid.setNumColumns(2);
        grid.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, categories));
        addView(grid);
    }
}
