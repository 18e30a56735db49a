/*
 * Personal tab with three pages, for themes, icon packs and wallpapers, shown in a ViewPager under
 * a ThemeTab indicator. onCreate builds the three page views first. initViews, run later from
 * onViewCreated, inflates the tab layout into the base TabView and adds the pages in tab-index
 * order. It then wires pager and indicator so each keeps the other in step through selectTab. The
 * fragment's arguments choose the first page, and onStart refreshes the theme and icon pack pages
 * when needsRefresh is set.
 */
package com.welrovan.theme.store.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.IconThemeBase;
import com.welrovan.theme.store.MineIconPackView;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.ThemeTab;

import java.util.ArrayList;

import launcher.pie.launcher.R;

import unnamed.MineTabClickListener;
import unnamed.MineTabView;
import unnamed.PageChangeListener;
import unnamed.StoreObserver;
import unnamed.TabClickListener;
import unnamed.ThemeProvider;
import unnamed.ThemeStore;
import unnamed.ViewPagerAdapter;

public class MineTabFragment extends BaseTabFragment implements PageChangeListener {
    public ThemeTab indicatorTab;
    public boolean needsRefresh;
    public MineIconPackView iconPackView;
    public TabView themeView;
    public MineWallpaperView wallpaperView;

    public ViewPager viewPager;
    /**
     * Pager pages in order: position i must hold the page of tab index i, so each add below is
     * paired with the addTab of the same index.
     */
    public final ArrayList pageViews = new ArrayList();
    public int currentTab;

    private static final int THEME_TAB = 0;
    private static final int ICONPACK_TAB = 1;
    private static final int WALLPAPER_TAB = 2;

    private static final String EXTRA_CURRENT_THEME = "EXTRA_CURRENT_THEME";

    @Override
    public final TabView createTabView() {
        return new MineTabView(getContext());
    }

    @Override
    public final void initViews() {
        // Registered before the tabView check, so the observer exists even when no layout is
        // built.
        ThemeStore.themeChanges.observe(getViewLifecycleOwner(), new StoreObserver(3, this));
        if (tabView == null) {
            return;
        }

        // With attachToRoot true, inflate returns the root tabView, so the lookups below search
        // the whole tab view.
        final View view2 = LayoutInflater.from(getContext()).inflate(R.layout.mine_tab_activity, tabView, true);
        indicatorTab = (ThemeTab) view2.findViewById(R.id.indicator_layout);
        viewPager = (ViewPager) view2.findViewById(R.id.viewpage);

        pageViews.add(themeView);
        indicatorTab.addTab(THEME_TAB, getString(R.string.play_wallpaper_tab_theme), new TabClickListener(22, this));
        pageViews.add(iconPackView);
        indicatorTab.addTab(ICONPACK_TAB, getString(R.string.play_wallpaper_tab_iconpack), new MineTabClickListener(this, 0));
        pageViews.add(wallpaperView);
        indicatorTab.addTab(WALLPAPER_TAB, getString(R.string.play_wallpaper_tab_wallpaper), new MineTabClickListener(this, 1));

        Bundle bundle = getArguments();
        // EXTRA_CURRENT_THEME equal to 1 opens the icon pack page; any other value, or no
        // arguments, opens the theme page.
        if (bundle != null && bundle.getInt(EXTRA_CURRENT_THEME, 0) == 1) {
            currentTab = ICONPACK_TAB;
        } else {
            currentTab = THEME_TAB;
        }

        viewPager.setAdapter(new ViewPagerAdapter(pageViews));
        viewPager.setCurrentItem(currentTab);
        indicatorTab.setCurrentTab(currentTab);
        viewPager.setOnPageChangeListener(this);
        indicatorTab.setViewPager(viewPager);
    }

    /**
     * Moves pager and indicator to page i. currentTab is set before setCurrentItem, so a
     * page-selected callback coming back with the same index finds nothing to do.
     */
    public final void selectTab(int i) {
        if (currentTab != i && viewPager != null) {
            currentTab = i;
            viewPager.setCurrentItem(currentTab);
            indicatorTab.setCurrentTab(currentTab);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ThemeProvider.prepare();
        String apply = IconThemeBase.getThemePackageName(getContext());
        // Inflated with no parent; the layout's root must be a TabView for this cast.
        themeView = (TabView) LayoutInflater.from(getContext()).inflate(R.layout.mine_theme_container, null);
        themeView.setApply(apply);
        themeView.onCreate();

        Context context = getContext();
        iconPackView = new MineIconPackView(context);
        iconPackView.context = context;
        LayoutInflater.from(context).inflate(R.layout.theme_list_view, iconPackView, true);
        iconPackView.setApply(apply);
        iconPackView.onCreate();

        wallpaperView = new MineWallpaperView(getContext(), null);
        wallpaperView.onCreate();
    }

    @Override
    public final void onPageScrollStateChanged(int p1) {
    }

    @Override
    public final void onPageScrolled(int p1, float p2, int p3) {
    }

    @Override
    public final void onPageSelected(int i) {
        selectTab(i);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (themeView != null) {
            themeView.onStart();
        }

        // Only the theme and icon pack pages are updated, not the wallpaper page. The flag is
        // cleared so the update runs once each time it is set.
        if (needsRefresh) {
            themeView.update();
            iconPackView.update();
            needsRefresh = false;
        }
    }
}
