package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ThemeInfo2;

/**
 * The theme tab's "categories" page: a grid of the categories that the theme config's themes name, in
 * the order they first appear; a tap opens the category's themes.
 */
public class ThemeCategoryView extends TabView {
    public final ArrayList<String> categories = new ArrayList<>();
    public GridView grid;

    public ThemeCategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    @Override
    public void onCreate() {
        grid = new GridView(getContext());
        grid.setNumColumns(2);
        grid.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, categories));
        grid.setOnItemClickListener((parent, view, position, id) -> getContext().startActivity(
                new Intent(getContext(), ThemeEachCategoryActivity.class).putExtra("category", categories.get(position))));
        addView(grid);
        update();
    }

    /** Reads the categories again from the theme config. */
    @Override
    public void update() {
        categories.clear();
        for (ThemeInfo2 theme : ThemeLatestView.readThemes()) {
            for (Object c : theme.categories) {
                if (!categories.contains(c)) {
                    categories.add((String) c);
                }
            }
        }
        ((ArrayAdapter) grid.getAdapter()).notifyDataSetChanged();
    }
}
