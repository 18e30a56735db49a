/*
 * Drives a resumable, multi-step launcher benchmark whose progress lives in a State object loaded
 * and saved through BenchmarkStateStore. Each step measures SystemClock.elapsedRealtime durations,
 * and some also take MemorySampler snapshots. The step writes its results as a JSON string into
 * the state, advances currentStep, saves, and posts the next runnable on the shared main-thread
 * handler after a fixed delay. checkAndHandleColdStartResume records step 1. resumeNextStep
 * dispatches steps 2 to 6, each of which opens something and schedules a finish method that brings
 * the launcher back to the front. A step that fails records an "ERROR: " status and still
 * advances, so the run does not stall.
 */
package launcher.pie.launcher.benchmark;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.welrovan.theme.store.KKStoreTabHostActivity;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import launcher.pie.launcher.AllAppsList;
import launcher.pie.launcher.AppInfo;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.LauncherModel;
import launcher.pie.launcher.setting.SettingsActivity;

import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.AdRequestRunnable;
import unnamed.AllAppsPeakRunnable;
import unnamed.AllAppsReadyCallback;
import unnamed.AppNameHolder;
import unnamed.ActivityStepRunnable;
import unnamed.ColdStartCallback;
import unnamed.LauncherTaskRunnable;
import unnamed.Logger3;
import unnamed.MemorySampler;
import unnamed.MemorySnapshot;
import unnamed.StepReadyCallback;
import unnamed.StepRunnable;
import unnamed.AppLogger;
import unnamed.yt1;

/**
 * Holds no instance state; every method is static, and anything carried between steps travels in
 * the State passed along or in runnables posted to mainHandler.
 */
public final class AutoBenchmarkRunner {
    private static final String TAG = "AutoBenchmarkRunner";
    /**
     * Bound to the main looper, so every posted step, poll and finish method runs on the UI thread
     * in posting order, where starting activities, showing toasts and reading window focus are
     * allowed.
     */
    static final Handler mainHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Acts only while the stored state is testing, and only on step 1 with a recorded start time;
     * any other step returns without scheduling anything.
     */
    public static final void checkAndHandleColdStartResume(Launcher launcher) {
        try {
            BenchmarkStateStore store = BenchmarkStateStore.INSTANCE;
            BenchmarkStateStore.State state = store.loadState(launcher);
            if (state.isTesting()) {
                log();
            
                // Clearing the state and returning here ends the run, because nothing further is
                // posted.
                if (BenchmarkStateStore.isTimeout(state)) {
                    logError(null, "Benchmark timed out in resume check (>120s), clearing state");
                    store.clearState(launcher);
                    return;
                } else if (state.getCurrentStep() == 1) {
                    // A start time of zero or less counts as never recorded, so step 1 is not
                    // measured and the state is left as it was.
                    if (state.getColdStartTimeStart() > 0) {
                        long coldStartTimeEnd = SystemClock.elapsedRealtime();
                        // The difference is only meaningful if coldStartTimeStart was also taken
                        // from elapsedRealtime, which counts from boot and so stays comparable
                        // across a process restart.
                        long coldStartDuration = coldStartTimeEnd - state.getColdStartTimeStart();
                        // Count installed apps that are not system apps
                        int thirdPartyAppCount = 0;
                        try {
                            PackageManager packageManager = launcher.getPackageManager();
                            List<ApplicationInfo> installedApps = packageManager.getInstalledApplications(0);
                            for (ApplicationInfo appInfo : installedApps) {
                                // An app counts as third-party when its FLAG_SYSTEM bit is clear,
                                // so updated system apps, which keep that flag, are not counted.
                                if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                                    thirdPartyAppCount++;
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while listing, even partway through the loop, resets the
                            // count to zero, which also makes the per-app average zero.
                            thirdPartyAppCount = 0;
                        }
                        // Integer division truncates, e.g. 2500 ms over 40 apps gives 62 rather
                        // than 62.5; with zero apps the average is 0 instead of a division by
                        // zero.
                        long avgPerAppMs = thirdPartyAppCount > 0 ? coldStartDuration / thirdPartyAppCount : 0;

                        // Memory snapshot taken once the cold boot is ready
                        MemorySnapshot startSnapshot = MemorySampler.sample("cold_boot_ready");
                        long startPss = startSnapshot.pss;

                        JSONObject step1Details = new JSONObject();
                        step1Details.put("duration_ms", coldStartDuration);
                        step1Details.put("third_party_app_count", thirdPartyAppCount);
                        step1Details.put("avg_per_app_ms", avgPerAppMs);
                        step1Details.put("pss_kb", startPss);
                        step1Details.put("java_heap_kb", startSnapshot.heap);

                        String step1Json = step1Details.toString();
                        // The step is advanced to 2 in the same save as the step 1 results, so a
                        // later resume sees step 2 and does not measure the cold start again.
                        state.setColdStartTimeEnd(coldStartTimeEnd);
                        state.setStep1Json(step1Json);
                        state.setCurrentStep(2);
                        store.saveState(launcher, state);

                        log();
                        Toast.makeText(launcher, "Cold start done (" + coldStartDuration + "ms), starting dialer test...", Toast.LENGTH_SHORT).show();
                        yt1 callback = new ColdStartCallback(0, launcher);
                        // Waits for the launcher window to gain focus, or up to 10 s, before
                        // ColdStartCallback runs; the first check comes 200 ms after this.
                        long windowFocusWaitStart = SystemClock.elapsedRealtime();
                        PollWindowFocusRunnable pollRunnable = new PollWindowFocusRunnable(launcher, windowFocusWaitStart, callback);
                        mainHandler.postDelayed(pollRunnable, 200L);
                    } else {
                        log();
                        return;
                    }
                } else {
                    return;
                }
            }
        } catch (Throwable t) {
            // JSONObject.put throws the checked JSONException; rethrow lets it and anything else
            // leave this method unwrapped without a throws clause.
            throw rethrow(t);
        }
    }

    /**
     * Passes no message of its own; each call only marks that a point was reached under this
     * class's tag.
     */
    static void log() {
        String simpleName = TAG;
        AppLogger.INSTANCE.tag(simpleName);
        Logger3.debug();
    }

    /**
     * Writes the message and exception (null is accepted) to the Android log, then also reports
     * through AppLogger and Logger3.
     */
    private static void logError(Exception e,String message){
        Log.e(TAG, message, e);
        AppLogger.INSTANCE.tag(TAG);
        Logger3.error();
    }

    /**
     * Dispatches on the stored currentStep. Steps 2 to 6 each start their own test. Any other
     * value, such as 1 or 7, waits for window focus and then invokes StepReadyCallback. When not
     * testing, the call only logs.
     */
    public static void resumeNextStep(final Launcher launcher) {
        try {
            BenchmarkStateStore stateStore = BenchmarkStateStore.INSTANCE;
            BenchmarkStateStore.State state = stateStore.loadState(launcher);

            if (state.isTesting()) {
                log();
            
                switch (state.getCurrentStep()) {
                    case 2:
                        log();
                        Toast.makeText(launcher, "[2/6] Opening system dialer...", Toast.LENGTH_SHORT).show();

                        // startActivity hands the intent to the system and returns before the
                        // target is drawn, so this duration covers only the call itself.
                        long dialerOpenStart = SystemClock.elapsedRealtime();
                        try {
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                            dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            launcher.startActivity(dialIntent);

                            long dialerOpenDuration = SystemClock.elapsedRealtime() - dialerOpenStart;
                            log();
                            // The 1000 ms delay gives the dialer time to come up before
                            // ActivityStepRunnable receives the measured open duration.
                            mainHandler.postDelayed(new ActivityStepRunnable(launcher, state, dialerOpenDuration, 1), 1000L);
                        } catch (Exception ex) {
                            // Records a zero duration and the exception text (e.g. "ERROR: null"
                            // when the message is null), then advances to step 3 and saves, so the
                            // run continues instead of stopping.
                            logError(ex, "Step 2 Dialer test failed");
                            JSONObject errDetails = new JSONObject();
                            errDetails.put("total_duration_ms", 0);
                            errDetails.put("status", "ERROR: " + ex.getMessage());
                            state.setStep2Json(errDetails.toString());
                            state.setCurrentStep(3);
                            stateStore.saveState(launcher, state);
                            mainHandler.postDelayed(new StepRunnable(0, launcher), 600L);
                        }
                        return;
                    case 3:
                        log();
                        Toast.makeText(launcher, "[3/6] Opening launcher settings...", Toast.LENGTH_SHORT).show();

                        long settingsOpenStart = SystemClock.elapsedRealtime();
                        try {
                            boolean wasForceCheck = SettingsActivity.sForceCheckIsDefaultLauncher;
                            Intent settingsIntent = new Intent(launcher, SettingsActivity.class);
                            // The first attempt uses no flags; if it throws, a retry adds
                            // FLAG_ACTIVITY_NEW_TASK, and a second failure is swallowed, so the
                            // timing and follow-up are scheduled either way.
                            try {
                                launcher.startActivity(settingsIntent);
                            } catch (Exception e1) {
                                settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    launcher.startActivity(settingsIntent);
                                } catch (Exception e) {
                                }
                            }

                            long settingsOpenDuration = SystemClock.elapsedRealtime() - settingsOpenStart;
                            log();
                            mainHandler.postDelayed(new ActivityStepRunnable(launcher, state, settingsOpenDuration, 0), 1000L);
                        } catch (Exception ex) {
                            // As in step 2, a failure stores a zero-duration error result,
                            // advances to step 4 and posts the next runnable so the sequence keeps
                            // going.
                            logError(ex, "Step 3 Settings test failed");
                            JSONObject errDetails = new JSONObject();
                            errDetails.put("total_duration_ms", 0);
                            errDetails.put("status", "ERROR: " + ex.getMessage());
                            state.setStep3Json(errDetails.toString());
                            state.setCurrentStep(4);
                            stateStore.saveState(launcher, state);
                            mainHandler.postDelayed(new StepRunnable(4, launcher), 600L);
                        }
                        return;
                    case 4:
                        log();
                        Toast.makeText(launcher, "[4/6] Opening theme store & sampling memory...", Toast.LENGTH_SHORT).show();

                        // Taken before the theme store opens, so this snapshot travels with the
                        // runnable posted 3 s later to compare against memory after the store has
                        // loaded.
                        MemorySnapshot themeStoreBefore = MemorySampler.sample("theme_store_before");
                        long themeOpenStart = SystemClock.elapsedRealtime();
                        try {
                            KKStoreTabHostActivity.launch(launcher, -1, "THEME");
                            long themeOpenDuration = SystemClock.elapsedRealtime() - themeOpenStart;
                            log();
                            mainHandler.postDelayed(new AllAppsPeakRunnable(launcher, themeStoreBefore, state, themeOpenDuration), 3000L);
                        } catch (Exception ex) {
                            // A failure records the error with a zero open duration, advances to
                            // step 5, saves, and posts a StepRunnable so the run continues.
                            logError(ex, "Step 4 Theme store test failed");
                            JSONObject errDetails = new JSONObject();
                            errDetails.put("open_duration_ms", 0);
                            errDetails.put("status", "ERROR: " + ex.getMessage());
                            state.setStep4Json(errDetails.toString());
                            state.setCurrentStep(5);
                            stateStore.saveState(launcher, state);
                            mainHandler.postDelayed(new StepRunnable(1, launcher), 600L);
                        }
                        return;
                    case 5:
                        log();
                        Toast.makeText(launcher, "[5/6] Testing mixad ad request...", Toast.LENGTH_SHORT).show();

                        try {
                            // Both daily counters are read before any request is made, so the
                            // step's result can report how many requests were filled or not filled
                            // during the test.
                            int filledBefore = AdManager.getDailyCount(launcher, "daily_req_ad_filled");
                            int noFilledBefore = AdManager.getDailyCount(launcher, "daily_req_ad_no_filled");

                            AdManager.forceLoad = true;
                            AdManager.loaded = true;

                            long adInitStart = SystemClock.elapsedRealtime();
                            // Create the ad manager only if it does not exist yet
                            if (AdManager.instance == null) {
                                try {
                                    AdManager.instance = new AdManager(launcher);
                                    AdManager.managerInited = true;
                                } catch (Exception e) {
                                }
                            }
                            long adInitDuration = SystemClock.elapsedRealtime() - adInitStart;

                            log();
                            // Waits 5 s for ad requests to complete before AdRequestRunnable
                            // collects the results, passing the counters read above.
                            mainHandler.postDelayed(new AdRequestRunnable(launcher, state, adInitDuration, filledBefore, noFilledBefore, 1), 5000L);
                        } catch (Exception ex) {
                            // A failure stores only the error status, advances to step 6 and posts
                            // a StepRunnable, so the drawer test still runs.
                            logError(ex, "Step 5 ad request test failed");
                            JSONObject errDetails = new JSONObject();
                            errDetails.put("status", "ERROR: " + ex.getMessage());
                            state.setStepAdJson(errDetails.toString());
                            state.setCurrentStep(6);
                            stateStore.saveState(launcher, state);
                            mainHandler.postDelayed(new StepRunnable(6, launcher), 600L);
                        }
                        return;
                    case 6:
                        log();
                        Toast.makeText(launcher, "[6/6] Opening app drawer & launching a random app...", Toast.LENGTH_SHORT).show();

                        long drawerOpenStart = SystemClock.elapsedRealtime();
                        try {
                            // Only the showAppsView call is timed; the memory snapshot is taken
                            // right after it, while the drawer is open.
                            launcher.showAppsView(true);

                            long drawerOpenDuration = SystemClock.elapsedRealtime() - drawerOpenStart;
                            MemorySnapshot afterDrawerSnap = MemorySampler.sample("all_apps_peak");
                            log();
                            mainHandler.postDelayed(new AllAppsPeakRunnable(launcher, state, drawerOpenDuration, afterDrawerSnap), 1000L);
                        } catch (Exception ex) {
                            // The error result goes into the Step5Json slot and the step advances
                            // to 7, the value that comes after step 6, before a StepRunnable is
                            // posted 500 ms later.
                            logError(ex, "Step 6 AllApps test failed");
                            JSONObject errDetails = new JSONObject();
                            errDetails.put("drawer_open_ms", 0);
                            errDetails.put("status", "ERROR: " + ex.getMessage());
                            state.setStep5Json(errDetails.toString());
                            state.setCurrentStep(7);
                            stateStore.saveState(launcher, state);
                            mainHandler.postDelayed(new StepRunnable(5, launcher), 500L);
                        }

                        return;
                    default:
                        log();
                        // Covers every step outside 2 to 6 while testing; it waits for focus, with
                        // the same 200 ms polling and 10 s limit, before StepReadyCallback runs.
                        yt1 callback = new StepReadyCallback(0, launcher, state);
                        long windowFocusWaitStart = SystemClock.elapsedRealtime();
                        PollWindowFocusRunnable pollRunnable = new PollWindowFocusRunnable(launcher, windowFocusWaitStart, callback);
                        mainHandler.postDelayed(pollRunnable, 200L);
                        return;
                }
            } else {

                log();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Polls until the launcher window has focus (or 10s have passed), then runs the callback
    static final class PollWindowFocusRunnable implements Runnable {
        private final Launcher launcher;
        private final long startWait;
        private final yt1 onReady;

        /**
         * startWait is the elapsedRealtime when waiting began; it is not reset when the runnable
         * reposts itself, so the 10 s limit counts from the first wait.
         */
        PollWindowFocusRunnable(Launcher launcher, long startWait, yt1 onReady) {
            this.launcher = launcher;
            this.startWait = startWait;
            this.onReady = onReady;
        }

        @Override
        public void run() {
            // Defaults to true so that if reading focus throws, the window is treated as focused
            // and the callback runs at once instead of polling forever.
            boolean hasFocus = true;
            try {
                hasFocus = launcher.hasWindowFocus();
            } catch (Exception ex) {
            }
            // Reposts itself every 200 ms while unfocused and within 10000 ms of startWait; e.g. a
            // check at 10150 ms stops polling and runs the callback anyway, so onReady runs
            // exactly once either way.
            if (!hasFocus && SystemClock.elapsedRealtime() - startWait <= 10000L) {
                mainHandler.postDelayed(this, 200L);
            } else {
                log();
                onReady.invoke();
            }
        }
    }

    /**
     * Polls the model's background app list every 200 ms on the main thread until it has entries
     * or more than 10 s have passed, then invokes AllAppsReadyCallback once with the drawer
     * results.
     */
    public static void waitForAllAppsData(final Launcher launcher, final MemorySnapshot afterDrawerSnap, final BenchmarkStateStore.State state, final long drawerOpenDuration) {
        final AllAppsReadyCallback callback = new AllAppsReadyCallback(launcher, state, drawerOpenDuration, afterDrawerSnap);
        final long startTime = SystemClock.elapsedRealtime();

        Runnable poll = new Runnable() {
            @Override
            public void run() {
                // A missing model, a missing list, or an exception while reading all leave data
                // null, which counts as not ready yet.
                ArrayList<AppInfo> data = null;
                try {
                    LauncherModel model = launcher.getModel();
                    if (model != null) {
                        AllAppsList appsList = model.mBgAllAppsList;
                        if (appsList != null) {
                            data = appsList.data;
                        }
                    }
                } catch (Exception ex) {
                    data = null;
                }

                boolean hasEntries = data != null && !data.isEmpty();
                // Uses a strict comparison, so at exactly 10000 ms polling continues one more
                // round; once timed out, the callback runs even with an empty or null list.
                boolean timedOut = SystemClock.elapsedRealtime() - startTime > 10000;

                if (hasEntries || timedOut) {
                    log();
                    if (data != null) {
                        data.size();
                    }
                    callback.invoke();
                } else {
                    mainHandler.postDelayed(this, 200L);
                }
            }
        };
        // The first check runs 200 ms after this call rather than immediately.
        mainHandler.postDelayed(poll, 200L);
    }

    /**
     * Picks one launchable app at random, excluding this package and every home-screen app, and
     * starts it. It then schedules finishAppLaunchStep 1500 ms later whether or not an app was
     * started.
     */
    public static void launchRandomAppStep(final Launcher launcher, final MemorySnapshot afterDrawerSnap, final BenchmarkStateStore.State state, final long drawerOpenDuration) {
        LauncherModel model = launcher.getModel();
        AllAppsList appsList = null;
        if (model != null) {
            appsList = model.mBgAllAppsList;
        }

        ArrayList<AppInfo> appData = null;
        if (appsList != null) {
            appData = appsList.data;
        }

        // A missing list becomes empty, so the filter loop runs zero times and no app is chosen.
        if (appData == null) {
            appData = new ArrayList<>();
        }


        final HashSet<String> launcherPkgs;
        PackageManager pm = launcher.getPackageManager();
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        // Every package that resolves ACTION_MAIN with CATEGORY_HOME is a home app; these are
        // collected so that starting one cannot replace the launcher under test.
        List<ResolveInfo> homeActivities = pm.queryIntentActivities(homeIntent, 0);
        launcherPkgs = new HashSet<>();
        for (ResolveInfo info : homeActivities) {
            String pkg = info.activityInfo != null ? info.activityInfo.packageName : null;
            if (pkg != null) {
                launcherPkgs.add(pkg);
            }
        }

        ArrayList<AppInfo> filteredApps = new ArrayList<>();
        for (AppInfo app : appData) {
            String pkg = app.componentName != null ? app.componentName.getPackageName() : null;
            if (pkg != null) {
                boolean isSelf = pkg.equals(launcher.getPackageName());
                boolean isLauncher = launcherPkgs.contains(pkg);
                boolean hasIntent = app.intent != null;
                // An entry is kept only if it has a package, is not this launcher, is not a home
                // app, and has an intent to start.
                if (!isSelf && !isLauncher && hasIntent) {
                    filteredApps.add(app);
                }
            }
        }

        filteredApps.size();
        launcherPkgs.size();
        log();

        AppInfo targetApp = null;
        if (!filteredApps.isEmpty()) {
            // nextInt(n) returns 0 to n-1, e.g. 12 candidates give an index from 0 to 11; with no
            // candidates targetApp stays null.
            int randomIndex = kotlin.random.Random.Default.nextInt(filteredApps.size());
            targetApp = (AppInfo) filteredApps.get(randomIndex);
        }

        // Taken before the launch, so the round trip measured later also includes the 1500 ms wait
        // below, making it at least about 1500 ms.
        long appOpenStart = SystemClock.elapsedRealtime();
AppNameHolder appNameHolder = new AppNameHolder();
        // Stays "None" when no app is started, and becomes "App" when the chosen entry has no
        // title.
        appNameHolder.value = "None";
        if (targetApp != null && targetApp.intent != null) {
            AppNameHolder appName = appNameHolder;
            CharSequence title = targetApp.title;
            appName.value = title != null ? title.toString() : "App";
            String pkg = targetApp.componentName != null ? targetApp.componentName.getPackageName() : null;
            log();
            launcher.startActivitySafely(null, targetApp.intent, targetApp);
        }

        // The holder and the start time are captured by the lambda; note that drawerOpenDuration
        // is passed as finishAppLaunchStep's afterDrawerSnap and the snapshot as its peakSnapshot.
        Runnable finishRunnable = () -> finishAppLaunchStep(launcher, appOpenStart, state, drawerOpenDuration, appNameHolder, afterDrawerSnap);
        mainHandler.postDelayed(finishRunnable, 1500L);
    }

    /**
     * Here afterDrawerSnap is the drawer open duration and is stored as drawer_open_ms;
     * peakSnapshot supplies peak_pss_kb.
     */
    public static void finishAppLaunchStep(Launcher launcher, long appOpenStart, BenchmarkStateStore.State stateStore, long afterDrawerSnap, AppNameHolder appNameHolder, MemorySnapshot peakSnapshot) {
        try {
            Intent backIntent = new Intent(launcher, Launcher.class);
            // REORDER_TO_FRONT and SINGLE_TOP bring the existing launcher activity forward instead
            // of creating a new one; NEW_TASK is set as well.
            backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            launcher.startActivity(backIntent);

            launcher.showWorkspace(true);

            // Measured after the return and showWorkspace, so it spans the launch, the 1500 ms
            // wait and the return.
            long appReturnDuration = SystemClock.elapsedRealtime() - appOpenStart;
            JSONObject step5Details = new JSONObject();
            step5Details.put("drawer_open_ms", afterDrawerSnap);
            step5Details.put("app_name", appNameHolder.value);
            step5Details.put("app_roundtrip_ms", appReturnDuration);
            step5Details.put("peak_pss_kb", peakSnapshot.pss);

            stateStore.setStep5Json(step5Details.toString());
            // Moving to 7 steps past the dispatch cases for steps 2 to 6, so the next resume falls
            // through to the default branch.
            stateStore.setCurrentStep(7);
            BenchmarkStateStore.INSTANCE.saveState(launcher, stateStore);

            Objects.toString(appNameHolder.value);
            log();
            mainHandler.postDelayed(new LauncherTaskRunnable(4, launcher), 500L);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Preloads ads through the shared AdManager instance, then collects results 5 s later with
     * AdRequestRunnable, passing 0 as its last argument where step 5 passes 1.
     */
    public static void startAdRequestTest(final Launcher launcher, BenchmarkStateStore.State stateStore, long afterDrawerSnap, int filledBefore, int noFilledBefore) {
        AdManager.getInstance(launcher).preloadAds(launcher);
        log();
        mainHandler.postDelayed(new AdRequestRunnable(launcher, stateStore, afterDrawerSnap, filledBefore, noFilledBefore, 0), 5000L);
    }

    /**
     * Here afterDrawerSnap is the ad init duration, stored as init_duration_ms.
     */
    public static void finishAdStep(Launcher launcher, BenchmarkStateStore.State stateStore, long afterDrawerSnap, int filledBefore, int noFilledBefore) {
        try {
            int filledTotal = AdManager.getDailyCount(launcher, "daily_req_ad_filled");
            int noFilledTotal = AdManager.getDailyCount(launcher, "daily_req_ad_no_filled");
            AdManager adManager = AdManager.getInstance(launcher);

            JSONObject cachedPlaces = new JSONObject();
            // Reports the cache info of four fixed placements, each read through getCachedInfo on
            // the shared instance.
            cachedPlaces.put("app_open", adManager.getCachedInfo("app_open"));
            cachedPlaces.put("drawer_native_big", adManager.getCachedInfo("drawer_native_big"));
            cachedPlaces.put("drawer_native_small", adManager.getCachedInfo("drawer_native_small"));
            cachedPlaces.put("sidebar_native", adManager.getCachedInfo("sidebar_native"));

            JSONObject adDetails = new JSONObject();
            adDetails.put("status", "SUCCESS");
            adDetails.put("init_duration_ms", afterDrawerSnap);
            adDetails.put("ad_helper_init", AdManager.managerInited);
            // Deltas compare with the counts read before the test, e.g. filledBefore 3 and
            // filledTotal 5 give req_filled_delta 2.
            adDetails.put("req_filled_delta", filledTotal - filledBefore);
            adDetails.put("req_no_filled_delta", noFilledTotal - noFilledBefore);
            adDetails.put("req_filled_total", filledTotal);
            adDetails.put("cached_places", cachedPlaces);

            stateStore.setStepAdJson(adDetails.toString());
            // Advances to step 6 so the next resume runs the drawer and random app test.
            stateStore.setCurrentStep(6);
            BenchmarkStateStore.INSTANCE.saveState(launcher, stateStore);

            cachedPlaces.toString();
            log();
            mainHandler.postDelayed(new LauncherTaskRunnable(3, launcher), 600L);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Posts a StepRunnable after 1 s; the step it runs depends on that runnable, not on the stored
     * state.
     */
    public static void scheduleNextStep(Launcher launcher) {
        mainHandler.postDelayed(new StepRunnable(3, launcher), 1000L);
    }

    /**
     * Brings the launcher back and records the dialer step. Only the startActivity call is timed
     * on the way back. The total is open plus return, e.g. 40 + 15 = 55 ms.
     */
    public static void finishDialerStep(Launcher launcher, BenchmarkStateStore.State state, long openDuration) {
        try {
            Intent backIntent = new Intent(launcher, Launcher.class);
            backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            long returnStart = SystemClock.elapsedRealtime();
            launcher.startActivity(backIntent);

            long returnDuration = SystemClock.elapsedRealtime() - returnStart;
            JSONObject step2Details = new JSONObject();
            step2Details.put("open_duration_ms", openDuration);
            step2Details.put("return_duration_ms", returnDuration);
            step2Details.put("total_duration_ms", openDuration + returnDuration);
            step2Details.put("status", "SUCCESS");

            String step2Json = step2Details.toString();
            state.setStep2Json(step2Json);
            // Advancing to 3 before saving means a resume after this point starts the settings
            // test.
            state.setCurrentStep(3);
            BenchmarkStateStore.INSTANCE.saveState(launcher, state);

            log();
            mainHandler.postDelayed(new LauncherTaskRunnable(1, launcher), 600L);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Records the settings step the same way as the dialer step, but the JSON carries no status
     * key; it then advances to step 4 and posts a StepRunnable 600 ms later.
     */
    public static void finishSettingsStep(Launcher launcher, BenchmarkStateStore.State state, long openDuration) {
        try {
            Intent backIntent = new Intent(launcher, Launcher.class);
            backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            long returnStart = SystemClock.elapsedRealtime();
            launcher.startActivity(backIntent);

            long returnDuration = SystemClock.elapsedRealtime() - returnStart;
            JSONObject step3Details = new JSONObject();
            step3Details.put("open_duration_ms", openDuration);
            step3Details.put("return_duration_ms", returnDuration);
            step3Details.put("total_duration_ms", openDuration + returnDuration);

            String step3Json = step3Details.toString();
            state.setStep3Json(step3Json);
            state.setCurrentStep(4);
            BenchmarkStateStore.INSTANCE.saveState(launcher, state);

            log();
            mainHandler.postDelayed(new StepRunnable(2, launcher), 600L);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * afterDrawerSnap is the snapshot taken before the theme store opened, and open is its
     * measured open duration.
     */
    public static void finishThemeStoreStep(Launcher launcher, MemorySnapshot afterDrawerSnap, BenchmarkStateStore.State stateStore, long open) {
        try {
            Intent backIntent = new Intent(launcher, Launcher.class);
            backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            long returnStart = SystemClock.elapsedRealtime();
            launcher.startActivity(backIntent);
            long returnDuration = SystemClock.elapsedRealtime() - returnStart;

            MemorySnapshot afterSnap = MemorySampler.sample("theme_store_after");
            long afterPss = afterSnap.pss;
            long beforePss = afterDrawerSnap.pss;

            JSONObject stateJson = new JSONObject();
            stateJson.put("open_duration_ms", open);
            stateJson.put("return_duration_ms", returnDuration);
            stateJson.put("before_pss_kb", beforePss);
            stateJson.put("after_pss_kb", afterPss);
            // A positive delta means memory grew while the store was open, e.g. 180000 before and
            // 195000 after give 15000.
            stateJson.put("delta_pss_kb", afterPss - beforePss);

            stateStore.setStep4Json(stateJson.toString());
            // Advances to step 5 so the next resume runs the ad request test; the follow-up is
            // posted after 800 ms.
            stateStore.setCurrentStep(5);
            BenchmarkStateStore.INSTANCE.saveState(launcher, stateStore);

            log();
            mainHandler.postDelayed(new LauncherTaskRunnable(2, launcher), 800L);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable (e.g. a checked JSONException) unchanged and unwrapped
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the throwable
        // propagates as it is. The method never returns normally; its RuntimeException return type
        // only lets callers write throw rethrow(t), so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
