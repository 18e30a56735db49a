/*
 * Bundles many unrelated one-shot actions behind a single Runnable: a constructor stores a kind
 * and two operands, and run() switches on the kind, casts the operands to that case's types and
 * performs the action. The operands carry all state, so the object can be queued on any executor,
 * handler or view. Several cases pass their outcome on by posting further RunnableTask,
 * RunnableTask2 or TaskRunnable objects with their own kinds, either to a Handler on the main
 * looper or to a view's queue. Because those follow-ups are posted, the thread that calls run()
 * decides where the first half of such a case runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.picker.CustomizationPickerFragment;
import com.example.application.usetime.View.AnnularView;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.perf.util.Timer;
import com.galnerel.edit.studio.MainActivity;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.theme.store.MineThemeView;
import com.lib.request.Request$Companion$setPreview$1;
import com.midelor.manager.ThemeWidgetEvent;
import com.android.customization.picker.data.bean.WidgetApplyInfo;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherData2;
import com.weather.widget.WidgetWeatherActivity;

import j$.util.Objects;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.allapps.AllAppsContainerView;
import launcher.pie.launcher.autotest.AutotestActivity;
import launcher.pie.launcher.dynamicui.ExtractionUtils;
import launcher.pie.launcher.prime.PrimeActivity;
import launcher.pie.launcher.widget.custom.CalendarClock3dWidgetView;

/**
 * Runs one of many actions picked by kind. Each case casts first and second to its own types, so a caller
 * must pass exactly the pair that case expects, or run() throws ClassCastException.
 */
public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the case in run(); kinds 0 to 28 have their own case, and any other value, negative
     * ones included, falls into the default drawable case.
     */
    public final int kind;
    /**
     * The required types of first and second depend on kind; for example, kind 1 needs an
     * AllAppsContainerView and an ArrayList.
     */
    public final Object first;
    public final Object second;

    // 1. 原始统一分发逻辑
    public DispatchRunnable2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // 2. FutureCallbackTask 构造
    public DispatchRunnable2(FutureCallbackTask task, ListenableFuture<?> future, int ignored) {
        // The third argument is ignored and only gives this overload a distinct signature; kind is
        // fixed to 0, so run() settles the task from the future.
        this.kind = 0;
        this.first = task;
        this.second = future;
    }

    // 3. AutotestActivity 构造
    public DispatchRunnable2(AutotestActivity activity, File reportFile, String ignored) {
        // Fixed kind 24 routes run() to the report-sharing case; the String argument is not used.
        this.kind = 24;
        this.first = activity;
        this.second = reportFile;
    }

    // 4. FavoriteStore 收藏删除逻辑
    private void removeFavoritesAndNotify() {
        // Removes every package in second from the favorites database and from the in-memory list,
        // then notifies each listener once, after all packages are done; an empty package list
        // still triggers the notifications.
        FavoriteStore store = (FavoriteStore) first;
        ArrayList<String> packages = (ArrayList<String>) second;
        for (String pkg : packages) {
            // A failed delete is swallowed, so the in-memory list is still pruned for this package
            // and the loop moves on to the next package.
            try {
                ((FavoritesDbHelper) store.dbHelper).getWritableDatabase().delete("favorite", "package=?", new String[]{pkg});
            } catch (Exception ignored) {
            }
            ArrayList favorites = (ArrayList) store.favorites;
            // Holds the list's lock while pruning, so other code that synchronizes on the same
            // list never sees it half-modified.
            synchronized (favorites) {
                // Walks from the end so that a removal shifts only elements already visited; every
                // entry with a matching packageName is dropped, not just the first.
                for (int i = favorites.size() - 1; i >= 0; i--) {
                    AppEntry entry = (AppEntry) favorites.get(i);
                    if (TextUtils.equals(pkg, entry.packageName)) {
                        favorites.remove(entry);
                    }
                }
            }
        }
        // Every registered listener must be an AllAppsContainerView; otherwise the cast throws
        // ClassCastException and the listeners after it are not notified.
        for (AppChangeListener listener : (ArrayList<AppChangeListener>) store.listeners) {
            AllAppsContainerView view = (AllAppsContainerView) listener;
            view.onRecentChange();
            view.onAppInstallChange();
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Settles the task from a future: cancellation becomes cancel(false), an
                // ExecutionException reports its cause rather than the wrapper, and any other
                // Throwable is reported as it is.
                FutureCallbackTask task = (FutureCallbackTask) first;
                ListenableFuture future = (ListenableFuture) second;
                try {
                    if (future.isCancelled()) {
                        task.input = null;
                        task.cancel(false);
                    } else {
                        try {
                            // The returned value is discarded; the call matters only for the
                            // exception it may throw.
                            FutureUtils.getResult(future);
                        } catch (ExecutionException e) {
                            task.setFailure(e.getCause());
                        } catch (Throwable t) {
                            task.setFailure(t);
                        }
                    }
                } finally {
                    // setResult(null) runs on every path, including after cancel or setFailure.
                    task.setResult(null);
                }
                return;
            }

            case 1: {
                AllAppsContainerView view = (AllAppsContainerView) first;
                ArrayList apps = (ArrayList) second;
                view.mApps.setPredictedAppComponents(apps);
                return;
            }

            case 2: {
                AnnularView view = (AnnularView) first;
                ArrayList packages = (ArrayList) second;
                // Resolves a display label for each package; a package that is not installed maps
                // to its own name, so "a.b" gives "a.b" -> "a.b".
                PackageManager pm = view.appContext.getPackageManager();
                HashMap result = new HashMap();
                for (Object obj : packages) {
                    String pkg = (String) obj;
                    try {
                        ApplicationInfo ai = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
                        CharSequence label = pm.getApplicationLabel(ai);
                        result.put(pkg, label.toString());
                    } catch (PackageManager.NameNotFoundException e) {
                        result.put(pkg, pkg);
                    }
                }
                RunnableTask task = new RunnableTask(3, view, result);
                // The label map goes out through RunnableTask kind 3, which runs inline or is
                // posted to the view's queue depending on hd2.i applied to the current and the
                // main looper.
                if (hd2.i(Looper.myLooper(), Looper.getMainLooper())) {
                    task.run();
                } else {
                    view.post(task);
                }
                return;
            }

            case 3: {
                SequentialRunner runner = (SequentialRunner) first;
                Runnable runnable = (Runnable) second;
                // runNext() sits in finally so the sequence keeps moving even when the runnable
                // throws; the exception still propagates afterwards.
                try {
                    runnable.run();
                } finally {
                    runner.runNext();
                }
                return;
            }

            case 4: {
                CalendarClock3dWidgetView view = (CalendarClock3dWidgetView) first;
                Intent intent = (Intent) second;
                int DEFAULT_VALUE = CalendarClock3dWidgetView.DEFAULT_VALUE;
                // Any failure to start the activity, for example when nothing handles the intent,
                // is swallowed.
                try {
                    view.getContext().startActivity(intent);
                } catch (Throwable ignored) {
                }
                return;
            }

            case 5: {
                ComponentActivity._access$addObserverForBackInvoker((ComponentActivity) first, (OnBackPressedDispatcher) second);
                return;
            }

            case 6: {
                sf3 lazy = (sf3) first;
                qs3 providedValue = (qs3) second;
                // A value can be provided once: the first call finds b still equal to sf3.d, takes
                // a, clears it and stores the value under the lock, then calls e on the taken
                // object outside the lock. Any later call finds b changed and goes to the failure
                // message.
                if (lazy.b == sf3.d) {
                    c21 deferred;
                    synchronized (lazy) {
                        deferred = lazy.a;
                        lazy.a = null;
                        lazy.b = providedValue;
                    }
                    deferred.e(providedValue);
                } else {
                    Logger2.fail("provide() can be called only once.");
                }
                return;
            }

            case 7: {
                ComposeWidgetView view = (ComposeWidgetView) first;
                ThemeWidgetEvent event = (ThemeWidgetEvent) second;
                int LAUNCHER_WIDGET_STYLE = ComposeWidgetView.LAUNCHER_WIDGET_STYLE;
                int widgetId = Constants.WIDGET_ID;
                Context context = view.getContext();
                // The event must be a WidgetApplyEvent. The name and type are stored under the
                // view's appWidgetId before applyWidget runs.
                WidgetApplyEvent applied = (WidgetApplyEvent) event;

                WidgetPreviewHelper.saveWidgetName(context, view.appWidgetId, applied.widgetInfo.widgetName);
                Context context2 = view.getContext();
                WidgetApplyInfo info = applied.widgetInfo;
                WidgetPreviewHelper.saveWidgetType(context2, view.appWidgetId, info.widgetType);

                view.applyWidget(info.widgetName);
                return;
            }

            case 8: {
                TraceRegistry registry = (TraceRegistry) first;
                Timer timer = (Timer) second;
                // collect may return null, and then nothing is recorded.
                Trace2 trace = registry.collect(timer);
                if (trace != null) {
                    registry.entries.add(trace);
                }
                return;
            }

            case 9: {
                CustomizationPickerFragment fragment = (CustomizationPickerFragment) first;
                Bundle state = (Bundle) second;
                // A null bundle means there is nothing to restore; otherwise the restore runs as
                // RunnableTask kind 14 on the scroll container's queue instead of running at once.
                if (state != null) {
                    fragment.scrollContainer.post(new RunnableTask(14, fragment, state));
                }
                return;
            }

            case 10: {
                ((BitmapCallback) first).onBitmapReady((Bitmap) second);
                return;
            }

            case 11: {
                androidx.fragment.app.g0 operation = (androidx.fragment.app.g0) first;
                androidx.fragment.app.h transitionInfo = (androidx.fragment.app.h) second;
                // The message is logged only when isLoggingEnabled(2) returns true; 2 is Log.VERBOSE.
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                // operation.c runs whether or not logging is enabled.
                operation.c(transitionInfo);
                return;
            }

            case 12: {
                androidx.fragment.app.h transitionInfo2 = (androidx.fragment.app.h) first;
                ViewGroup container = (ViewGroup) second;
                // For each operation in the transition info, the fragment's view, when there is
                // one, is passed to k54.e together with operation2.a and the container; fragments
                // without a view are skipped.
                Iterator iterator = ((ArrayList) transitionInfo2.c).iterator();
                while (iterator.hasNext()) {
                    androidx.fragment.app.g0 operation2 = ((t11) iterator.next()).a;
                    View transitionView = operation2.c.getView();
                    if (transitionView != null) {
                        k54.e(operation2.a, transitionView, container);
                    }
                }
                return;
            }

            case 13: {
                w31 prefs = (w31) first;
                Context context = (Context) second;
                // The preferences are created at most once. A null context leaves the field null
                // so a later call can try again.
                if (prefs.a == null && context != null) {
                    prefs.a = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                }
                return;
            }

            case 14: {
                removeFavoritesAndNotify();
                return;
            }

            case 15: {
                ((ThemeLoader) first).load((ThemeRequest) second);
                return;
            }

            case 16: {
                IconLoadTask apply = (IconLoadTask) first;
                IconOptionsListener listener = (IconOptionsListener) second;
                IconOptionsParser parser = apply.parser;
                ArrayList results = parser.options;
                IconPackSource pack = parser.store;
                ArrayList result = null;
                // Without an authority the options are neither cleared nor queried and result
                // stays null, so the listener receives null rather than a list.
                if (pack.authority != null) {
                    results.clear();
                    try {
                        // Only the first column of the first row is read and parsed. A null or
                        // empty cursor leaves results empty, and any query or parse exception is
                        // swallowed.
                        Cursor cursor = parser.context.getContentResolver().query(pack.buildUri("icon_decorator_name"), null, null, null, null);
                        try {
                            if (cursor != null && cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                results.addAll(IconOptionsParser.parseIconDecOptions(cursor.getString(0)));
                            }
                        } finally {
                            if (cursor != null) cursor.close();
                        }
                    } catch (Exception ignored) {
                    }
                    result = results;
                }
                // The outcome is always delivered on the main thread through RunnableTask kind 24.
                new Handler(Looper.getMainLooper()).post(new RunnableTask(24, listener, result));
                return;
            }

            case 17: {
                ((ErrorCallback) first).onError((Exception) second);
                return;
            }

            case 18: {
                IconPackManager manager = (IconPackManager) first;
                ErrorCallback2 cb = (ErrorCallback2) second;
                Handler handler = manager.handler;
                try {
                    // A null or empty default pack is reported through RunnableTask2 kind 19
                    // instead of being loaded. An exception from the lookup or the load is logged
                    // and passed to the callback through RunnableTask kind 28; both are posted on
                    // manager.handler.
                    String preferredPack = manager.getDefaultPack();
                    if (!TextUtils.isEmpty(preferredPack)) {
                        manager.loadPack(preferredPack, cb);
                    } else {
                        handler.post(new RunnableTask2(19, cb));
                    }
                } catch (Exception e) {
                    Log.e("IconPackManager", "Error loading default data", e);
                    handler.post(new RunnableTask(28, cb, e));
                }
                return;
            }

            case 19: {
                Launcher launcher = (Launcher) first;
                ItemIndex index = (ItemIndex) second;
                Boolean needRestart = Launcher.mNeedRestart;
                // A null index skips the light/dark switch, but changeTheme still receives the
                // null.
                if (index != null) {
                    if (ExtractionUtils.isSuperLight(index)) {
                        launcher.changeToLightMode();
                    } else {
                        launcher.changeToDarkMode();
                    }
                }
                launcher.changeTheme(index);
                return;
            }

            case 20: {
                LevelPlayNativeAd.f((LevelPlayNativeAd) first, (AdInfo) second);
                return;
            }

            case 21: {
                ClockHolder2 holder = (ClockHolder2) first;
                ItemIndex index = (ItemIndex) second;
                LiuDigtalClock clock = (LiuDigtalClock) holder.target;

                // Text color: if the clock follows the wallpaper and an index exists, a dark
                // wallpaper gets mDarkColor and a light one mLightColor. Otherwise a light face
                // gets mDarkColor and a dark face mLightColor. With neither case, the color is
                // left as it is.
                if (LiuDigtalClock.followsWallpaper(clock) && index != null) {
                    if (ImageLoader.getInstance().isDark(index)) {
                        clock.updateTextColor(clock.mDarkColor);
                    } else {
                        clock.updateTextColor(clock.mLightColor);
                    }
                } else if (LiuDigtalClock.isLightFace(clock) || LiuDigtalClock.isDarkFace(clock)) {
                    boolean isLightFace = LiuDigtalClock.isLightFace(clock);
                    clock.updateTextColor(isLightFace ? clock.mDarkColor : clock.mLightColor);
                }

                int iconRes;
                // Icon: the current weather's icon if there is one, else the icon of the weather
                // found from the stored key, else weather_unknow.
                if (LiuDigtalClock.getCurrentWeather(clock) != null) {
                    iconRes = LiuDigtalClock.getCurrentWeather(clock).getIconRes();
                } else {
                    WeatherData2 weatherData = WidgetWeatherActivity.findWeather(
                            WidgetWeatherActivity.parseWeather(LiuDigtalClock.getWeatherKey(clock)), null);
                    iconRes = (weatherData != null) ? weatherData.getIconRes() : R.drawable.weather_unknow;
                }

                // With live icons enabled, the condition value indexes the live-icon array and
                // overrides the icon chosen above; for example, condition 3 takes liveWeather[3].
                if (clock.userLiveWeatherIcon && LiuDigtalClock.getCurrentWeather(clock) != null) {
                    int[] liveWeather = WeatherData.getLiveWeatherForForecast();
                    iconRes = liveWeather[LiuDigtalClock.getCurrentWeather(clock).condition];
                }

                clock.updateImageColor(iconRes);
                return;
            }

            case 22: {
                ClockHolder2 holder = (ClockHolder2) first;
                ItemIndex[] indices = (ItemIndex[]) second;
                // Only the first index is read; a null first entry leaves the color unchanged.
                // Dark maps to mDarkColor, as in kind 21, but here the target is cast to
                // ClockHolder.
                if (indices[0] != null) {
                    boolean isDark = ImageLoader.getInstance().isDark(indices[0]);
                    LiuDigtalClock clock = ((ClockHolder) holder.target).clock;
                    if (!isDark) {
                        clock.updateTextColor(clock.mLightColor);
                    } else {
                        clock.updateTextColor(clock.mDarkColor);
                    }
                }
                return;
            }

            case 23: {
                Context context = (Context) first;
                String profileName = (String) second;
                int mode = MainActivity.DEFAULT_MODE;
                Toast.makeText(context, "已创建 " + profileName, Toast.LENGTH_SHORT).show();
                return;
            }

            case 24: {
                AutotestActivity activity = (AutotestActivity) first;
                File reportFile = (File) second;

                Context appContext = activity.getApplicationContext();
                String ctxPkg;
                try {
                    ctxPkg = appContext.getApplicationInfo().packageName;
                } catch (Exception e) {
                    ctxPkg = activity.getPackageName();
                }

                // Candidate FileProvider authorities, in order of preference; distinct keeps the
                // first occurrence of each. For example, when all three package names are equal,
                // the eight candidates shrink to four.
                List<String> authorities = (List<String>) CollectionsKt.distinct(hd2.Y(new String[]{
                        DrawImage.concat(activity.getPackageName(), ".provider"),
                        DrawImage.concat(activity.getPackageName(), ".fileProvider"),
                        DrawImage.concat(appContext.getPackageName(), ".provider"),
                        DrawImage.concat(appContext.getPackageName(), ".fileProvider"),
                        DrawImage.concat(ctxPkg, ".provider"),
                        DrawImage.concat(ctxPkg, ".fileProvider"),
                        "com.newlook.launcher.provider",
                        "com.newlook.launcher.fileProvider"
                }));

                Uri reportUri = null;
                // The first authority that yields a URI wins. getUriForFile throws
                // IllegalArgumentException when the authority is not configured or the file lies
                // outside its paths, and the loop then quietly tries the next candidate.
                for (String authority : authorities) {
                    try {
                        reportUri = FileProvider.getUriForFile(activity, authority, reportFile);
                        if (reportUri != null) break;
                    } catch (IllegalArgumentException e) {
                        e.getMessage();
                    } catch (Exception e) {
                        Log.e("ZipExporter", "FileProvider error with authority " + authority + ": " + e.getMessage(), null);
                    }
                }

                String appLabel;
                try {
                    appLabel = activity.getPackageManager()
                            .getApplicationLabel(activity.getApplicationInfo())
                            .toString();
                } catch (Exception e) {
                    appLabel = "Launcher";
                }

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/zip");
                // If no authority worked, the share intent is still sent, only without an
                // attachment; the read grant is added only together with a URI.
                if (reportUri != null) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, reportUri);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, appLabel + " 自动化测试报告");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Autotest suite finished. See " + reportFile.getName() + " for details.");

                reportFile.getName();
                Objects.toString(reportUri);

                Intent chooser = Intent.createChooser(shareIntent, "Share Autotest Report");
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(chooser);
                    Toast.makeText(activity, "Suite finished - report generated, share sheet opened", Toast.LENGTH_SHORT).show();
                    // After a successful launch, TaskRunnable kind 17 runs 1200 ms later on the
                    // main thread; if the launch fails, only a toast with the report's path is
                    // shown.
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(17, activity, reportFile), 1200L);
                } catch (Exception e) {
                    Log.e("ZipExporter", "Share chooser start failed, fallback to path toast", e);
                    Toast.makeText(activity, "Share failed - report saved to:\n" + reportFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
                }

                ExecutorService executor = BackgroundExecutors.executor;
                try {
                    Object holder = ExecutorHolder.instance;
                } catch (Throwable ignored) {
                }
                return;
            }

            case 25: {
                TraceCollector collector = (TraceCollector) first;
                Timer timer = (Timer) second;
                // Same pattern as kind 8: a null metric is not recorded.
                TraceMetric metric = collector.collectMetric(timer);
                if (metric != null) {
                    collector.metrics.add(metric);
                }
                return;
            }

            case 26: {
                MineThemeView view = (MineThemeView) first;
                ArrayList list = (ArrayList) second;
                List dst = view.themeList;
                // Rebuilds the list in place, built-in themes first and then second; the adapter
                // is notified only if one exists.
                dst.clear();
                dst.addAll(view.builtInThemes);
                dst.addAll(list);
                RecyclerView.Adapter adapter = view.adapter;
                if (adapter != null) adapter.notifyDataSetChanged();
                return;
            }

            case 27: {
                PrimeActivity.showProducts((PrimeActivity) first, (List) second);
                return;
            }

            case 28: {
                dy3 holder = (dy3) first;
                CountDownLatch latch = (CountDownLatch) second;
                // Any Exception in this block is swallowed, so countDown below still runs and
                // releases a thread waiting on the latch.
                try {
                    qe0 sc = holder.h;
                    iq3 priority = iq3.HIGHEST;
                    vs task = ((vs) sc.b).b(priority);
                    s35.a().d.e(task, 1);
                } catch (Exception ignored) {
                }
                latch.countDown();
                return;
            }

            default: {
                // Places the drawable by view type: an ImageView gets its image, a TextView
                // (buttons included) gets its top compound drawable, and any other view gets its
                // background.
                View view = (View) first;
                Drawable drawable = (Drawable) second;
                int btnTextColor = Request$Companion$setPreview$1.b;
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(drawable);
                } else if (view instanceof TextView) {
                    TextView btn = (TextView) view;
                    // Index 1 is the top slot in the order left, top, right, bottom; for example,
                    // a button with only a left icon keeps that icon and gains the drawable above
                    // its text.
                    btn.setCompoundDrawablesWithIntrinsicBounds(btn.getCompoundDrawables()[0], drawable, btn.getCompoundDrawables()[2], btn.getCompoundDrawables()[3]);
                } else {
                    view.setBackgroundDrawable(drawable);
                }
                return;
            }
        }
    }
}
