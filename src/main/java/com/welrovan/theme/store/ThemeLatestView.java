package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.config.ThemeConfigService;

import java.util.ArrayList;

import launcher.pie.launcher.R;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ThemeAdapter;
import unnamed.ThemeInfo2;
import unnamed.ThemeStore;

/**
 * The theme tab's "latest" page: the store's themes as the theme config lists them, in a grid
 * that ends with the way to all themes; the sort button switches to most liked first and back.
 */
public class ThemeLatestView extends TabView {
    public final ArrayList<ThemeInfo2> themes = new ArrayList<>();
    public boolean byLikes;
    public RecyclerView list;
    public ThemeAdapter adapter;

    public ThemeLatestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onCreate() {
        adapter = new ThemeAdapter(getContext(), themes);
        list = new RecyclerView(getContext());
        list.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(R.integer.theme_grid_columns_online)));
        list.addItemDecoration(adapter.mItemDecoration);
        list.setAdapter(adapter);
        addView(list);
        update();
    }

    public void toggleSort() {
        byLikes = !byLikes;
        update();
    }

    /** Reads the themes again from the theme config, most liked first when so sorted. */
    @Override
    public void update() {
        themes.clear();
        themes.addAll(readThemes());
        if (byLikes) {
            themes.sort((a, b) -> Integer.compare(b.onlineLikeNum, a.onlineLikeNum));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The themes of the downloaded theme config ("themes": name, id, likes, previews, categories,
     * zip, prime), each under its theme package (the zip prefix and its name); none without one.
     */
    public static ArrayList<ThemeInfo2> readThemes() {
        ArrayList<ThemeInfo2> themes = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(ThemeConfigService.getConfig()).optJSONArray("themes");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject t = array.optJSONObject(i);
                ThemeInfo2 theme = new ThemeInfo2();
                theme.name = t.optString("theme_name");
                theme.packageName = ThemeStore.ZIP_THEME_PREFIX + theme.name;
                theme.id = t.optInt("theme_id");
                theme.onlineLikeNum = t.optInt("theme_like");
                theme.isPrime = t.optBoolean("is_prime");
                theme.downloadUrl = t.optString("zip_url", null);
                theme.zipAvailable = theme.downloadUrl != null;
                theme.isRemote = true;
                addAll(theme.previews, t.optJSONArray("theme_preview"));
                addAll(theme.previews919, t.optJSONArray("theme_preview_9-19"));
                theme.previewUrl = !theme.previews919.isEmpty() ? (String) theme.previews919.get(0)
                        : !theme.previews.isEmpty() ? (String) theme.previews.get(0) : null;
                addAll(theme.categories, t.optJSONArray("category_name"));
                if (!theme.categories.isEmpty()) {
                    theme.category = (String) theme.categories.get(0);
                }
                themes.add(theme);
            }
        } catch (Exception e) {
            // No config yet (or an unreadable one): no themes.
        }
        return themes;
    }

    private static void addAll(ArrayList list, JSONArray array) {
        for (int j = 0; array != null && j < array.length(); j++) {
            list.add(array.optString(j));
        }
    }
}
