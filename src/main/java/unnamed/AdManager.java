/*
 * Loads a cached JSON ad config into ad items and shows them for a launcher. The constructor
 * queues a config refresh and a config load, and it clears the daily counters when the day of year
 * changes. It also reads the request, show and click caps and calls prepareAds. parseAdConfig
 * builds one AdItem subclass per usable entry, indexes it by place and by unit id, and may reorder
 * adList by the configured priority source. preloadAds schedules loads for items that are not
 * ready, and showAd picks the display path by source. Static flags shared by the process decide
 * what getInstance and prepareAds return.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.da.config.activity.AppRecommendActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.evmeria.store.wallpaper3dStoreMain;

import j$.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import launcher.pie.launcher.Launcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {
    /**
     * Flags shared by the whole process. ready is set only as the last step of the constructor,
     * and getInstance hands out a NoOpStoreHook until then. prepareAds reports success from loaded
     * or forceLoad, and otherwise returns adsAvailable.
     */
    public static boolean adsPrepared, ready, adsAvailable, forceLoad, loaded, managerInited;
    public static AdManager instance;
    public static Application application;
    public boolean mobileAdsInitialized;
    public static Handler mainHandler;
    /**
     * The three caps come from preferences in the constructor. A missing key gives 200 requests,
     * 80 shows or 20 clicks.
     */
    public static int counter, maxRequests, maxShows, maxClicks;
    /**
     * Maps each place name to an ArrayList of AdItem, kept in config order. parseAdConfig fills
     * it, and preloadAds reads an empty map as a sign that the config is not loaded yet.
     */
    public HashMap adsByPlace;
    /**
     * Maps a unit id to the first item registered with that id. Later items with the same id are
     * not stored here; they point to that first item through their delegate.
     */
    public HashMap adsById;
    /**
     * Holds every registered item, duplicates included, in the order preloadAds walks it. After
     * parsing, this order may be changed by prioritySource.
     */
    public ArrayList adList;
    /**
     * "0" means keep the config order. After a parse it holds ad_priority_source, or an empty
     * string when that key is missing, and an empty string matches none of the reorder branches.
     */
    public String prioritySource;

    /**
     * Reads the stored int, which is 0 when missing, and writes back one more: a key at 4 becomes
     * 5. A null context does nothing.
     */
    public static void incrementCounter(Application context, String key) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        PreferenceStore.getInstance(context).putInt(sharedPreferences.getInt(key, 0) + 1, "damixgg_pref", key);
    }

    /**
     * A place is ready when any of its items reports isAdReady. The source check compares against
     * null and lets every item through. An unknown place or an empty list returns false.
     */
    public boolean isAdReady(String place) {
        ArrayList ads = (ArrayList) adsByPlace.get(place);
        if (ads != null && ads.size() > 0) {
            for (int i = 0; i < ads.size(); i++) {
                AdItem ad = (AdItem) ads.get(i);
                if (TextUtils.isEmpty(null) || TextUtils.equals(null, ad.source)) {
                    if (ad.isAdReady()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public AdManager(Context context) {
        adsByPlace = new HashMap();
        adsById = new HashMap();
        adList = new ArrayList();
        prioritySource = "0";
        new LinkedList<>();
        Context applicationContext;
        // The Application is kept only the first time, and only when the application context
        // really is an Application.
        if (application == null && (applicationContext = context.getApplicationContext()) instanceof Application) {
            application = (Application) applicationContext;
        }
        int version = AdVersionInfo.version;
        Context appContext = context.getApplicationContext();
        // A missing timestamp reads as -1, so the elapsed time exceeds 12 hours and a refresh is
        // queued. With no external cache dir, no refresh is queued at all.
        long lastRequestTime = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getLong("last_req_times", -1L);
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            File file = new File(externalCacheDir, "da_cache");
            long refreshInterval = 43200000;
            // reload the config when it is missing or older than 12 hours
            if (forceLoad || !new File(file, "da_mix.json").exists() || System.currentTimeMillis() - lastRequestTime > refreshInterval) {
                TaskRunner.execute(new AdInitTask(appContext, 2), null);
            }
        }
        // A new handler replaces the shared one each time a manager is built. preloadAds posts its
        // load tasks on it.
        mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(new DecorViewPostTask(0), 5000);

        if (adsByPlace.size() == 0) {
            try {
                // Only queues the load. Parsing runs later in a callback, so the maps are still
                // empty when the constructor continues.
                loadAdConfig(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        BitmapUtils.init(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        // DAY_OF_YEAR starts at 1, so 0 here means the key was never written.
        int savedDay = sharedPreferences.getInt("upload_current_day", 0);
        // DAY_OF_YEAR starts at 1, so a stored 0 means no day was saved yet. Only the day of year
        // is compared, so the same date a year later does not reset the counters.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (savedDay == 0) {
            // First run: only today is stored, and there are no counters yet to clear.
            PreferenceStore.getInstance(context).putInt(today, "damixgg_pref", "upload_current_day");
        } else if (today != savedDay) {
            // a new day starts: the daily counters are cleared
            sharedPreferences.getInt("daily_req_ad_filled", 0);
            sharedPreferences.getInt("daily_req_ad_no_filled", 0);
            sharedPreferences.getInt("daily_show_ad", 0);
            sharedPreferences.getInt("daily_click_ad", 0);
            PreferenceStore store = PreferenceStore.getInstance(context);
            // The new day and the four removals share one editor and are written together by
            // applyEditor. Example: saved 45, today 46, so the keys are removed and 46 is stored.
            // Going from day 365 to day 1 also counts as a new day.
            PreferenceStore.putEditorValue(store.getEditor("damixgg_pref"), "upload_current_day", today);
            store.removeKey("damixgg_pref", "daily_click_ad");
            store.removeKey("damixgg_pref", "daily_show_ad");
            store.removeKey("damixgg_pref", "daily_req_ad_no_filled");
            store.removeKey("damixgg_pref", "daily_req_ad_filled");
            store.applyEditor("damixgg_pref");
        }

        SharedPreferences sharedPreferences2 = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        // The cap is read only when the key exists. Any stored value, even 0, replaces the
        // default.
        maxRequests = sharedPreferences2.contains("ad_req_max") ?         sharedPreferences2.getInt("ad_req_max", 200) : 200;

        SharedPreferences sharedPreferences3 = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        maxShows = sharedPreferences3.contains("ad_show_max") ?         sharedPreferences3.getInt("ad_show_max", 80) : 80;

        SharedPreferences sharedPreferences4 = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        maxClicks = sharedPreferences4.contains("ad_click_max") ?         sharedPreferences4.getInt("ad_click_max", 20) : 20;

        // Runs after the caps are set. ready is set last, so a constructor that throws leaves it
        // false and getInstance keeps returning NoOpStoreHook.
        prepareAds(context);
        ready = true;
    }

    /**
     * Works only for items whose adType is "interstitial". It takes one ad from the item through
     * pollNativeAd and shows it. It returns true only when an ad was there to show.
     */
    public static boolean showInterstitial(AdItem bean, wallpaper3dStoreMain activity) {
        if ("interstitial".equals(bean.adType)) {
            InterstitialAd interstitialAd = (InterstitialAd) bean.pollNativeAd();
            if (interstitialAd != null) {
                interstitialAd.show(activity);

                if (AdManager.forceLoad) {
                    int version = AdVersionInfo.version;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * While adsPrepared is false, runs AdInitTask in mode 0 on every call. The result is true when
     * loaded or forceLoad is set, and otherwise it is adsAvailable.
     */
    public static boolean prepareAds(Context context) {
        if (!adsPrepared) {
            AdInitTask prepareTask = new AdInitTask(context, 0);
            boolean enabled = AdFlags.enabled;
            // On the main thread the task goes to TaskExecutor2. On any other thread it runs
            // inline, so the caller waits for it.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                TaskExecutor2.execute(prepareTask);
            } else {
                prepareTask.run();
            }
        }

        if (loaded || forceLoad) {
            return true;
        }

        return adsAvailable;
    }

    /**
     * Returns 0 for a null context or a key that was never written.
     */
    public static int getDailyCount(Context context, String key) {
        if (context == null) {
            return 0;
        }
        return context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt(key, 0);
    }

    /** Makes the manager at the launcher's start, once per process; getInstance hands it out from then on. */
    public static void initAdManager(Context context) {
        // A second call keeps the existing instance but still marks the manager as initialized.
        if (instance == null) {
            instance = new AdManager(context);
        }
        managerInited = true;
    }

    /**
     * Logs five times when initAdManager was never called, but goes on anyway. Before ready is
     * set, each call returns a fresh NoOpStoreHook.
     */
    public static AdManager getInstance(ContextWrapper contextWrapper) {
        if (!managerInited) {
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
        }

        if (!ready) {
            return new NoOpStoreHook();
        }

        // Builds the instance lazily once ready is set. If the constructor throws, this call gets
        // a NoOpStoreHook and instance stays null, so the next call tries again.
        if (instance == null) {
            try {
                instance = new AdManager(contextWrapper);
            } catch (Exception e) {
                return new NoOpStoreHook();
            }
        }
        return instance;
    }

    public boolean hasAdFor(String place) {
        return isAdReady(place);
    }

    /**
     * Loads the cached config on the ad worker, after any refresh queued before it, and parses it on
     * the main thread once the load ends.
     */
    public final void loadAdConfig(Context context) throws JSONException {
        // A JSONException during the parse is only printed. The maps keep whatever the parse had
        // added before the error.
        TaskRunner.execute(new ConfigLoadTask(context, 2), () -> {
            try {
                parseAdConfig(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Items are appended to the maps and to adList without clearing them, so a second parse adds
     * duplicates. preloadAds checks adsByPlace before parsing, which avoids that.
     */
    public final void parseAdConfig(Context context) throws JSONException {
        String jsonConfig = null;

        // Copies the shared string under AdConfigHolder.lock. Parsing then uses the local copy
        // outside the lock.
        synchronized (AdConfigHolder.lock) {
            jsonConfig = AdConfigHolder.config;
        }

        // MobileAds is initialized at most once per instance, and only when
        // AdLoaderManager.adsEnabled is set.
        if (!mobileAdsInitialized) {
            if (AdLoaderManager.adsEnabled) {
                MobileAds.initialize(context.getApplicationContext(), new AdInitListener());
                mobileAdsInitialized = true;
            }
        }

        // An empty config skips building items but still reaches the reorder below, which then
        // works on what adList already holds.
        if (!TextUtils.isEmpty(jsonConfig)) {
            JSONObject jsonObject = new JSONObject(jsonConfig);
            prioritySource = jsonObject.optString("ad_priority_source");

            // Takes the first non-empty key among vo, ads_v3, ads_v2 and ads. If all four are
            // empty, it returns before any reordering.
            String voString = jsonObject.optString("vo");

            if (TextUtils.isEmpty(voString)) {
                voString = jsonObject.optString("ads_v3");
            }
            if (TextUtils.isEmpty(voString)) {
                voString = jsonObject.optString("ads_v2");
            }
            if (TextUtils.isEmpty(voString)) {
                voString = jsonObject.optString("ads");
            }
            if (TextUtils.isEmpty(voString)) {
                return;
            }

            // optString gives the JSON text of an array value, so the key may hold a real array or
            // a string with array text.
            JSONArray voJsonArray = new JSONArray(voString);

            int i = 0;
            while (i < voJsonArray.length()) {
                // An element that is not an object comes back null and is skipped.
                JSONObject adJsonObject = voJsonArray.optJSONObject(i);

                if (adJsonObject != null) {
                    String adPlace = adJsonObject.optString("ad_place");
                    String adSource = adJsonObject.optString("ad_source");
                    String adType = adJsonObject.optString("ad_type");
                    String adPid = adJsonObject.optString("ad_pid");
                    adJsonObject.optInt("ad_req_tongyi", 1);
                    String adPid2 = adJsonObject.optString("ad_pid_2");

                    if (TextUtils.equals(adSource, "admob")) {
                        // Admob unit ids are stored with "_" in place of "/": "a_b_c" becomes
                        // "a/b/c".
                        adPid = adPid.replace("_", "/");
                        adPid2 = adPid2.replace("_", "/");
                    }

                    AdItem as = null;

                    // For zmob, ad_pid holds how many recommended apps to choose from. Place and
                    // type are not checked for emptiness here.
                    if (TextUtils.equals(adSource, "zmob")) {
                        ZmobAd az = new ZmobAd();

                        az.count = 0;
                        az.apps = new ArrayList<>();
                        az.adUnitId = adPid;

                        try {
                            // "3" gives count 3. If parsing fails, as stays null and the entry is
                            // dropped, because source, place and type are set only after the parse
                            // works.
                            az.count = Integer.parseInt(az.adUnitId);

                            az.source = adSource;
                            az.place = adPlace;
                            az.adType = adType;

                            as = az;
                        } catch (Exception e) {
                            // an entry without a numeric count is skipped
                        }
                    } else if (!TextUtils.isEmpty(adSource) && !TextUtils.isEmpty(adPid) && !TextUtils.isEmpty(adPlace) && !TextUtils.isEmpty(adType) && !TextUtils.equals(adPid, "0")) {

                        // Other sources need source, pid, place and type all non-empty, and a pid
                        // other than "0". A source other than admob or fb leaves as null, so the
                        // entry is dropped.
                        if (TextUtils.equals(adSource, "admob")) {
                            as = new AdLoaderManager();
                        } else if (TextUtils.equals(adSource, "fb")) {
                            as = new FacebookAd();
                        }

                        if (as != null) {
                            as.adUnitId = adPid;
                            // A second unit id is set only when it is non-empty and not "0";
                            // otherwise the field keeps its default.
                            if (!TextUtils.isEmpty(adPid2) && !TextUtils.equals(adPid2, "0")) {
                                as.secondAdUnitId = adPid2;
                            }
                            as.source = adSource;
                            as.place = adPlace;
                            as.setAdType(adType);
                        }
                    }

                    if (as != null) {
                        // Banner and native_banner items are never registered. Admob items are
                        // dropped while AdLoaderManager.adsEnabled is off, and fb items are dropped
                        // in the listed launcher packages.
                        if (!TextUtils.equals("banner", as.adType) && !TextUtils.equals("native_banner", as.adType)) {
                            if (AdLoaderManager.adsEnabled || !TextUtils.equals("admob", as.source)) {

                                String pkg = context.getPackageName();
                                boolean isLauncher = TextUtils.equals(pkg, "launcher.super.p.launcher") || TextUtils.equals(pkg, "com.s9launcher.galaxy.launcher") || TextUtils.equals(pkg, "com.s10launcher.galaxy.launcher") || TextUtils.equals(pkg, "com.model.x.launcher") || TextUtils.equals(pkg, "com.model.s10.launcher") || TextUtils.equals(pkg, "com.model.creative.launcher");
                                boolean isFb = TextUtils.equals("fb", as.source);

                                if (!isLauncher || !isFb) {
                                    // app-open ads are only kept in the main process
                                    boolean mainProcess = true;
                                    if (TextUtils.equals("app_open", as.adType)) {
                                        try {
                                            // Finds the process name by matching this pid among
                                            // the running processes. If no entry matches, the name
                                            // stays null and the item is dropped. If there is no
                                            // ActivityManager, the package name is used and the
                                            // item is kept. An exception leaves mainProcess true.
                                            int pid = android.os.Process.myPid();
                                            ActivityManager manager = (ActivityManager) context.getSystemService("activity");
                                            String processName = null;

                                            if (manager == null) {
                                                processName = context.getPackageName();
                                            } else {
                                                List<ActivityManager.RunningAppProcessInfo> lst = manager.getRunningAppProcesses();
                                                if (lst != null) {
                                                    for (ActivityManager.RunningAppProcessInfo pi : lst) {
                                                        if (pi.pid == pid) {
                                                            processName = pi.processName;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }

                                            // The main process is named after the package. A
                                            // process named, say, pkg:worker fails this check.
                                            mainProcess = TextUtils.equals(processName, context.getPackageName());
                                        } catch (Exception e) {
                                        }
                                    }

                                    if (mainProcess) {
                                        // Every kept item goes into adList and into its place
                                        // list. For a repeated unit id, adsById keeps the first
                                        // item and the newer one delegates to it: two places
                                        // sharing id X both list their own item, but only the
                                        // first is indexed.
                                        adList.add(as);
                                        AdItem existing = (AdItem) adsById.get(as.adUnitId);
                                        if (existing != null) {
                                            as.delegate = existing;
                                        } else {
                                            adsById.put(as.adUnitId, as);
                                        }

                                        // A place's list is created the first time that place
                                        // appears.
                                        ArrayList sl = (ArrayList) adsByPlace.get(adPlace);
                                        if (sl == null) {
                                            sl = new ArrayList<>();
                                            adsByPlace.put(adPlace, sl);
                                        }

                                        sl.add(as);
                                    }
                                }
                            }
                        }
                    }
                }
                i++;
            }
        }

        // Reorders only when there is more than one item. "admob" and "fb" use
        // AdPriorityComparator, the two combined values interleave, and any other value leaves the
        // order alone.
        if (adList.size() > 1 && !TextUtils.equals(prioritySource, "0")) {


            if (TextUtils.equals(prioritySource, "admob") || TextUtils.equals(prioritySource, "fb")) {
                Collections.sort(adList, new AdPriorityComparator(this));
            } else if (TextUtils.equals(prioritySource, "admob_fb") || TextUtils.equals(prioritySource, "fb_admob")) {
                // true puts admob first in each pair, false puts fb first.
                boolean equals = TextUtils.equals(prioritySource, "admob_fb");
                ArrayList adsMobList = new ArrayList();
                ArrayList fbList = new ArrayList();
                ArrayList other = new ArrayList();

                for (int i = 0; i < adList.size(); i++) {
                    AdItem ai = (AdItem) adList.get(i);
                    if (TextUtils.equals("fb", ai.source)) {
                        fbList.add(ai);
                    } else if (TextUtils.equals("admob", ai.source)) {
                        adsMobList.add(ai);
                    } else {
                        other.add(ai);
                    }
                }

                adList.clear();

                // Interleaves by position and keeps each source's own order. With admob [A1, A2,
                // A3] and fb [F1], admob_fb gives A1, F1, A2, A3. Items of other sources, such as
                // zmob, go to the end.
                for (int i = 0; i < Math.max(adsMobList.size(), fbList.size()); i++) {
                    if (equals) {
                        if (i < adsMobList.size()) {
                            adList.add((AdItem) adsMobList.get(i));
                        }

                        if (i < fbList.size()) {
                            adList.add((AdItem) fbList.get(i));
                        }

                    } else {
                        if (i < fbList.size()) {
                            adList.add((AdItem) fbList.get(i));
                        }

                        if (i < adsMobList.size()) {
                            adList.add((AdItem) adsMobList.get(i));
                        }
                    }
                }

                adList.addAll(other);
            }
        }

    }

    /**
     * Picks the display path by source. Admob uses showInterstitial. Zmob opens
     * AppRecommendActivity for a random app, but only with a non-null viewGroup. Fb shows a polled
     * interstitial. An unknown source shows nothing.
     */
    public void showAd(AdItem as, wallpaper3dStoreMain activity, ViewGroup viewGroup) {
        Objects.toString(as);
        boolean show = false;

        String adType = as.source;
        // 0 is fb, 1 is zmob, 2 is admob and -1 is any other source. -1 enters the first branch
        // but matches neither case, so show stays false.
        int i = -1;
        switch (adType) {
            case "fb":
                i = 0;
                break;
            case "zmob":
                i = 1;
                break;
            case "admob":
                i = 2;
                break;
            default:
                break;
        }

        if (i != 0) {
            if (i == 2) {
                show = showInterstitial(as, activity);
            } else if (i == 1) {
                // parseAdConfig builds every zmob item as a ZmobAd, which this cast relies on.
                ZmobAd az = (ZmobAd) as;
                if (viewGroup != null) {

                    ArrayList aggList = az.apps;

                    // The apps list is filled outside this code. An empty list or a count of 0
                    // shows nothing.
                    if (aggList.size() > 0 && az.count > 0) {
                        Random rand = new Random();
                        // The index is below min(count, size): count 3 with 5 apps gives 0 to 2,
                        // and count 10 with 2 apps gives 0 or 1.
                        int radomNum = rand.nextInt(Math.min(az.count, aggList.size()));

                        AppRecommendInfo bannerBean;

                        if (radomNum < aggList.size()) {
                            bannerBean = (AppRecommendInfo) aggList.get(radomNum);
                        } else {
                            bannerBean = (AppRecommendInfo) aggList.get(0);
                        }

                        // An app with an empty package name is not started, and show stays false.
                        if (!TextUtils.isEmpty(bannerBean.packageName)) {
                            AppRecommendActivity.start(activity, bannerBean);
                            show = true;
                        }
                    }

                }
            }
        } else {
            com.facebook.ads.InterstitialAd interstitialAd;
            if (TextUtils.equals("interstitial", as.adType)) {
                Object polled = as.pollNativeAd();
                // Only an fb interstitial instance is shown. A null or any other polled object is
                // ignored, and so is an fb item of another ad type.
                if (polled instanceof com.facebook.ads.InterstitialAd) {
                    interstitialAd = (com.facebook.ads.InterstitialAd) polled;

                    interstitialAd.show();

                    show = true;
                }
            }
        }

        if (!show) {
            return;
        }

        // Runs only after something was actually shown.
        AdConfigHolder.onAdShown(activity);
    }

    /**
     * Skips all of the context constructor's setup, so every field keeps its Java default.
     */
    public AdManager() {
    }

    /** Whether a place has an ad cached, for the benchmark report: one of its configured ads is ready. */
    public boolean getCachedInfo(String place) {
        return isAdReady(place);
    }

    /**
     * If no place is loaded yet, it waits for the queued config load, parses only if no parse has
     * filled the maps, and then preloads. It schedules loads only for ads not
     * yet loaded, 2 seconds apart, so the third unloaded ad starts after 4000 ms. mainHandler must
     * already have been set by the context constructor.
     */
    public void preloadAds(Launcher activity) {
        ArrayList adList = this.adList;
        if (adsByPlace.isEmpty()) {
            TaskRunner.execute(new ConfigLoadTask(activity, 2), () -> {
                try {
                    if (adsByPlace.isEmpty()) {
                        parseAdConfig(activity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Calls itself again only when the parse added places, so an empty config does not
                // loop.
                if (!adsByPlace.isEmpty()) {
                    preloadAds(activity);
                }
            });
            return;
        }

        if (!adList.isEmpty()) {
            int delayIndex = 0;
            for (int i = 0; i < adList.size(); i++) {
                AdItem bean = (AdItem) adList.get(i);
                // Ready items are skipped without using a delay slot. For [ready, unready,
                // unready], loads start at 0 ms and 2000 ms.
                if (!bean.isAdReady()) {
                    mainHandler.postDelayed(new LoadTask(3, bean, activity), delayIndex * 2000);
                    delayIndex++;
                }
            }
        }
    }
}
