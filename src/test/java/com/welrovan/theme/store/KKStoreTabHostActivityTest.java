package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.IconThemeBase;
import com.welrovan.theme.store.fragment.MineTabFragment;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launcher.pie.launcher.R;

import unnamed.ThemeProvider;
import unnamed.ThemeStore;

@RunWith(RobolectricTestRunner.class)
public class KKStoreTabHostActivityTest {
    private MineTabFragment mine;

    @Before
    public void openStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new File(ThemeProvider.themeDir(), "Neon").mkdirs();
        new File(ThemeProvider.themeDir(), "wallpaper").mkdirs();
        new File(ThemeProvider.themeDir(), "wallpaper/beach.jpg").createNewFile();
        ResolveInfo pack = new ResolveInfo();
        pack.activityInfo = new ActivityInfo();
        pack.activityInfo.packageName = "com.example.iconpack";
        pack.activityInfo.name = "com.example.iconpack.Main";
        pack.activityInfo.applicationInfo = new ApplicationInfo();
        pack.activityInfo.applicationInfo.packageName = "com.example.iconpack";
        pack.nonLocalizedLabel = "Round icons";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), pack);

        KKStoreTabHostActivity.launch(app, 0, "MINE");
        Intent started = shadowOf(app).getNextStartedActivity();
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, started).setup().get();
        mine = (MineTabFragment) store.getSupportFragmentManager().findFragmentByTag("MINE");
    }

    @Test
    public void opensOnItsTabsAndListsInstalledThemesIconPacksAndWallpapers() {
        assertEquals(3, mine.indicatorTab.getChildCount());
        assertEquals("Icon pack", ((TextView) mine.indicatorTab.getChildAt(1)).getText().toString());
        assertEquals(0, mine.viewPager.getCurrentItem());
        assertEquals(3, mine.viewPager.getAdapter().getCount());

        assertEquals("[Default, Neon]", items(mine.themeView));
        assertEquals("[Round icons]", items(mine.iconPackView));
        assertEquals("[beach.jpg]", items(mine.wallpaperView));
        // the applied (built-in) theme is checked
        assertEquals(0, ((ListView) mine.themeView.findViewById(R.id.theme_list)).getCheckedItemPosition());

        mine.indicatorTab.getChildAt(2).performClick();
        assertEquals(2, mine.viewPager.getCurrentItem());
        assertTrue(mine.indicatorTab.getChildAt(2).isSelected());
    }

    @Test
    public void applyingAThemeChangesWhatTheLauncherReads() {
        ListView themes = mine.themeView.findViewById(R.id.theme_list);
        themes.performItemClick(null, 1, 1);

        assertEquals("com.welrovan.theme.Neon", IconThemeBase.getThemePackageName(RuntimeEnvironment.getApplication()));
        assertEquals("com.welrovan.theme.Neon", ThemeStore.themeChanges.getValue().getConsumedData());
        assertEquals(1, themes.getCheckedItemPosition());
        assertTrue(mine.needsRefresh);

        ListView packs = mine.iconPackView.findViewById(R.id.theme_list);
        packs.performItemClick(null, 0, 0);
        assertEquals("com.example.iconpack", IconThemeBase.getThemePackageName(RuntimeEnvironment.getApplication()));
    }

    private static String items(TabView page) {
        ListView list = page.findViewById(R.id.theme_list);
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(i > 0 ? ", " : "").append(list.getAdapter().getItem(i));
        }
        return out.append("]").toString();
    }
}
