package com.welrovan.theme.store;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.theme.store.util.FlowLayout;

import java.util.ArrayList;

import launcher.pie.launcher.R;
import unnamed.ClickDispatcher;
import unnamed.FilterLoadTask;
import unnamed.ThemeInfo2;
import unnamed.ThemeLatestAdapter;

/**
 * The store's themes (from the downloaded theme config) in category tabs; the filter button
 * (ClickDispatcher 17) picks tags of the four filter groups, and only themes carrying every picked
 * tag are listed. A tap opens the theme's download screen.
 */
public class NewThemeTabActivity extends AppCompatActivity {
    /** The number of category tabs shown (the first one is "all"). */
    public static int tabCount;

    public ViewGroup rootView;
    public final ArrayList styleTags = new ArrayList();
    public final ArrayList shapeTags = new ArrayList();
    public final ArrayList colorTags = new ArrayList();
    public final ArrayList lifeTags = new ArrayList();
    public final ArrayList selectedTags = new ArrayList();
    public String selectedStyle;
    public String selectedShape;
    public String selectedColor;
    public String selectedLife;
    public BaseAdapter adapter;
    public View filterButton;

    private final ArrayList<ThemeInfo2> themes = new ArrayList<>();
    private final ArrayList<ThemeInfo2> shown = new ArrayList<>();
    private LinearLayout tabRow;
    private String category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_theme_tab_activity);
        rootView = (ViewGroup) findViewById(R.id.new_theme_root);
        tabRow = (LinearLayout) findViewById(R.id.new_theme_tabs);
        filterButton = findViewById(R.id.new_theme_filter);
        filterButton.setOnClickListener(new ClickDispatcher(17, this));
        GridView list = (GridView) findViewById(R.id.new_theme_list);
        list.setNumColumns(getResources().getInteger(R.integer.theme_grid_columns_online));
        adapter = new ThemeLatestAdapter(this, shown);
        list.setAdapter(adapter);
        reloadThemes();
        refreshTabs();
        adapter.notifyDataSetChanged();
        new Thread(new FilterLoadTask(this, false)).start();
    }

    /** Reads the themes again from the downloaded theme config ("themes": name, id, likes, categories, zip). */
    public void reloadThemes() {
        themes.clear();
        themes.addAll(ThemeLatestView.readThemes());
        applyFilter();
    }

    /** Rebuilds the category tabs: "all", then each category the themes name. */
    public void refreshTabs() {
        ArrayList<String> categories = new ArrayList<>();
        for (ThemeInfo2 theme : themes) {
            for (Object c : theme.categories) {
                if (!categories.contains(c)) {
                    categories.add((String) c);
                }
            }
        }
        tabRow.removeAllViews();
        addTab(getString(R.string.new_theme_all), null);
        for (String c : categories) {
            addTab(c, c);
        }
        tabCount = tabRow.getChildCount();
    }

    private void addTab(String title, String tabCategory) {
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setPadding(24, 16, 24, 16);
        tab.setSelected(tabCategory == null ? category == null : tabCategory.equals(category));
        tab.setTextColor(tab.isSelected() ? Color.BLACK : Color.GRAY);
        tab.setOnClickListener(v -> {
            category = tabCategory;
            refreshTabs();
            applyFilter();
            adapter.notifyDataSetChanged();
        });
        tabRow.addView(tab);
    }

    /** Lists the themes of the tab's category that carry every picked tag. */
    public void applyFilter() {
        shown.clear();
        for (ThemeInfo2 theme : themes) {
            if ((category == null || theme.categories.contains(category)) && theme.categories.containsAll(selectedTags)) {
                shown.add(theme);
            }
        }
        filterButton.setSelected(!selectedTags.isEmpty());
    }

    /**
     * Fills a filter group's layout with its tags; the one at index selectedIndex (a number, or
     * null) starts picked. A tap picks a tag, or unpicks it, one tag per group.
     */
    public void fillFilterTags(ArrayList tags, FlowLayout layout, String selectedIndex) {
        layout.removeAllViews();
        int selected = selectedIndex == null ? -1 : Integer.parseInt(selectedIndex);
        for (int i = 0; i < tags.size(); i++) {
            TextView tag = new TextView(this);
            tag.setText((String) tags.get(i));
            tag.setPadding(24, 12, 24, 12);
            tag.setSelected(i == selected);
            tag.setBackgroundColor(tag.isSelected() ? 0xFF1E88E5 : 0xFFE0E0E0);
            tag.setOnClickListener(v -> {
                boolean pick = !v.isSelected();
                for (int c = 0; c < layout.getChildCount(); c++) {
                    layout.getChildAt(c).setSelected(false);
                    layout.getChildAt(c).setBackgroundColor(0xFFE0E0E0);
                }
                v.setSelected(pick);
                v.setBackgroundColor(pick ? 0xFF1E88E5 : 0xFFE0E0E0);
            });
            layout.addView(tag);
        }
    }
}
