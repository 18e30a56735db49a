package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.welrovan.theme.store.fragment.MineTabFragment;
import com.welrovan.theme.store.fragment.ThemeTabFragment;

import launcher.pie.launcher.R;

/**
 * The theme store: hosts the store's two tabs, the "THEME" tab (the store's latest themes and
 * categories) and the "mine" tab (applied and installed themes, icon packs, wallpapers).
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
        if ("THEME".equals(getIntent().getStringExtra("EXTRA_TAB"))) {
            getSupportFragmentManager().beginTransaction().add(R.id.store_container, new ThemeTabFragment(), "THEME").commitNow();
            return;
        }
        MineTabFragment mine = new MineTabFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_CURRENT_THEME", getIntent().getIntExtra("EXTRA_CURRENT_THEME", 0));
        mine.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.store_container, mine, "MINE").commitNow();
    }

    /** Whether billing confirmed a prime subscription (it answers unpaid here), so false. */
    public static boolean primeUser;

    /** The app's external files folder, which holds the store's .ThemePlay folder; set by BitmapUtils.init. */
    public static String storePath;
}
