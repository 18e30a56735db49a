/*
 * A single Runnable that switches on an integer type to run one of many small deferred actions,
 * reading target and argument as the pair of objects that case needs: UI refreshes, a file write,
 * future completion, a database upsert, icon-pack loading and callbacks. Callers build an instance
 * with the matching type and post or execute it on some thread. run then casts both fields for
 * that case, so a mismatched pairing fails with a ClassCastException. Type 18 has a dedicated
 * constructor, and any type without a case falls through to the default branch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.android.wallpaper.picker.CustomizationPickerFragment;
import com.example.application.usetime.View.AnnularView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.lib.request.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import launcher.pie.launcher.IconCache;
import launcher.pie.launcher.R;
import launcher.pie.launcher.allapps.AllAppsContainerView;
import launcher.pie.launcher.allapps.AlphabeticalAppsList;
import launcher.pie.launcher.allapps.horizontal.AppsCustomizePagedView;
import launcher.pie.launcher.benchmark.BenchmarkExporter;
import launcher.pie.launcher.welcomeguide.CommonAppRankView;

public final class RunnableTask implements Runnable {
    /**
     * Selects the case in run. target is the object acted on and argument the value handed to it,
     * and what each one is depends on type.
     */
    public final int type;
    public final Object target;
    public final Object argument;


    /**
     * Constructor for type 18, which applies the bounds to the view; the ViewUtils parameter is
     * not stored.
     */
    public RunnableTask(ViewUtils vs, View view, Rect bounds) {
        super();
        this.type = 18;
        this.target = view;
        this.argument = bounds;
    }

    /**
     * The type must match the case whose casts fit target and argument.
     */
    public RunnableTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.type;
        ValueAnimator valueAnimator = null;
        Object obj = null;

        switch (i) {
            case 0:
                ((FutureCallbackTask) this.target).deliver(
                        (ResultHolder) this.argument);
                return;
            case 1:
                AllAppsContainerView allAppsContainerView = (AllAppsContainerView) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                AlphabeticalAppsList alphabeticalAppsList = allAppsContainerView.mApps;
                // New-install components are recorded first, so the predicted-app list read next
                // already reflects them. When the paged view is null, only the app list is
                // updated.
                alphabeticalAppsList.setNewInstallAppsComponents(arrayList);
                AppsCustomizePagedView appsCustomizePagedView =
                        allAppsContainerView.mAppsCustomizePagedView;
                if (appsCustomizePagedView != null) {
                    appsCustomizePagedView.updateSuggestAppInfos(
                            alphabeticalAppsList.getPredictedApps(), true);
                    return;
                }
                return;
            case 2:
                SparseArrayUtils.apply((DataSink) this.target,
                        (LongSparseArray) this.argument);
                return;
            case 3:
                AnnularView annularView = (AnnularView) this.target;
                HashMap hashMap = (HashMap) this.argument;
                // The new values are merged into the view's map and it redraws at once. With
                // animation on update enabled, a running animator is cancelled and replaced by a
                // fresh one-second ramp from 1 to animationMax with decelerating easing.
                annularView.dataMap.putAll(hashMap);
                annularView.invalidate();
                if (annularView.animateOnUpdate) {
                    ValueAnimator valueAnimator2 = annularView.animator;
                    if (valueAnimator2 != null) {
                        if (valueAnimator2.isRunning()) {
                            valueAnimator = valueAnimator2;
                            obj = valueAnimator;
                        }
                        if (obj != null) valueAnimator.cancel();
                    }
                    ValueAnimator ramp = ValueAnimator.ofInt(1, annularView.animationMax);
                    ramp.setDuration(1000L);
                    ramp.addUpdateListener(new AnimatorUpdateDispatcher(0, annularView));
                    ramp.addListener(new AnimatorListenerImpl(0, annularView));
                    ramp.setInterpolator(new DecelerateInterpolator(1.5f));
                    ramp.start();
                    annularView.animator = ramp;
                    return;
                }
                return;
            case 4:
                AppStartTrace trace = (AppStartTrace) this.target;
                MessageBuilder process = (ProcessHolder) this.argument;
                trace.b.c((MetricMessage) process.getState(), ProcessState.FOREGROUND_BACKGROUND);
                return;
            case 5:
                ImageCallback imageCallback = (ImageCallback) this.target;
                imageCallback.onImage((Bitmap) this.argument);
                return;
            case 6:
                Activity activity = (Activity) this.target;
                BenchmarkExporter.showSharePathToast(activity,
                        (File) this.argument);
                return;
            case 7:
                Context context = (Context) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                FileOutputStream fileOutputStream2 = null;
                try {
                    // Writes the bitmap as JPEG at quality 80 to wallpaperCache.jpg in the app's
                    // private 'image' directory, replacing any earlier file. Any failure is
                    // swallowed, so the cache file may simply be missing or partial.
                    File file = new File(new ContextWrapper(context).getDir("image", Context.MODE_PRIVATE), "wallpaperCache.jpg");
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    fileOutputStream2 = fileOutputStream;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                    fileOutputStream.close();
                } catch (Throwable ignored) {
                } finally {
                    if (fileOutputStream2 != null) try {
                        fileOutputStream2.close();
                    } catch (Exception e2) {
                        return;
                    }
                }
                return;

            case 8:
                CommonAppRankView commonAppRankView = (CommonAppRankView) this.target;
                ViewGroup viewGroup = (ViewGroup) this.argument;
                boolean isSelectCommonShortcut = CommonAppRankView.isSelectCommonShortcut;
                // With a parent, the rank view is hidden and detached from it; with a null parent,
                // nothing happens.
                if (viewGroup != null) {
                    commonAppRankView.setVisibility(View.GONE);
                    viewGroup.removeView(commonAppRankView);
                }
                return;

            case 9:
                PendingQueue pendingQueue = (PendingQueue) this.target;
                ProvidedValue providedValue = (ProvidedValue) this.argument;
                // Locking the queue keeps these additions from interleaving with other code using
                // the same lock. While values is still null, the provider itself is queued in
                // pending; after that, its value is read and added directly.
                synchronized (pendingQueue) {
                    if (pendingQueue.values == null) {
                        pendingQueue.pending.add(providedValue);
                    } else {
                        pendingQueue.values.add(providedValue.get());
                    }
                }
                return;

            case 10:
                ComposeWidgetView composeWidgetView = (ComposeWidgetView) this.target;
                ImageView imageView = (ImageView) this.argument;
                List<Bitmap> changeBgs = composeWidgetView.getChangeBgs();
                ConfigSource configSource = ConfigHolder2.INSTANCE;
                // Only the first background bitmap is used, and an empty list leaves the image
                // view unchanged. A shapeable view gets the bitmap as its background drawable, a
                // plain view as its image content.
                Bitmap background = (Bitmap) kotlin.collections.CollectionsKt.firstOrNull(changeBgs);
                if (background != null) {
                    if (imageView instanceof ShapeableImageView) {
                        ((ShapeableImageView) imageView).setBackground(new BitmapDrawable(background));
                    } else {
                        imageView.setImageBitmap(background);
                    }
                }
                return;

            case 11:
                TraceRegistry traceRegistry = (TraceRegistry) this.target;
                Timer timer = (Timer) this.argument;
                // Only a non-null trace collected from the timer is added to the entries.
                Trace2 collected = traceRegistry.collect(timer);
                if (collected != null) {
                    traceRegistry.entries.add(collected);
                }
                return;

            case 12:
                StringSetter stringSetter = (StringSetter) this.target;
                String key = (String) this.argument;
                // Stores false under the given key.
                stringSetter.apply(key, Boolean.FALSE);
                return;

            case 13:
                PriorityTask priorityTask = (PriorityTask) this.target;
                Runnable runnable = (Runnable) this.argument;
                // The task's thread priority and optional strict-mode policy are set on the
                // current thread before the wrapped runnable runs. Both settings stay in effect on
                // this thread afterwards.
                android.os.Process.setThreadPriority(priorityTask.priority);
                StrictMode.ThreadPolicy strictMode = priorityTask.threadPolicy;
                if (strictMode != null) {
                    StrictMode.setThreadPolicy(strictMode);
                }
                runnable.run();
                return;

            case 14:
                CustomizationPickerFragment customizationPickerFragment = (CustomizationPickerFragment) this.target;
                Bundle bundle = (Bundle) this.argument;
                // Restores the saved vertical scroll position; a bundle without that key yields 0.
                customizationPickerFragment.scrollContainer.setScrollY(bundle.getInt("SCROLL_POSITION_Y"));
                return;

            case 15:
                com.google.android.material.datepicker.g gVar = (com.google.android.material.datepicker.g) this.target;
                String string = (String) this.argument;
                TextInputLayout textInputLayout = gVar.a;
                DateFormat dateFormat = gVar.c;
                Context context2 = textInputLayout.getContext();
                // Spaces become char 160 in both the rejected input and the example date, so
                // neither wraps in the middle. The error has three lines: the invalid-format
                // message, the 'use' message formatted with the input, and the example message
                // formatted with today's date.
                String replace = string.replace(' ', (char) 160);
                Object[] args2 = new Object[]{replace};
                String errorString = context2.getString(R.string.mtrl_picker_invalid_format) + "\n"
                        + String.format(context2.getString(R.string.mtrl_picker_invalid_format_use), args2) + "\n"
                        + String.format(context2.getString(R.string.mtrl_picker_invalid_format_example), dateFormat.format(new Date(CalendarUtils.today().getTimeInMillis())).replace(' ', (char) 160));
                textInputLayout.setError(errorString);
                gVar.a();
                return;

            case 16:
                BitmapCallback bitmapCallback = (BitmapCallback) this.target;
                // Reports the out-of-memory error to the bitmap callback instead of rethrowing it.
                bitmapCallback.onError((OutOfMemoryError) this.argument);
                return;

            case 17:
                androidx.fragment.app.g0 operationsInfo = (androidx.fragment.app.g0) this.target;
                androidx.fragment.app.h cancellationSignal = (androidx.fragment.app.h) this.argument;
                // Completion is logged only when the fragment manager's verbose logging is
                // enabled; then the signal is passed to operationsInfo.
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation " + operationsInfo + " has completed");
                }
                operationsInfo.c(cancellationSignal);
                return;

            case 18:
                ViewUtils.setBounds((View) this.target, (Rect) this.argument);
                return;

            case 19:
                Callable callable = (Callable) this.target;
                BaseFuture future = (FutureImpl) ((PolymorphicWrapper) this.argument).target;
                try {
                    // The future is completed with the callable's result, or failed with the
                    // Exception it throws, instead of letting the exception escape the executing
                    // thread.
                    future.complete(callable.call());
                } catch (Exception e2) {
                    future.fail(e2);
                }
                return;

            case 20:
                Runnable runnable2 = (Runnable) this.target;
                PolymorphicWrapper wrapper = (PolymorphicWrapper) this.argument;
                // Only failures reach the future here; a normal return from the runnable does not
                // complete it.
                try {
                    runnable2.run();
                } catch (Exception e3) {
                    FutureImpl future2 = (FutureImpl) wrapper.target;
                    future2.fail(e3);
                }
                return;
            case 21:
                FavoriteStore favoriteStore = (FavoriteStore) this.target;
                ComponentName componentName = (ComponentName) this.argument;
                SQLiteOpenHelper helper = (FavoritesDbHelper) favoriteStore.dbHelper;
                // Upserts a launch record. An unknown component gets a new row with count 1 and
                // the current time, and an entry carrying the new row id is appended to the
                // in-memory list. A known component has its count raised by one, its score set to
                // 1 and its row updated by _id. Database errors are only printed.
                try {
                    AppEntry existingEntry = favoriteStore.findEntry(componentName);
                    ContentValues values = new ContentValues();
                    if (existingEntry == null) {
                        long lastAccess2 = System.currentTimeMillis();
                        values.put("componentname", componentName.flattenToString());
                        values.put("package", componentName.getPackageName());
                        values.put("installed", 1);
                        values.put("count", 1);
                        values.put("lastAccess", lastAccess2);
                        long insert = helper.getWritableDatabase().insert("favorite", null, values);
                        AppEntry entry = new AppEntry(componentName);
                        entry.id = (int) insert;
                        entry.packageName = componentName.getPackageName();
                        entry.count = 1;
                        entry.score = 1;
                        entry.lastAccess = lastAccess2;
                        ((ArrayList) favoriteStore.favorites).add(entry);
                    } else {
                        existingEntry.score = 1L;
                        int count = ++existingEntry.count;
                        values.put("installed", 1);
                        values.put("count", count);
                        values.put("lastAccess", System.currentTimeMillis());
                        helper.getWritableDatabase().update("favorite", values, "_id=?", new String[]{"" + existingEntry.id});
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                // The follow-up task is queued after the write attempt, whether or not the write
                // succeeded.
                TaskRunner.execute(new RunnableTask2(15, (Object) favoriteStore), (Runnable) null);
                return;
            case 22:
                IconPackUpdater iconPackUpdater = (IconPackUpdater) this.target;
                ResultCallback resultCallback = (ResultCallback) this.argument;
                IconOptionsParser faultTolerantMetadataReader = iconPackUpdater.parser;
                IconPackSource metadataSource = faultTolerantMetadataReader.store;
                // Without an authority, no query runs and obj stays null, so the callback receives
                // null. Otherwise, the first row's first column is parsed into options; an empty
                // cursor, a null cursor or an exception leaves the parser's existing options in
                // place, and those are delivered.
                if (metadataSource.authority != null) {
                    try {
                        Cursor cursor = faultTolerantMetadataReader.context.getContentResolver().query(metadataSource.buildUri("icon_back_name"), null, null, null, null);
                        if (cursor != null) {
                            try {
                                if (cursor.getCount() > 0) {
                                    cursor.moveToFirst();
                                    faultTolerantMetadataReader.options = IconOptionsParser.parseIconBackOptions(cursor.getString(0));
                                }
                            } finally {
                                cursor.close();
                            }
                        }
                    } catch (Exception e5) {
                    }
                    obj = faultTolerantMetadataReader.options;
                }
                // The result is posted to the main looper, so the callback runs on the UI thread
                // whichever thread ran this query.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new ResultPoster(iconPackUpdater, resultCallback, obj, 9));
                return;

            case 23:
                IconCache iconCache = (IconCache) this.target;
                Context context3 = (Context) this.argument;
                // Preloads the icon cache with the given context.
                IconCache.preload(context3, iconCache);
                return;

            case 24:
                IconOptionsListener iconOptionsListener = (IconOptionsListener) this.target;
                List options = (List) this.argument;
                // Null or empty option lists are ignored, so the listener keeps its current
                // options.
                if (options != null && !options.isEmpty()) {
                    iconOptionsListener.setOptions(options);
                }
                return;

            case 25:
                PolymorphicWrapper wrapper2 = (PolymorphicWrapper) this.target;
                ArrayList arrayList2 = (ArrayList) this.argument;
                // Hands the list to the wrapper's accept.
                wrapper2.accept(arrayList2);
                return;

            case 26:
                IconPackManager iconPackManager = (IconPackManager) this.target;
                PolymorphicWrapper wrapper3 = (PolymorphicWrapper) this.argument;
                try {
                    AppLogger.logger.log("IconPackManager");
                    Logger3.debug(IconPackManager.sourceKey);
                    // The source key 's_s' selects the local fallback. Any other key is fetched
                    // through the request library with a callback tied to the same wrapper, and an
                    // exception while starting the fetch also falls back.
                    if (TextUtils.equals(IconPackManager.sourceKey, "s_s")) {
                        iconPackManager.loadFallback(wrapper3);
                    } else {
                        HashMap requestCache = Request.requestMap;
                        Request.Companion.fetch(iconPackManager.context, IconPackManager.sourceKey, new IconPackCallback(iconPackManager, wrapper3));
                    }
                } catch (Exception e7) {
                    Log.e("IconPackManager", "Error fetching options", e7);
                    iconPackManager.loadFallback(wrapper3);
                }
                return;

            case 27:
                ErrorCallback2 errorCallback2 = (ErrorCallback2) this.target;
                ArrayList result = (ArrayList) this.argument;
                // A null callback turns this case into a no-op, as in the error case below.
                if (errorCallback2 != null) {
                    errorCallback2.onResult(result);
                }
                return;

            case 28:
                ErrorCallback2 errorCallback22 = (ErrorCallback2) this.target;
                Exception error = (Exception) this.argument;
                if (errorCallback22 != null) {
                    errorCallback22.onError(error);
                }
                return;

            default:
                // Any type without a case, including negative values, passes the runnable and the
                // latch to IronSourceThreadManager.b.
                IronSourceThreadManager.b((Runnable) this.target,
                        (CountDownLatch) this.argument);
        }
    }
}
