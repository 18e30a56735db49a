/*
 * Runs one of many small deferred jobs, picked by an integer task id, against a single target
 * object whose type depends on that id. Each job casts the target to its expected type and acts on
 * it. Jobs cover wallpaper rendering, theme and wallpaper setup, preferences, drawable animation
 * frames, database-backed live data, search and slice views, a background task queue, data
 * binding, billing timeouts and measurement setup. Several jobs post or schedule the same runnable
 * again, so one instance can run many times until its host stops posting it.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.slice.widget.SliceView;
import androidx.viewpager.widget.ViewPager;

import com.gallery.imageselector.VideoSelectorActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.gms.measurement.internal.zzhk;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zznf;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zznn;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzpg;
import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.WallpaperEachCategoryActivity;
import com.evmeria.store.Wallpaper3dPreview;
import com.evmeria.store.wallpaper3dStoreMain;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import launcher.pie.launcher.views.RippleView;

/**
 * Callers pair a task id with a target of the matching type; a mismatched pair fails with a
 * ClassCastException inside run.
 */
public final class DispatchRunnable4 implements Runnable {

    /**
     * Selects the branch in run; ids 0 to 28 have their own cases, and any other value falls to
     * the default branch.
     */
    public final int taskId;
    /**
     * Shared by every branch and cast to a different type in each, so its runtime type must match
     * what the chosen branch expects.
     */
    public final Object target;

    public DispatchRunnable4(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Accepts a third argument but does not store it, so the result behaves exactly like the
     * two-argument form.
     */
    public DispatchRunnable4(int taskId, Object target, Object extra) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Takes tasks from the queue one at a time until it is empty, reading each under the queue's
     * lock so that workers never take the same task twice. The task runs outside the lock, so
     * other threads can add work while it executes.
     */
    private final void drainTaskQueue() {
        while (true) {
            TaskQueue queue = (TaskQueue) this.target;
            Task task;
            synchronized (queue) {
                task = queue.nextTask();
            }
            // An empty queue ends this worker; a later submission has to schedule a new run.
            if (task == null) {
                return;
            }
            TaskInfo info = task.info;
            info.getClass();
            TaskQueue runner = (TaskQueue) this.target;
            // Timing is measured only when fine logging is on; otherwise the start time stays at
            // -1 and is never used.
            boolean loggable = TaskQueue.LOGGER.isLoggable(Level.FINE);
            long startNanos;
            if (loggable) {
                startNanos = System.nanoTime();
                GlUtil.log(task, info, "starting");
            } else {
                startNanos = -1L;
            }
            try {
                TaskQueue.runTask(runner, task);
            } catch (Throwable e) {
                // The finally block writes the failure log line while the rethrown error still
                // ends this thread's loop.
                try {
                    // Hand the rest of the queue to a fresh worker before propagating the failure
                    ((ThreadPoolExecutor) runner.owner.executor).execute(this);
                    throw e;
                } finally {
                    if (loggable) {
                        GlUtil.log(task, info, "failed a run in ".concat(GlUtil.formatNanos(System.nanoTime() - startNanos)));
                    }
                }
            }
            // Each task that succeeds gets a log line with its elapsed time, for example a
            // 2,500,000 ns run formatted by GlUtil.formatNanos.
            if (loggable) {
                GlUtil.log(task, info, "finished run in ".concat(GlUtil.formatNanos(System.nanoTime() - startNanos)));
            }
        }
    }

    /**
     * Clears the pending-rebind flag, then runs the bindings at once if the root view is attached;
     * otherwise it waits for the root to be attached again.
     */
    private final void rebindOnAttach() {
        synchronized (this) {
            ((DataBinding) this.target).mPendingRebind = false;
        }

        DataBinding._access$300();
        // Bindings run only against an attached root; a detached root defers the work to the
        // reattach listener.
        if (((DataBinding) this.target).mRoot.isAttachedToWindow()) {
            ((DataBinding) this.target).executePendingBindings();
            return;
        }

        ((DataBinding) this.target).mRoot.removeOnAttachStateChangeListener(DataBinding.ROOT_REATTACHED_LISTENER);
        ((DataBinding) this.target).mRoot.addOnAttachStateChangeListener(DataBinding.ROOT_REATTACHED_LISTENER);
    }

    @Override
    public final void run() {
        // Each case returns on its own, so no branch falls through into the next.
        switch (this.taskId) {
            // Copies the current tilt into the renderer's input fields before asking for a new
            // frame, so the frame draws with the latest tilt.
            case 0:
                ((WallpaperRenderer) this.target).inputX = (((WallpaperRenderer) this.target).tiltX + 0f);
                ((WallpaperRenderer) this.target).inputY = (((WallpaperRenderer) this.target).tiltY + 0f);
                ((WallpaperRenderer) this.target).listener.requestRender();
                return;
            // Captures the renderer's view into a bitmap on the main thread, then hands the bitmap
            // to the texture property and pauses rendering.
            case 1: {
                WindowAnimSurfaceRenderer renderer = (WindowAnimSurfaceRenderer) this.target;
                View view = renderer.view;
                BlockingLatch latch = new BlockingLatch();
                MultiRoleHandler result = new MultiRoleHandler(23, false);
                // The view has to be drawn on the main thread; wait here until it is done
                new Handler(Looper.getMainLooper()).post(new ViewPostAction(1, view, result, latch, false));
                // Blocks this thread until the posted action releases the latch, so result.target
                // is set before it is read. Calling this branch on the main thread would block the
                // looper that has to run the post.
                latch.await();
                Bitmap bitmap = renderer.bitmap = (Bitmap) result.target;
                ((TextureData) renderer.bitmapProperty.value).bitmap = bitmap;
                // Pausing and clearing started leaves the renderer showing the captured bitmap
                // until something restarts it.
                renderer.paused = true;
                renderer.started = false;
                return;
            }
            // Rebuilds render state only when some surface is not ready and no rebuild is already
            // marked, so repeated posts do not redo the work.
            case 2: {
                SurfaceRenderer renderer = (SurfaceRenderer) this.target;
                if (!renderer.checkAllSurfacesReady() && !renderer.viewDirty) {
                    renderer.viewDirty = true;
                    try {
                        for (WindowAnimSurfaceRenderer surface : (ArrayList<WindowAnimSurfaceRenderer>) renderer.surfaces) {
                            surface.setupRenderState();
                        }
                        renderer.updateView();
                        renderer.updateProjection();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Checks readiness again after setup; the result is not used here.
                    renderer.checkAllSurfacesReady();
                }
                return;
            }
            // Applies the theme at index 1 in two passes. The first pass starts loading the
            // theme's wallpaper, and the second, run 500 ms later, switches the theme.
            case 3: {
                MineThemeView themeView = (MineThemeView) this.target;
                HashMap indexMap = themeView.themePositions;
                ArrayList themes = themeView.themeList;
                ThemeInfo2 theme = (ThemeInfo2) themes.get(1);
                String packageName = theme.packageName;
                Context context = themeView.context;
                boolean wallpaperScheduled = false;
                try {
                    // Flag 2 asks for a package context that ignores security restrictions, so the
                    // resources of the other package can be read.
                    Resources resources = context.createPackageContext(packageName, 2).getResources();
                    // Reads a string resource that names the drawable to use, then looks up that
                    // drawable in the same package; either id may be 0 when the resource is
                    // missing.
                    int nameId = resources.getIdentifier("theme_wallpaper", "string", packageName);
                    if (nameId > 0) {
                        int drawableId = resources.getIdentifier(resources.getString(nameId), "drawable", packageName);
                        // A wallpaper load is started only when no earlier pass is still applying,
                        // which keeps the second pass from loading it again.
                        if (drawableId > 0 && !themeView.wallpaperApplying) {
                            TaskExecutor2.execute(new WallpaperLoadAction(drawableId, context, resources));
                            wallpaperScheduled = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (wallpaperScheduled) {
                    // Apply the theme itself on the next pass, after the wallpaper load has started
                    themeView.wallpaperApplying = true;
                    themeView.postDelayed(this, 500L);
                    return;
                }

                // Reached on the second pass, or on the first when no wallpaper drawable exists,
                // so the apply flag is cleared either way.
                themeView.wallpaperApplying = false;
                try {
                    String current = themeView.currentThemePkg;
                    // With no current theme nothing is switched or marked, and the view is only
                    // refreshed.
                    if (current != null) {
                        // Sends the apply broadcast only when the theme changes, and keeps it
                        // inside this app's own package.
                        if (!current.equals(theme.packageName)) {
                            Intent intent = new Intent(context.getPackageName() + ".ACTION_APPLY_THEME");
                            intent.putExtra("EXTRA_THEME_PKG", theme.packageName);
                            intent.putExtra("EXTRA_THEME_NAME", theme.name);
                            intent.setPackage(context.getPackageName());
                            context.sendBroadcast(intent);
                            ThemeStore.instance.onThemeApplied(theme);
                        }

                        // If the old theme is not in the index map, index 1 is cleared instead.
                        // For example, with a current package missing from the map, themes.get(1)
                        // is cleared and then marked applied again right after.
                        Integer index = (Integer) indexMap.get(themeView.currentThemePkg);
                        ((ThemeInfo2) themes.get(index == null ? 1 : index.intValue())).applied = false;
                        themeView.currentThemePkg = theme.packageName;
                        theme.applied = true;
                    }
                } catch (Exception e) {
                }

                themeView.refreshThemes();
                return;
            }
            // Rebuilds the list of installed launcher themes from five intent queries, then copies
            // each theme's wallpaper drawable into that theme's output file.
            case 4: {
                MineWallpaperView wallpaperView = (MineWallpaperView) this.target;
                Context context = wallpaperView.context;
                ArrayList themes = wallpaperView.themeList;
                // The list is reused when present, so views that hold a reference to it see the
                // new contents.
                if (themes != null) {
                    themes.clear();
                } else {
                    wallpaperView.themeList = new ArrayList<>();
                }

                try {
                    PackageManager packageManager = context.getPackageManager();
                    wallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
                    wallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
                    wallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("com.oplus.launcher.themes"), 0));
                    Intent iconPackIntent = new Intent("android.intent.action.MAIN");
                    iconPackIntent.addCategory("com.fede.launcher.THEME_ICONPACK");
                    wallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(iconPackIntent, 0));
                    Intent themeIntent = new Intent("android.intent.action.MAIN");
                    themeIntent.addCategory("com.anddoes.launcher.THEME");
                    wallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(themeIntent, 0));
                } catch (Exception | OutOfMemoryError e) {
                }

                // Copy each theme's wallpaper drawable out to the theme's file
                for (Object item : wallpaperView.themeList) {
                    ThemeInfo2 theme = (ThemeInfo2) item;
                    InputStream input = null;
                    FileOutputStream fileOutput = null;
                    BufferedOutputStream output = null;
                    try {
                        Resources resources = context.createPackageContext(theme.packageName, 2).getResources();
                        int nameId = resources.getIdentifier("theme_wallpaper", "string", theme.packageName);
                        // Themes without a wallpaper string or drawable are skipped; the finally
                        // block still runs for them with null streams.
                        if (nameId <= 0) continue;
                        int drawableId = resources.getIdentifier(resources.getString(nameId), "drawable", theme.packageName);
                        if (drawableId <= 0) continue;
                        input = resources.openRawResource(drawableId);
                        fileOutput = new FileOutputStream(new File(theme.outputPath));
                        output = new BufferedOutputStream(fileOutput);
                        // Reads one byte per pass while at least 1024 bytes report as available,
                        // then finishes with the read-until-end loop, so the full stream is copied
                        // either way.
                        while (input.available() >= 1024) {
                            output.write(input.read());
                        }
                        int read;
                        while ((read = input.read()) != -1) {
                            output.write(read);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The buffered stream and the file stream are both closed, each through
                        // its own helper, whether the copy ends normally or by error.
                        MatrixUtils.closeInput(input);
                        MatrixUtils.closeOutput(output);
                        MatrixUtils.closeOutput(fileOutput);
                    }
                }

                return;
            }
            case 5:
                ((MotionLayout) this.target).f0.a();
                return;
            case 6:
                ((SharedPreferences.Editor) this.target).commit();
                return;
            // Warms the preference file by opening it and reading a fixed set of keys, so later
            // reads on other threads find it already loaded.
            case 7: {
                Prefs prefs = (Prefs) this.target;
                Context context = (Context) prefs.context;
                String name = Prefs.getPreferencesName(context);
                HashMap cache = (HashMap) prefs.cache;
                SharedPreferences preferences = (SharedPreferences) cache.get(name);
                // A SharedPreferences object is cached per file name; the first run opens it in
                // private mode 0 and stores it for reuse.
                if (preferences == null) {
                    preferences = context.getSharedPreferences(name, 0);
                    cache.put(name, preferences);
                }

                // Reads the values once so they are loaded ahead of use
                try {
                    preferences.getBoolean("notification_is_transparent", false);
                    preferences.getBoolean("desktop_hide_notification_bar", false);
                    preferences.getBoolean("notification_icons_is_dark", false);
                    preferences.getBoolean("desktop_lock_desktop", false);
                    preferences.getBoolean("is_first_run_welcome", true);
                    preferences.getBoolean("key_already_bind_shortcut", false);
                    preferences.getString("pref_drawer_bg_color_style", "dark_style");
                    preferences.getBoolean("eye_protection", false);
                    preferences.getBoolean("protection_timing", false);
                } catch (Exception e) {
                }

                return;
            }
            // Computes one animation frame from the time elapsed since startTime, then reschedules
            // itself about 16 ms later while the drawable is running.
            case 8: {
                AnimatedDrawable drawable = (AnimatedDrawable) this.target;
                DispatchRunnable4 callback = drawable.callback;
                TimeInterpolator exitInterpolator = drawable.exitInterpolator;
                TimeInterpolator enterInterpolator = drawable.enterInterpolator;
                PointF position = drawable.position;
                int duration = drawable.duration;
                int phase = drawable.phase;
                // Phases -1 and 0 animate alpha, progress and offset together, phase 1 animates
                // only the offset, and other phases do nothing here.
                if (phase != -1 && phase != 0) {
                    if (phase == 1) {
                        // Progress is elapsed time over duration, capped at 1; for example 150 ms
                        // into a 300 ms duration gives 0.5.
                        float progress = Math.min(1f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / duration);
                        // Mode 4 plays the exit curve and ends at phase 0; other modes play the
                        // enter curve.
                        if (drawable.mode != 4) {
                            drawable.setOffset(position.x, position.y, enterInterpolator.getInterpolation(progress) * drawable.scale);
                            if (progress == 1f) {
                                drawable.startTime = SystemClock.uptimeMillis();
                                // Mode 1 moves on to phase 2; any other mode resets the offset to
                                // zero and moves to phase 4.
                                if (drawable.mode == 1) {
                                    drawable.setPhase(2);
                                } else {
                                    drawable.setOffset(position.x, position.y, 0f);
                                    drawable.setPhase(4);
                                }
                            }
                        } else {
                            drawable.setOffset(position.x, position.y, exitInterpolator.getInterpolation(progress) * drawable.scale);
                            if (progress == 1f) {
                                drawable.setPhase(0);
                            }
                        }

                        if (drawable.isRunning()) {
                            drawable.scheduleSelf(callback, SystemClock.uptimeMillis() + 16L);
                        }

                        drawable.invalidateSelf();
                    }
                } else {
                    // Alpha and movement use separate durations, and the phase changes only when
                    // both have reached 1.
                    int alphaColor = drawable.alphaColor;
                    int alphaDuration = drawable.alphaDuration;
                    if (drawable.mode != 4) {
                        float alphaProgress = Math.min(1f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / alphaDuration);
                        // The interpolated value scales the color's own alpha into 0 to 1; for
                        // example 0.5 with color alpha 255 gives 0.5, and with 128 gives about
                        // 0.25.
                        drawable.alpha = enterInterpolator.getInterpolation(alphaProgress) * Color.alpha(alphaColor) / 255f;
                        float progress = Math.min(1f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / duration);
                        drawable.progress = enterInterpolator.getInterpolation(progress);
                        drawable.setOffset(position.x, position.y, enterInterpolator.getInterpolation(progress) * drawable.scale);
                        if (alphaProgress == 1f && progress == 1f) {
                            drawable.startTime = SystemClock.uptimeMillis();
                            drawable.setPhase(drawable.mode == 1 ? 2 : 4);
                        }
                    } else {
                        float alphaProgress = Math.min(1f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / alphaDuration);
                        drawable.alpha = (1f - exitInterpolator.getInterpolation(alphaProgress)) * Color.alpha(alphaColor) / 255f;
                        float progress = Math.min(1f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / duration);
                        drawable.progress = 1f - exitInterpolator.getInterpolation(progress);
                        // On exit the offset grows from 1.0 to 1.5 times the scale while alpha and
                        // progress fall to 0.
                        drawable.setOffset(position.x, position.y, (exitInterpolator.getInterpolation(progress) * 0.5f + 1f) * drawable.scale);
                        if (alphaProgress == 1f && progress == 1f) {
                            drawable.setPhase(0);
                        }
                    }

                    if (drawable.isRunning()) {
                        drawable.scheduleSelf(callback, SystemClock.uptimeMillis() + 16L);
                    }

                    drawable.invalidateSelf();
                }
                return;
            }
            case 9:
                ((RippleView) this.target).invalidate();
                return;
            // Registers the table observer once, then recomputes the value for as long as
            // invalidations keep arriving, posting only fresh results.
            case 10: {
                LiveDataHolder holder = (LiveDataHolder) this.target;
                AtomicBoolean needsCompute = holder.needsCompute;
                AtomicBoolean computing = holder.computing;
                register: {
                    // compareAndSet ensures only the first run registers the observer, even when
                    // several threads run this job.
                    if (holder.registered.compareAndSet(false, true)) {
                        TableInvalidationTracker tracker = holder.database.getInvalidationTracker();
                        tracker.getClass();
                        ObserverHandle observer = new ObserverWrapper(tracker, holder.observer);
                        String[] tableNames = tracker.resolveViews(observer.tables);
                        int[] tableIds = new int[tableNames.length];
                        int length = tableNames.length;
                        for (int i = 0; i < length; i++) {
                            // Table names are matched in lower case under Locale.US, so the lookup
                            // gives the same result in any device locale.
                            Integer tableId = (Integer) tracker.tableIdLookup.get(tableNames[i].toLowerCase(Locale.US));
                            if (tableId == null) {
                                Unreachable.fail(tableNames[i], "There is no table with name ");
                                // An unknown table name calls the failure helper and leaves the
                                // registration block before the observer is stored.
                                break register;
                            }
                            tableIds[i] = tableId;
                        }

                        ObserverEntry entry = new ObserverEntry(observer, tableIds, tableNames);
                        ObserverEntry previous;
                        synchronized (tracker.observerMap) {
                            previous = (ObserverEntry) tracker.observerMap.putIfAbsent(observer, entry);
                        }
                        // Triggers are synced only for a new observer whose tables were not yet
                        // being watched, and only while the database is open.
                        if (previous == null && tracker.observedTableTracker.onAdded(tableIds)) {
                            DatabaseHolder database = tracker.database;
                            if (database.isOpen()) {
                                tracker.syncTriggers(database.getOpenHelper().A());
                            }
                        }
                    }
                }

                boolean computed;
                // Only one thread computes at a time; a thread that loses the computing flag
                // leaves and relies on the active one to see needsCompute.
                do {
                    if (computing.compareAndSet(false, true)) {
                        Object value = null;
                        try {
                            computed = false;
                            // Drains every pending invalidation in one pass; three invalidations
                            // that arrive during one computation lead to just one more
                            // computation.
                            while (needsCompute.compareAndSet(true, false)) {
                                try {
                                    value = holder.computeFn.call();
                                    computed = true;
                                } catch (Exception e) {
                                    // A failed computation is wrapped in a RuntimeException; the
                                    // finally block still clears the computing flag.
                                    throw new RuntimeException("Exception while computing database live data.", e);
                                }
                            }
                            if (computed) {
                                holder.postValue(value);
                            }
                        } finally {
                            computing.set(false);
                        }
                    } else {
                        computed = false;
                    }
                } while (computed && needsCompute.get());
                return;
            }
            case 11: {
                SuggestionSource adapter = ((SearchView) this.target).O;
                // Clears the cursor only when the search view's adapter is a
                // QuerySuggestionAdapter; other adapters are left alone.
                if (adapter instanceof QuerySuggestionAdapter) {
                    adapter.changeCursor(null);
                }
                return;
            }
            // Checks once a minute whether the slice content has expired and, when it has, shows
            // the last-updated time and sets the content again.
            case 12: {
                SliceView sliceView = (SliceView) this.target;
                SliceContentState content = sliceView.e;
                if (content != null && content.isExpired()) {
                    sliceView.b.setShowLastUpdated(true);
                    sliceView.b.setSliceContent(sliceView.a);
                }

                // Reposts itself every 60 000 ms whether or not the content expired, so the check
                // repeats until the callback is removed from the handler.
                sliceView.d.postDelayed(this, 60000L);
                return;
            }
            case 13:
                this.drainTaskQueue();
                return;
            case 14:
                ((ThemeApplyActivity) this.target).applied = true;
                return;
            case 15:
                ((ThemeApplyActivity) ((Listener) this.target).owner).finishApply();
                return;
            case 16: {
                VideoSelectorActivity activity = (VideoSelectorActivity) ((Listener) this.target).owner;
                ArrayList videos = activity.videos;
                if (videos != null && !videos.isEmpty()) {
                    ArrayList currentVideos = activity.videos;
                    if (currentVideos != null && !currentVideos.isEmpty()) {
                        new LinearLayoutManager(activity);
                        throw null;
                    }
                    VideoItem first = (VideoItem) activity.videos.get(0);
                }
                return;
            }
            case 17:
                this.rebindOnAttach();
                return;
            case 18:
                ((StateHolder) this.target).setState(0);
                return;
            case 19:
                ((ViewPager) this.target).setScrollState(0);
                ((ViewPager) this.target).populate();
                return;
            case 20:
                ((Wallpaper3dPreview) ((MessageHandler) this.target).owner).progressView.setVisibility(8);
                return;
            case 21: {
                WallpaperEachCategoryActivity activity = (WallpaperEachCategoryActivity) this.target;
                Dialog loadingDialog = activity.progressDialog;
                // Dismisses the loading dialog if one exists, then shows the timeout message only
                // when the wallpaper list exists and is empty.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                ArrayList items = activity.wallpaperList;
                if (items != null && items.size() <= 0) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    android.widget.Toast.makeText(activity, "Time out, please check later", 0).show();
                }

                return;
            }
            case 22: {
                // Starts loading the store, with a follow-up action posted 10 000 ms later on the
                // same handler.
                wallpaper3dStoreMain store = (wallpaper3dStoreMain) this.target;
                MessageHandler handler = store.messageHandler;
                handler.postDelayed(new DelayedAction(19, this), 10000L);
                StoreLoadTask task = new StoreLoadTask();
                task.host = handler;
                // The task holds the store only through a weak reference, so a pending load does
                // not keep the store from being collected.
                task.ref = new WeakReference<>(store);
                store.loadTask = task;
                task.execute(new Void[0]);
                return;
            }
            case 23:
                ((zabq) this.target).h();
                return;
            case 24:
                ((zact) this.target).h.b(new ConnectionResult(4, null, null));
                return;
            case 25:
                ((BillingClient2) this.target).dispatch(3, BillingConstants.timeoutResponse, zzjs.EXECUTE_ASYNC_TIMEOUT);
                return;
            case 26:
                // Errors thrown by the app's disconnect listener are caught and only logged, so
                // they do not reach the thread running this job.
                try {
                    ((BillingClient2) ((EventQueue) this.target).client).listener.onBillingServiceDisconnected();
                } catch (Throwable e) {
                    zzc.h("BillingClient");
                }

                return;
            case 27:
                ((BillingTask) this.target).client.setState(0);
                ((BillingTask) this.target).client.sendRequest(((BillingTask) this.target).requestId, BillingConstants.timeoutResponse, zzjs.EXECUTE_ASYNC_TIMEOUT);
                ((BillingTask) this.target).onResult(BillingConstants.timeoutResponse);
                return;
            case 28: {
                zznl service = ((zznf) this.target).c;
                // Builds the component name from the package held by the service's context and the
                // AppMeasurementService class.
                service.u(new ComponentName(((zzic) service.b).a, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            // Builds each component in a fixed order, calling l() on each before it is stored on
            // the controller, then marks setup complete and does startup maintenance.
            default: {
                zzpg controller = (zzpg) this.target;
                controller.e().j();
                controller.k = new zzhk(controller);
                MeasurementDatabase database = new MeasurementDatabase(controller);
                database.l();
                controller.c = database;
                zzht measurement = controller.a;
                zzal config = controller.f0();
                Preconditions.g(measurement);
                config.e = measurement;
                zznn serviceComponent = new zznn(controller);
                serviceComponent.l();
                controller.i = serviceComponent;
                MeasurementComponentHelper componentHelper = new MeasurementComponentHelper(controller);
                componentHelper.l();
                controller.f = componentHelper;
                MeasurementUploadHelper uploadHelper = new MeasurementUploadHelper(controller);
                uploadHelper.l();
                controller.h = uploadHelper;
                zzok uploadComponent = new zzok(controller);
                uploadComponent.l();
                controller.e = uploadComponent;
                controller.d = new MeasurementUploadDelegate(controller);
                // Fields r and s are compared as counts, and a warning is logged when they differ.
                if (controller.r != controller.s) {
                    controller.b().g.c("Not all upload components initialized", Integer.valueOf(controller.r), Integer.valueOf(controller.s));
                }

                // The flag is set only after every component is assigned, so code that checks it
                // sees a fully built controller.
                controller.m.set(true);
                controller.b().o.a("UploadController is now fully initialized");
                controller.e().j();
                MeasurementDatabase store = controller.c;
                zzpg.U(store);
                store.prepare();
                MeasurementDatabase checkedStore = controller.c;
                zzpg.U(checkedStore);
                checkedStore.j();
                checkedStore.k();
                if (checkedStore.isDatabaseAvailable()) {
                    zzfx maxAge = zzfy.v0;
                    // Stale rows are pruned only when the configured maximum age is not 0.
                    if (((Long) maxAge.a(null)).longValue() != 0L) {
                        SQLiteDatabase sqLiteDatabase = checkedStore.getDatabase();
                        zzic measurementContext = (zzic) checkedStore.b;
                        measurementContext.k.getClass();
                        // Deletes rows whose timestamp lies more than the maximum age from now in
                        // either direction. For example, with now at 1 000 000 000 and a maximum
                        // of 86 400 000, rows older than 913 600 000 or newer than 1 086 400 000
                        // are removed.
                        int deleted = sqLiteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[] { String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.a(null)) });
                        // A log entry is written only when at least one row was deleted.
                        if (deleted > 0) {
                            zzgu log = measurementContext.f;
                            zzic.m(log);
                            log.o.b(deleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }

                // A stored value of 0 is treated as unset, so the current time is recorded once
                // and kept on later runs.
                if (controller.i.i.a() == 0L) {
                    zzhe firstOpenTime = controller.i.i;
                    ((DefaultClock) controller.c()).getClass();
                    firstOpenTime.b(System.currentTimeMillis());
                }

                controller.N();
                return;
            }
        }
    }
}
