package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welrovan.theme.store.config.ThemeConfigService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ThemeInfo2;

/**
 * The theme tab's "latest" page: the store's themes as the theme config lists them; the sort button
 * switches to most liked first and back.
 */
public class ThemeLatestView extends TabView {
    public final ArrayList<ThemeInfo2> themes = new ArrayList<>();
    public boolean byLikes;
    public ListView list;

    public ThemeLatestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onCreate() {
        list = new ListView(getContext());
        addView(list);
        themes.addAll(readThemes());
        show();
    }

    public void toggleSort() {
        byLikes = !byLikes;
        show();
    }

    private void show() {
        ArrayList<ThemeInfo2> shown = new ArrayList<>(themes);
        if (byLikes) {
            shown.sort((a, b) -> Integer.compare(b.onlineLikeNum, a.onlineLikeNum));
        }
        ArrayList<String> names = new ArrayList<>();
        for (ThemeInfo2 theme : shown) {
            names.add(theme.name);
        }
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    /** The themes of the downloaded theme config ("themes": name, id, likes, categories, the first its category, zip); none without one. */
    public static ArrayList<ThemeInfo2> readThemes() {
        ArrayList<ThemeInfo2> themes = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(ThemeConfigService.getConfig()).optJSONArray("themes");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject t = array.optJSONObject(i);
                ThemeInfo2 theme = new ThemeInfo2();
                theme.name = t.optString("theme_name");
                theme.id = t.optInt("theme_id");
                theme.onlineLikeNum = t.optInt("theme_like");
                theme.downloadUrl = t.optString("zip_url", null);
                JSONArray cats = t.optJSONArray("category_name");
                for (int j = 0; cats != null && j < cats.length(); j++) {
                    theme.categories.add(cats.optString(j));
                }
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
}
