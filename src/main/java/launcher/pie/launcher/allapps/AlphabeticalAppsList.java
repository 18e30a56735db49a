package launcher.pie.launcher.allapps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import launcher.pie.launcher.AppInfo;
import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.SuggestAppInfo;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.color.hao;
import launcher.pie.launcher.compat.AlphabeticIndexCompat;
import launcher.pie.launcher.setting.SettingsActivity;
import launcher.pie.launcher.util.ComponentKey;
import launcher.pie.launcher.util.ComponentKeyMapper;
import launcher.pie.launcher.util.LabelComparator;
import launcher.pie.launcher.util.OsUtil;

import unnamed.Assert;
import unnamed.SectionInfo;

public final class AlphabeticalAppsList {

    private boolean shouldShowVerticalWithSection = Utilities.IS_3D_LAUNCHER || Utilities.IS_3D_EFFECT_LAUNCHER;
    private final Launcher mLauncher;
    private final AppInfoComparator mAppNameComparator;
    private final ArrayList mApps = new ArrayList();
    private final ArrayList mFastScrollerSections = new ArrayList();
    private final ArrayList mFilteredApps = new ArrayList();
    private final ArrayList<AlphabeticalAppsList$AdapterItem> mAdapterItems = new ArrayList();
    private final HashMap<ComponentKey, AppInfo> mComponentToAppMap = new HashMap();

    private final ArrayList mPredictedAppComponents = new ArrayList();
    private final ArrayList mNewInstallAppsComponents = new ArrayList();
    private final ArrayList mPredictedApps = new ArrayList();
    private final ArrayList mDiscoveredApps = new ArrayList();

    private final ArrayList mNewInstallApps = new ArrayList();
    private final ArrayList mSections = new ArrayList();
    private final HashMap<CharSequence, String> mCachedSectionNames = new HashMap();
    private AlphabeticIndexCompat mIndexer;
    private AllAppsGridAdapter mAdapter;
    private ArrayList<ComponentKey> mSearchResults;
    private int mNumAppsPerRow;
    private int mNumPredictedAppsPerRow;
    private int mNumAppRowsInAdapter;
    public long launcherInstall = 0;
    int mCount = 0;

    public AlphabeticalAppsList(Context context) {
        this.mLauncher = Launcher.getLauncher(context);
        this.mAppNameComparator = new AppInfoComparator(context);
        try {
            launcherInstall = this.mLauncher.getPackageManager().
                    getPackageInfo("launcher.pie.launcher", 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
    }

    private void updateAdapterItems() {
        this.mFilteredApps.clear();
        this.mFastScrollerSections.clear();
        this.mAdapterItems.clear();
        this.mSections.clear();
        boolean hasFilter = this.hasFilter();
        SectionInfo lastSectionInfo = null;
        AlphabeticalAppsList$FastScrollSectionInfo lastFastScrollInfo;
        int position;
        if (!hasFilter && PreferenceManager.getDefaultSharedPreferences(this.mLauncher).getBoolean("pref_all_apps_show_set_default_desktop", true) && !this.mLauncher.isWorkspaceLoading() && !SettingsActivity.isDefaultLauncher(this.mLauncher)) {
            lastFastScrollInfo = new AlphabeticalAppsList$FastScrollSectionInfo("");
            this.mFastScrollerSections.add(lastFastScrollInfo);
            AlphabeticalAppsList$AdapterItem setDefaultItem = new AlphabeticalAppsList$AdapterItem();
            setDefaultItem.viewType = AllAppsGridAdapter.VIEW_TYPE_SET_DEFAULT;
            setDefaultItem.position = 0;
            setDefaultItem.sectionName = "";
            this.mAdapterItems.add(setDefaultItem);
            lastFastScrollInfo.fastScrollToItem = setDefaultItem;
            AlphabeticalAppsList$AdapterItem dividerItem = new AlphabeticalAppsList$AdapterItem();
            dividerItem.viewType = AllAppsGridAdapter.VIEW_TYPE_DIVIDER;
            dividerItem.position = 1;
            dividerItem.sectionName = "";
            this.mAdapterItems.add(dividerItem);
            position = 2;
        } else {
            position = 0;
            lastFastScrollInfo = null;
        }

        this.mPredictedApps.clear();
        this.mNewInstallApps.clear();

        int appIndex = 0;
        if (hao.getBooleanCustomDefault(this.mLauncher, "pref_enable_recent_apps_section", true)) {
            if (!this.mNewInstallAppsComponents.isEmpty() && !hasFilter()) {
                long now = System.currentTimeMillis();
                // Apps installed within the last three days
                long age = 3 * 24 * 60 * 60 * 1000;
                for (Object component : this.mNewInstallAppsComponents) {
                    ComponentKeyMapper<AppInfo> mapper = (ComponentKeyMapper)component;
                    AppInfo app = this.mComponentToAppMap.get(mapper.getComponentKey());
                    if (app != null && app.firstInstallTime > (now - age) && app.firstInstallTime > launcherInstall) {
                        SuggestAppInfo suggestInfo = new SuggestAppInfo(app);
                        suggestInfo.isDisabled = 0;
                        suggestInfo.firstInstallTime = -1;
                        suggestInfo.gestureTag = -1;
                        suggestInfo.cachedFirstLetter = null;
                        suggestInfo.isDigit = false;
                        suggestInfo.isSymbol = false;
                        suggestInfo.componentName = app.componentName;
                        suggestInfo.title = Utilities.trim(app.title);
                        suggestInfo.intent = new Intent(app.intent);
                        suggestInfo.isDisabled = app.isDisabled;
                        suggestInfo.isSystemApp = app.isSystemApp;
                        suggestInfo.firstInstallTime = app.firstInstallTime;
                        suggestInfo.cachedFirstLetter = app.cachedFirstLetter;
                        suggestInfo.isDigit = app.isDigit;
                        suggestInfo.isSymbol = app.isSymbol;
                        suggestInfo.infoType = 101;
                        this.mNewInstallApps.add(suggestInfo);
                    }
                }
            }

            if ((this.mNewInstallApps.size() > 0 || !this.mPredictedAppComponents.isEmpty()) && !hasFilter()) {
                boolean isHDrawer = AllAppsContainerView.mIsHorizontalDrawer;
                String prefDrawerPortraitGrid = hao.getPrefDrawerPortraitGrid(this.mLauncher);
                int numColumns = this.mNumPredictedAppsPerRow;
                if (isHDrawer && !TextUtils.isEmpty(prefDrawerPortraitGrid) && prefDrawerPortraitGrid.length() != 0) {
                  String value = ""+prefDrawerPortraitGrid.charAt(prefDrawerPortraitGrid.length() - 1);
                  numColumns = Integer.parseInt(value);
                }

                ArrayList<AppInfo> adList = null;
                if (!OsUtil.isPrimeUser(this.mLauncher)) {
                   if ((mCount % 3) == 0) {
                     adList = new ArrayList<>();
                    }
                  mCount++;
                }

                int adCount = adList != null ? adList.size() : 0;
                this.mPredictedApps.addAll(this.mNewInstallApps.subList(0, Math.max(0, Math.min(mNewInstallApps.size(),numColumns * 2 - adCount))));
                for (Object component : this.mPredictedAppComponents) {
                    ComponentKeyMapper<AppInfo> mapper = (ComponentKeyMapper) component;
                    AppInfo app = this.mComponentToAppMap.get(mapper.getComponentKey());
                    if (app != null && this.mPredictedApps.size() < ((numColumns * 2) - adCount)) {
                        this.mPredictedApps.add(app);
                    }

                    if (this.mPredictedApps.size() == ((numColumns * 2) - adCount)) {
                        break;
                    }
                }
                if (adList != null) {
                    this.mPredictedApps.addAll(adList);
                }
                if (!this.mPredictedApps.isEmpty()) {
                  lastFastScrollInfo = new AlphabeticalAppsList$FastScrollSectionInfo("1");
                  this.mFastScrollerSections.add(lastFastScrollInfo);
                  lastSectionInfo = new SectionInfo(9, '\u0000');
                  AlphabeticalAppsList$AdapterItem headerItem = new AlphabeticalAppsList$AdapterItem();
                  headerItem.viewType = AllAppsGridAdapter.VIEW_TYPE_SECTION_HEADER;
                  headerItem.position = position;
                  headerItem.sectionInfo = lastSectionInfo;
                  this.mSections.add(lastSectionInfo);
                  this.mAdapterItems.add(headerItem);
                  ++position;
                  Iterator predictedIterator = this.mPredictedApps.iterator();

                  while (predictedIterator.hasNext()) {
                      AppInfo predictedApp = (AppInfo) predictedIterator.next();
                      int sectionAppIndex = lastSectionInfo.itemCount++;
                      AlphabeticalAppsList$AdapterItem predictedItem = new AlphabeticalAppsList$AdapterItem();
                      predictedItem.position = position;
                      predictedItem.sectionName = "1";
                      predictedItem.appInfo = predictedApp;
                      predictedItem.appIndex = appIndex;
                      predictedItem.sectionInfo = lastSectionInfo;
                      predictedItem.sectionAppIndex = sectionAppIndex;
                      predictedItem.viewType = AllAppsGridAdapter.VIEW_TYPE_PREDICTION_ICON;
                      if (lastFastScrollInfo.fastScrollToItem == null) {
                          lastFastScrollInfo.fastScrollToItem = predictedItem;
                      }
                      if (lastSectionInfo.firstItem == null) {
                          lastSectionInfo.firstItem = predictedItem;
                      }
                      this.mAdapterItems.add(predictedItem);
                      this.mFilteredApps.add(predictedApp);
                      ++position;
                      ++appIndex;
                  }

                  if (!this.mLauncher.getSharedPrefs().getBoolean("pref_enable_recent_apps_section", true)) {
                      this.mFilteredApps.clear();
                  }

                  AlphabeticalAppsList$AdapterItem footerItem = new AlphabeticalAppsList$AdapterItem();
                  footerItem.viewType = AllAppsGridAdapter.VIEW_TYPE_APPS_LOADING_DIVIDER;
                  footerItem.position = position;
                  this.mAdapterItems.add(footerItem);
                  ++position;
                } else {
                  appIndex = 0;
                  lastSectionInfo = null;
                }
            }
        }

        ArrayList absApps = this.mDiscoveredApps;
        List apps = this.mApps;
        if (mSearchResults != null) {
            ArrayList<AppInfo> results = new ArrayList();
            for (ComponentKey key : mSearchResults) {
                AppInfo app = this.mComponentToAppMap.get(key);
                if (app != null) {
                    results.add(app);
                }
            }
            if (absApps.size() > 0) {
                if (absApps.size() > 0) {
                    absApps.get(0).getClass();
                    Assert.fail();
                    return;
                }
                Collections.sort(results, mAppNameComparator);
            }
            apps = results;
        }
        String sectionName = null;
        for (Object appObject : apps) {
            AppInfo app = (AppInfo) appObject;
            CharSequence title = app.title;

            String appSectionName = this.mCachedSectionNames.get(title);
            if (appSectionName == null) {
                if (this.mIndexer == null) {
                    this.mIndexer = AlphabeticIndexCompat.getInstance(this.mLauncher);
                }
                appSectionName = this.mIndexer.computeSectionName(title);
                this.mCachedSectionNames.put(title, appSectionName);
            }

            if (!appSectionName.equals(sectionName)) {
                sectionName = appSectionName;
                if (!this.hasFilter() && this.shouldShowVerticalWithSection) {
                    ArrayList items = this.mAdapterItems;
                    AlphabeticalAppsList$AdapterItem item = new AlphabeticalAppsList$AdapterItem();
                    item.viewType = AllAppsGridAdapter.VIEW_TYPE_SECTION_TITLE;
                    item.position = position;
                    item.sectionName = appSectionName;
                    items.add(item);
                    position++;
                }

                lastFastScrollInfo = new AlphabeticalAppsList$FastScrollSectionInfo(appSectionName);
                this.mFastScrollerSections.add(lastFastScrollInfo);
                lastSectionInfo = new SectionInfo(9, '\u0000');
                this.mSections.add(lastSectionInfo);
            }

            int sectionAppIndex = lastSectionInfo.itemCount++;
            AlphabeticalAppsList$AdapterItem appItem = new AlphabeticalAppsList$AdapterItem();
            appItem.viewType = AllAppsGridAdapter.VIEW_TYPE_ICON;
            appItem.position = position;
            appItem.sectionName = appSectionName;
            appItem.appInfo = app;
            appItem.appIndex = appIndex;
            appItem.sectionInfo = lastSectionInfo;
            appItem.sectionAppIndex = sectionAppIndex;
            if (lastFastScrollInfo.fastScrollToItem == null) {
                lastFastScrollInfo.fastScrollToItem = appItem;
            }

            if (lastSectionInfo.firstItem == null) {
                lastSectionInfo.firstItem = appItem;
            }

            this.mAdapterItems.add(appItem);
            this.mFilteredApps.add(app);
            ++position;
            ++appIndex;
        }

        if (this.hasFilter()) {
            if (this.mDiscoveredApps.size() > 0) {
                AlphabeticalAppsList$AdapterItem discoveryItem = new AlphabeticalAppsList$AdapterItem();
                discoveryItem.viewType = AllAppsGridAdapter.VIEW_TYPE_SEARCH_DISCOVERY;
                discoveryItem.position = position;
                this.mAdapterItems.add(discoveryItem);
                ++position;
                if (this.mDiscoveredApps.size() > 0) {
                    this.mDiscoveredApps.get(0).getClass();
                    Assert.fail();
                    return;
                }

                AlphabeticalAppsList$AdapterItem marketItem = new AlphabeticalAppsList$AdapterItem();
                marketItem.viewType = AllAppsGridAdapter.VIEW_TYPE_SEARCH_MARKET;
                marketItem.position = position;
                this.mAdapterItems.add(marketItem);
            } else if (this.hasNoFilteredResults()) {
                AlphabeticalAppsList$AdapterItem emptySearchItem = new AlphabeticalAppsList$AdapterItem();
                emptySearchItem.viewType = AllAppsGridAdapter.VIEW_TYPE_EMPTY_SEARCH;
                emptySearchItem.position = position;
                this.mAdapterItems.add(emptySearchItem);
                ++position;
                AlphabeticalAppsList$AdapterItem marketItem = new AlphabeticalAppsList$AdapterItem();
                marketItem.viewType = AllAppsGridAdapter.VIEW_TYPE_SEARCH_MARKET;
                marketItem.position = position;
                this.mAdapterItems.add(marketItem);
            } else {
                AlphabeticalAppsList$AdapterItem dividerItem = new AlphabeticalAppsList$AdapterItem();
                dividerItem.viewType = AllAppsGridAdapter.VIEW_TYPE_SEARCH_MARKET_DIVIDER;
                dividerItem.position = position;
                this.mAdapterItems.add(dividerItem);
                ++position;
                AlphabeticalAppsList$AdapterItem marketItem = new AlphabeticalAppsList$AdapterItem();
                marketItem.viewType = AllAppsGridAdapter.VIEW_TYPE_SEARCH_MARKET;
                marketItem.position = position;
                this.mAdapterItems.add(marketItem);
            }
        }

        if (this.mNumAppsPerRow != 0) {
            int numAppsInSection = 0;
            int numAppsInRow = 0;
            int rowIndex = -1;
            for (AlphabeticalAppsList$AdapterItem item : this.mAdapterItems) {
                item.rowIndex = 0;
                if (AllAppsGridAdapter.isViewType(item.viewType, 1120 | 8192)) {
                    numAppsInSection = 0;
                    continue;
                }

                if (AllAppsGridAdapter.isViewType(item.viewType, AllAppsGridAdapter.VIEW_TYPE_MASK_ICON)) {
                    if (numAppsInSection % this.mNumAppsPerRow == 0) {
                        ++rowIndex;
                        numAppsInRow = 0;
                    }

                    item.rowIndex = rowIndex;
                    item.rowAppIndex = numAppsInRow;
                    ++numAppsInSection;
                    ++numAppsInRow;
                }
            }
            this.mNumAppRowsInAdapter = rowIndex + 1;

            float perSectionTouchFraction = 1.0F / (float)this.mFastScrollerSections.size();
            float cumulativeTouchFraction = 0.0F;
            Iterator sectionIterator = this.mFastScrollerSections.iterator();

            while(sectionIterator.hasNext()) {
                AlphabeticalAppsList$FastScrollSectionInfo info = (AlphabeticalAppsList$FastScrollSectionInfo)sectionIterator.next();
                if (!AllAppsGridAdapter.isViewType(info.fastScrollToItem.viewType, AllAppsGridAdapter.VIEW_TYPE_MASK_ICON)) {
                    info.touchFraction = 0.0F;
                } else {
                    info.touchFraction = cumulativeTouchFraction;
                    cumulativeTouchFraction += perSectionTouchFraction;
                }
            }
        }

        if (this.mAdapter != null) {
            this.mAdapter.notifyDataSetChanged();
        }

        if (this.mFastScrollerSections != null && this.mFastScrollerSections.size() > 0) {
            AllAppsContainerView appsView = this.mLauncher.getAppsView();
            if (appsView != null && appsView.getRulerView() != null) {
                StringBuilder rulerValue = new StringBuilder();

                for(int i = 0; i < this.mFastScrollerSections.size(); ++i) {
                    AlphabeticalAppsList$FastScrollSectionInfo info = (AlphabeticalAppsList$FastScrollSectionInfo)this.mFastScrollerSections.get(i);
                    if (!TextUtils.isEmpty(info.sectionName)) {
                        rulerValue.append(info.sectionName);
                    }
                }

                appsView.getRulerView().changeValue(new String(rulerValue));
            }
        }
    }

    public final void addOrUpdateApps(List<AppInfo> apps) {
        Iterator iterator = apps.iterator();

        while(iterator.hasNext()) {
            AppInfo app = (AppInfo)iterator.next();
            ComponentKey key = new ComponentKey(app.componentName, app.user);
            this.mComponentToAppMap.put(key, app);
        }

        this.onAppsUpdated();
    }

    public final String computeSectionName(String title) {
        if (this.mIndexer == null) {
            this.mIndexer = AlphabeticIndexCompat.getInstance(this.mLauncher);
        }
        return mIndexer.computeSectionName(title);
    }

    public final ArrayList<AlphabeticalAppsList$AdapterItem> getAdapterItems() {
        return this.mAdapterItems;
    }

    public final ArrayList getApps() {
        return this.mApps;
    }

    public final ArrayList<AlphabeticalAppsList$FastScrollSectionInfo> getFastScrollerSections() {
        return this.mFastScrollerSections;
    }

    public final int getNumAppRows() {
        return this.mNumAppRowsInAdapter;
    }

    public final int getNumFilteredApps() {
        return this.mFilteredApps.size();
    }

    public final ArrayList getPredictedApps() {
        return this.mPredictedApps;
    }

    public final boolean getShouldShowVerticalWithSection() {
        return this.shouldShowVerticalWithSection;
    }

    public final boolean hasFilter() {
        return this.mSearchResults != null;
    }

    public final boolean hasNoFilteredResults() {
        return mSearchResults != null && mFilteredApps.isEmpty();
    }

    public final void onAppsUpdated() {
        this.mApps.clear();
        this.mApps.addAll(this.mComponentToAppMap.values());
        this.mAppNameComparator.getClass();
        Collections.sort(this.mApps, AppInfoComparator.getAppNameComparator());
        this.mLauncher.getResources().getConfiguration().locale.equals(Locale.SIMPLIFIED_CHINESE);
        TreeMap<String, List<AppInfo>> appsBySection = new TreeMap<String, List<AppInfo>>(new LabelComparator());
        Iterator it = this.mApps.iterator();
        while (true) {
            Object title;
            String key;
            Object sectionApps;
            ItemInfo itemInfo;
            if (!it.hasNext()) {
                break;
            }
            itemInfo = (AppInfo)it.next();
            title = itemInfo.title;
            key = this.mCachedSectionNames.get(title);
            if (key == null) {
                if (mIndexer == null) {
                    mIndexer = AlphabeticIndexCompat.getInstance(mLauncher);
                }
                key = mIndexer.computeSectionName((CharSequence) title);
                mCachedSectionNames.put((CharSequence) title, key);
            }
            sectionApps = appsBySection.get(key);
            if (sectionApps == null) {
                sectionApps = new ArrayList();
                ((ArrayList<ItemInfo>)sectionApps).add(itemInfo);
                appsBySection.put(key, (List<AppInfo>)sectionApps);
            } else {
                ((ArrayList<ItemInfo>)sectionApps).add(itemInfo);
            }

        }

        this.mApps.clear();
        // Apps under "#" come first
        List firstList = appsBySection.get("#");
        if (firstList != null) {
            this.mApps.addAll(firstList);
        }

        for(Object entry:appsBySection.entrySet()){
            if (TextUtils.equals("#", ((Map.Entry<String, List<AppInfo>>) entry).getKey())) {
                continue;
            }
            this.mApps.addAll(((Map.Entry<String, List<AppInfo>>) entry).getValue());
        }

        this.updateAdapterItems();
    }

    public final void removeApps(ArrayList<AppInfo> apps) {
        Iterator iterator = apps.iterator();

        while(iterator.hasNext()) {
            AppInfo app = (AppInfo)iterator.next();
            ComponentKey key = new ComponentKey(app.componentName, app.user);
            this.mComponentToAppMap.remove(key);
        }

        this.onAppsUpdated();
    }

    public final void setAdapter(AllAppsGridAdapter adapter) {
        this.mAdapter = adapter;
    }

    public final void setApps(List<AppInfo> apps) {
        this.mComponentToAppMap.clear();
        this.addOrUpdateApps(apps);
    }

    public final void setNewInstallAppsComponents(ArrayList newInstallComponents) {
        this.mNewInstallAppsComponents.clear();
        this.mNewInstallAppsComponents.addAll(newInstallComponents);
        this.onAppsUpdated();
    }

    public final void setNumAppsPerRow(int numAppsPerRow, int numPredictedAppsPerRow) {
        this.mNumAppsPerRow = numAppsPerRow;
        this.mNumPredictedAppsPerRow = numPredictedAppsPerRow;
        this.onAppsUpdated();
    }

    public final boolean setOrderedFilter(ArrayList<ComponentKey> filteredComponents) {
        if (this.mSearchResults != filteredComponents) {
            boolean same = this.mSearchResults != null && this.mSearchResults.equals(filteredComponents);
            this.mSearchResults = filteredComponents;
            this.updateAdapterItems();
            return !same;
        } else {
            return false;
        }
    }

    public final void setPredictedAppComponents(ArrayList predictedComponents) {
        this.mPredictedAppComponents.clear();
        this.mPredictedAppComponents.addAll(predictedComponents);
    }

    public final void setPredictedApps(List<ComponentKeyMapper<AppInfo>> apps) {
        this.mPredictedAppComponents.clear();
        mPredictedAppComponents.addAll(apps);
        this.updateAdapterItems();
    }

    public final void setShouldShowVerticalWithSection(boolean shouldShowVerticalWithSection) {
        this.shouldShowVerticalWithSection = shouldShowVerticalWithSection;
    }

    public final boolean shouldShowEmptySearch() {
        return hasNoFilteredResults() && this.mDiscoveredApps.isEmpty();
    }

}
