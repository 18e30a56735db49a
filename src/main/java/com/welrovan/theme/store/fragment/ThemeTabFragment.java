/*
 * Builds the theme store tab on top of BaseTabFragment and keeps its config fresh. onCreate
 * obtains a ThemeViewModel for this fragment and records two static flags, one for screen width
 * and one for package name. initViews, run from onViewCreated, watches for store changes and saved
 * configs and starts a ThemeConfigTask in the view model's scope. onResume then builds the pager
 * once and refreshes both pages when needsRefresh is set. selectTab keeps pager, indicator and
 * sort button in step with the chosen page.
 */
package com.welrovan.theme.store.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.theme.IconThemeBase;
import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.ThemeCategoryView;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.ThemeTab;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import launcher.pie.launcher.R;

import unnamed.ErrorLogger;
import unnamed.GoToStoreListener;
import unnamed.IoUtils;
import unnamed.PageChangeListener;
import unnamed.StoreObserver;
import unnamed.TabClickListener;
import unnamed.ThemeConfigTask;
import unnamed.ThemeStore;
import unnamed.ThemeTabView;
import unnamed.ThemeViewModel;
import unnamed.ViewModelScopes;
import unnamed.ViewPagerAdapter;

/**
 * Theme store tab with "latest" and "categories" pages. The pages are built on the first onResume,
 * not in initViews, and read the theme config again when the fetch saves a new one.
 */
public class ThemeTabFragment extends BaseTabFragment implements PageChangeListener {
    /**
     * Set in onCreate when the screen is under 360 dp wide. 1080 px at density 3.0 is exactly 360
     * dp and not small, while 1080 px at density 3.5 is about 309 dp and is small. Being static,
     * each onCreate overwrites it for every instance.
     */
    public static boolean isSmallScreen;
    public static boolean isWinnerLauncher;
    public ThemeCategoryView categoryView;
    public ThemeTab indicatorTab;
    /**
     * Guards the one-time page build in onResume, so coming back to the fragment does not add
     * pages or tabs again.
     */
    public boolean initialized = false;
    public ThemeLatestView latestView;
    public boolean needsRefresh;
    public final ArrayList pageViews = new ArrayList();
    public ViewPager viewPager;
    public int currentTab;
    public ThemeViewModel viewModel;
    public ImageView sortButton;

    @Override
    public final TabView createTabView() {
        return new ThemeTabView(getContext(), 0);
    }

    @Override
    public final void initViews() {
        ThemeStore.themeChanges.observe(getViewLifecycleOwner(), new StoreObserver(6, this));
        // A config saved after the pages were built shows in them at once.
        viewModel.configSaved.observe(getViewLifecycleOwner(), version -> {
            // latestView and categoryView are created together in onResume, so a non-null
            // latestView means both pages exist; a save that arrives before then is ignored here.
            if (latestView != null) {
                latestView.update();
                categoryView.update();
            }
        });
        // Any exception while reading the stored version or starting the task is dropped, and the
        // tab goes without a new fetch.
        try {
            Context context = getContext();
            String configName = ThemeConfigService.configName;
            int defaultVersion = PreferenceManager.getDefaultSharedPreferences(context).
                    getInt("extra_theme_version", 0);
            ThemeViewModel viewModel = this.viewModel;
            Context context2 = getContext();
            IoUtils.launch(ViewModelScopes.scopeOf(viewModel), null, new ThemeConfigTask(viewModel, context2, defaultVersion, null, 0), 3);
        } catch (Exception e) {
        }
    }

    public final void selectTab(int i) {
        if (currentTab != i && viewPager != null) {
            currentTab = i;
            viewPager.setCurrentItem(currentTab);
            indicatorTab.setCurrentTab(currentTab);
        }
        // ViewPager.SCROLL_STATE_IDLE and SCROLL_STATE_DRAGGING are 0 and 1, the same as the
        // latest and categories page indices. 0 and 8 are View.VISIBLE and View.GONE. So the sort
        // button shows on the latest page and hides on the categories page, even when i is already
        // current.
        if (i == ViewPager.SCROLL_STATE_IDLE && latestView != null) {
            sortButton.setVisibility(0);
        }
        if (i == ViewPager.SCROLL_STATE_DRAGGING && categoryView != null) {
            sortButton.setVisibility(8);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras defaultCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, defaultCreationExtras);

        KClass reference = Reflection.getOrCreateKotlinClass(ThemeViewModel.class);
        String canonicalName = reference.getQualifiedName();
        if (canonicalName != null) {
            // The key is the DefaultKey prefix plus the qualified class name, the same key
            // ViewModelProvider.get(Class) uses, so any other lookup of ThemeViewModel in this
            // fragment gets this instance.
            viewModel = (ThemeViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, reference);
            getContext();
            Resources resources = getResources();
            isSmallScreen = (resources.getDisplayMetrics().widthPixels / resources.getDisplayMetrics().density) < 360.0f;
            isWinnerLauncher = "com.winner.launcher".equals(getContext().getPackageName());
        } else {
            ErrorLogger.report("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final void onPageScrollStateChanged(int pos) {
    }

    @Override
    public final void onPageScrolled(int pos, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int i) {
        selectTab(i);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Pages are created here even when tabView is null, and initialized is set either way, so
        // the build is tried only once.
        if (!initialized) {
            String apply = IconThemeBase.getThemePackageName(getContext());
            latestView = new ThemeLatestView(getContext(), null);
            latestView.onCreate();
            categoryView = new ThemeCategoryView(getContext(), null, 0);
            categoryView.setApply(apply);
            categoryView.onCreate();

            if (tabView != null) {
                final View view = LayoutInflater.from(getContext()).inflate(R.layout.theme_tab_activity,
                        tabView, true);
                indicatorTab = ((ThemeTab) view.findViewById(R.id.indicator_layout));
                viewPager = ((ViewPager) view.findViewById(R.id.viewpage));
                sortButton = (ImageView) view.findViewById(R.id.theme_sort);
                // Pages are added in tab-index order, 0 for latest and 1 for categories, because
                // pager positions and tab indices must agree.
                pageViews.add(latestView);
                indicatorTab.addTab(0, getString(R.string.theme_latest_tab_name), new TabClickListener(19, this));
                pageViews.add(categoryView);
                indicatorTab.addTab(1, getString(R.string.theme_categories_tab_name), new TabClickListener(28, this));
                currentTab = 0;
                viewPager.setAdapter(new ViewPagerAdapter(pageViews));
                viewPager.setCurrentItem(currentTab);
                indicatorTab.setCurrentTab(currentTab);
                viewPager.setOnPageChangeListener(this);
                indicatorTab.setViewPager(viewPager);
                sortButton.setOnClickListener(new GoToStoreListener(16, this));

                Spinner testSpinner = tabView.findViewById(R.id.spinner);
                SwitchMaterial testSwitch = tabView.findViewById(R.id.test_mode_switch);
                // The spinner and test mode switch from the shared layout are always hidden in
                // this tab.
                testSpinner.setVisibility(View.GONE);
                testSwitch.setVisibility(View.GONE);
            }
            initialized = true;
        }

        // Refreshes each page that exists and clears the flag, so one refresh follows each time
        // needsRefresh is set.
        if (needsRefresh) {
            if (latestView != null) {
                latestView.update();
            }
            if (categoryView != null) {
                categoryView.update();
            }
            needsRefresh = false;
        }
    }
}
