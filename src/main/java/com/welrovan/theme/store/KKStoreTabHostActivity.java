package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welrovan.theme.store.fragment.MineTabFragment;
import com.welrovan.theme.store.fragment.ThemeTabFragment;
import com.welrovan.theme.store.fragment.WallpaperTabFragment;

import launcher.pie.launcher.R;

/**
 * The theme store: hosts the store's tabs, which the bar at its bottom switches between: the "THEME" tab
 * (the store's latest themes and categories), the "WALLPAPER" tab (the store's wallpapers, live and 3D
 * ones) and the "mine" tab (applied and installed themes, icon packs, wallpapers).
 */
public class KKStoreTabHostActivity extends FragmentActivity {
    /** A test build's prime flag; off unless a test sets it. */
    public static boolean isTestPrime;

    /** Opens the store on the named tab ("THEME", else "mine"); page 1 opens the "mine" tab on its icon packs. */
    public static void launch(Context context, int page, String tab) {
        Intent intent = new Intent(context, KKStoreTabHostActivity.class);
        intent.putExtra("EXTRA_TAB", tab);
        intent.putExtra("EXTRA_CURRENT_THEME", page);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_store_tab_host);
        findViewById(R.id.store_tab_theme).setOnClickListener(v -> showTab("THEME"));
        findViewById(R.id.store_tab_wallpaper).setOnClickListener(v -> showTab("WALLPAPER"));
        findViewById(R.id.store_tab_mine).setOnClickListener(v -> showTab("MINE"));
        String tab = getIntent().getStringExtra("EXTRA_TAB");
        showTab("THEME".equals(tab) || "WALLPAPER".equals(tab) ? tab : "MINE");
    }

    /** Shows the store's tab ("THEME", "WALLPAPER" or "MINE"), made on its first showing; the others are hidden. */
    public void showTab(String tab) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (String other : new String[]{"THEME", "WALLPAPER", "MINE"}) {
            Fragment fragment = fm.findFragmentByTag(other);
            if (fragment != null && !other.equals(tab)) {
                transaction.hide(fragment);
            }
        }
        Fragment shown = fm.findFragmentByTag(tab);
        if (shown != null) {
            transaction.show(shown);
        } else if ("THEME".equals(tab)) {
            transaction.add(R.id.store_container, new ThemeTabFragment(), tab);
        } else if ("WALLPAPER".equals(tab)) {
            transaction.add(R.id.store_container, new WallpaperTabFragment(), tab);
        } else {
            MineTabFragment mine = new MineTabFragment();
            Bundle args = new Bundle();
            args.putInt("EXTRA_CURRENT_THEME", getIntent().getIntExtra("EXTRA_CURRENT_THEME", 0));
            mine.setArguments(args);
            transaction.add(R.id.store_container, mine, tab);
        }
        transaction.commitNow();
        findViewById(R.id.store_tab_theme).setSelected("THEME".equals(tab));
        findViewById(R.id.store_tab_wallpaper).setSelected("WALLPAPER".equals(tab));
        findViewById(R.id.store_tab_mine).setSelected("MINE".equals(tab));
    }

    /** Whether billing confirmed a prime subscription (it answers unpaid here), so false. */
    public static boolean primeUser;

    /** The app's external files folder, which holds the store's .ThemePlay folder; set by BitmapUtils.init. */
    public static String storePath;
}
