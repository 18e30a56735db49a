/*
 * Runs one of many unrelated UI and data jobs on a background or main-thread queue, picked by
 * caseId, with target cast to the type that branch expects. The caller must pair each id with a
 * matching target, or the cast throws ClassCastException. Ids 0 to 28 each have a branch, and any
 * other id falls to the default, which ticks a fading drawable. The jobs include database
 * invalidation checks with observer callbacks, list auto-scroll steps, frame-timed drawable
 * progress, touch forwarding, and copying content-provider settings into their preview keys.
 * Several branches reschedule themselves by posting this same runnable or a stored tick runnable.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.fragment.app.ListFragment;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;

import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenleria.magicsurfaceview.MagicSurfaceView;
import launcher.pie.launcher.desktopguide.GuideSetDefaultActivity;
import launcher.pie.launcher.desktopguide.GuideSetDefaultView;
import com.material.widget.FloatingActionButton;
import com.weather.widget.LiuDigtalClock7;
import com.weather.widget.views.SVGImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import launcher.pie.launcher.R;

public final class DispatchRunnable7 implements Runnable {
    /**
     * Selects the branch in run(); it is fixed at construction, so one instance always does the
     * same job.
     */
    public final int caseId;
    public final Object target;

    public DispatchRunnable7(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * Does nothing when the task has no result yet. Otherwise a non-null value goes to every
     * listener, while a null value routes the result's error to notifyError.
     */
    private final void dispatchResult() {
        if (((ResultTask) this.target).result == null) {
            return;
        }
        TaskResult v = ((ResultTask) this.target).result;
        Object value = v.value;
        ResultTask task = (ResultTask) this.target;
        if (value != null) {
            synchronized (task) {
                // Iterates over a copy of the listener list, so listeners added or removed during
                // the callbacks do not affect this pass.
                for (Iterator iterator = new ArrayList<>(task.listeners).iterator(); iterator.hasNext();) {
                    ResultListener element = (ResultListener) iterator.next();
                    element.onResult(value);
                }
            }
            return;
        }
        ResultTask.notifyError(task, v.error);
    }

    /**
     * Collects the distinct integer ids of every modification-log row marked invalidated = 1;
     * duplicate ids collapse in the set. The cursor is closed in finally even if reading fails.
     * The cleanup statement runs only when at least one id was found, so an empty result leaves
     * the log untouched.
     */
    public HashSet readInvalidatedIds() {
        HashSet hashSet = new HashSet();
        TableInvalidationTracker tracker = (TableInvalidationTracker) this.target;
        EventQueue eventQueue = new EventQueue(15, "SELECT * FROM room_table_modification_log WHERE invalidated = 1;", null);
        Cursor cursor = tracker.database.query(eventQueue);
        try {
            while (cursor.moveToNext()) {
                hashSet.add(Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            cursor.close();
        }
        if (!hashSet.isEmpty()) {
            tracker.cleanupStatement.execute();
        }
        return hashSet;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0: {
                // Collect invalidated tables under the close lock, then notify the matching observers.
                TableInvalidationTracker tracker = (TableInvalidationTracker) this.target;
                // Stays null when the run returns early or the query throws, which skips all
                // observer notification below.
                Set distinctTableIds = null;
                Lock closeLock = tracker.database.getCloseLock();
                try {
                    // The lock is taken inside the try, so the finally unlock also runs on each
                    // early return below.
                    closeLock.lock();
                    if (!tracker.isInitialized()) {
                        return;
                    }
                    // Only a run that finds the pending flag set goes on, and it clears the flag
                    // at the same moment. A second run before the next request returns here.
                    if (!tracker.pendingRefresh.compareAndSet(true, false)) {
                        return;
                    }
                    // Reading is skipped while a transaction is open on the database.
                    if (tracker.database.inTransaction()) {
                        return;
                    }
                    TrackedDatabase database = tracker.database;
                    // With write-ahead logging enabled, the read and cleanup run inside a writable
                    // transaction that is always ended in finally.
                    if (database.mWriteAheadLoggingEnabled) {
                        SqliteDatabaseWrapper db = (SqliteDatabaseWrapper) database.getOpenHelper().getWritable();
                        db.beginTransaction();
                        try {
                            distinctTableIds = readInvalidatedIds();
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                    } else {
                        distinctTableIds = readInvalidatedIds();
                    }
                } catch (IllegalStateException | SQLiteException exception) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", exception);
                } finally {
                    closeLock.unlock();
                }
                if (distinctTableIds != null && !distinctTableIds.isEmpty()) {
                    synchronized (tracker.observers) {
                        Iterator iterator = tracker.observers.iterator();
                        while (iterator.hasNext()) {
                            ObserverEntry wrapper = (ObserverEntry) ((Map.Entry) iterator.next()).getValue();
                            int[] tableIds = wrapper.tableIds;
                            int length = tableIds.length;
                            Set invalidatedTables = null;
                            // Builds the subset of this observer's table names that were
                            // invalidated. For example, tableIds {3, 7} with ids {7} yields
                            // {tableNames[1]}. A single-table observer reuses its prebuilt
                            // singleTableSet instead of allocating one.
                            for (int tableIndex = 0; tableIndex < length; tableIndex++) {
                                if (distinctTableIds.contains(tableIds[tableIndex])) {
                                    if (length == 1) {
                                        invalidatedTables = wrapper.singleTableSet;
                                    } else {
                                        if (invalidatedTables == null) {
                                            invalidatedTables = new HashSet<>(length);
                                        }
                                        invalidatedTables.add(wrapper.tableNames[tableIndex]);
                                    }
                                }
                            }
                            // Observers with no matching table are not called.
                            if (invalidatedTables != null) {
                                wrapper.observer.onTablesInvalidated(invalidatedTables);
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
                layout.b();
                // Moves d up by its own height; for example, a height of 56 gives translationY
                // -56. The animator is kept in w with listener x.
                layout.w = layout.d.animate().translationY((float) (-layout.d.getHeight())).setListener(layout.x);
                return;
            }
            case 2:
                try {
                    // Any exception while loading is printed and swallowed, leaving
                    // ConfigHolder.current unchanged.
                    ConfigHolder.current = ConfigHolder.load((Context) this.target).value;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            case 3: {
                ListAutoScroller helper = (ListAutoScroller) this.target;
                ScrollTargetView view = helper.targetView;
                RampScroller left = helper.scroller;
                if (helper.animating) {
                    // A reset restarts the ramp at the current time, with stopTime -1 meaning no
                    // stop requested yet and stopValue 0.5.
                    if (helper.needsReset) {
                        helper.needsReset = false;
                        long start = left.startTime = AnimationUtils.currentAnimationTimeMillis();
                        left.stopTime = -1L;
                        left.deltaTime = start;
                        left.stopValue = 0.5F;
                    }
                    // Auto-scroll ends once the ramp-down after a requested stop has fully
                    // elapsed, or when shouldAnimate() turns false.
                    if ((left.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > left.stopTime + left.rampDownDuration) || !helper.shouldAnimate()) {
                        helper.animating = false;
                    } else {
                        // The view gets a single ACTION_CANCEL (action 3) so it drops the touch
                        // gesture in progress before scrolling starts.
                        if (helper.needsCancel) {
                            helper.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // A zero deltaTime means the scroller was never started, so no step is
                        // taken and the problem is reported.
                        if (left.deltaTime != 0L) {
                            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            float value = left.getValueAt(currentAnimationTimeMillis);
                            long elapsed = currentAnimationTimeMillis - left.deltaTime;
                            left.deltaTime = currentAnimationTimeMillis;
                            // The factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v =
                            // 0.5. For example, 16 ms elapsed, v = 0.5 and targetVelocity 2 give a
                            // scroll of 32.
                            int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * left.targetVelocity);
                            helper.listView.scrollListBy(delta);
                            WeakHashMap animatorMap = ViewAnimatorRegistry.animatorMap;
                            // Reposting itself for the next animation frame keeps the scroll
                            // running until the stop condition above holds.
                            view.postOnAnimation(this);
                        } else {
                            Log2.report("Cannot compute scroll delta before calling start()");
                        }
                    }
                }
                return;
            }
            case 4: {
                ProgressIndicatorView indicator = (ProgressIndicatorView) this.target;
                ((VisibilityAnimatedDrawable) indicator.getCurrentDrawable()).changeVisibility(false, false, true);
                // The view becomes INVISIBLE (4) only when neither the progress nor the
                // indeterminate drawable is both present and visible.
                if ((indicator.getProgressDrawable() == null || !indicator.getProgressDrawable().isVisible()) && (indicator.getIndeterminateDrawable() == null || !indicator.getIndeterminateDrawable().isVisible())) {
                    indicator.setVisibility(4);
                }
                return;
            }
            case 5:
                ((FlagHolder) this.target).flag = true;
                return;
            case 6: {
                SettleTracker scrollPeekHelper = (SettleTracker) this.target;
                // posted is cleared before anything below, so a new settle step can be posted
                // again.
                scrollPeekHelper.posted = false;
                BottomSheetBehavior bottomSheet = (BottomSheetBehavior) scrollPeekHelper.behavior;
                DragHelper viewDragHelper = bottomSheet.M;
                if (viewDragHelper != null && viewDragHelper.continueSettle()) {
                    scrollPeekHelper.continueSettling(scrollPeekHelper.targetState);
                } else if (bottomSheet.L == 2) {
                    bottomSheet.L(scrollPeekHelper.targetState);
                }
                return;
            }
            case 7: {
                LongPressChecker checker = (LongPressChecker) this.target;
                View gifBtn = checker.view;
                View longClickView = checker.view;
                // The long click fires only for a long-clickable view that is still attached and
                // has window focus, and only if it was not already handled. handled is then set so
                // a later run cannot fire it twice.
                if (gifBtn.isLongClickable() && longClickView.getParent() != null && longClickView.hasWindowFocus() && !checker.handled && longClickView.performLongClick()) {
                    longClickView.setPressed(false);
                    checker.handled = true;
                }
                return;
            }
            case 8: {
                ColorConfigPreviewTask task = (ColorConfigPreviewTask) this.target;
                BillingCallbacks listener = (BillingCallbacks) SourceType.from(task.context).value;
                // No work happens unless SourceType yields a non-null value for this context.
                if (listener != null) {
                    Cursor cc = task.resolver.query(listener.uriFor("color_cfg"), null, null, null, null);
                    if (cc != null) {
                        // The stored color_cfg string is copied to color_cfg_preview under
                        // string_value, and only when the first row holds a non-empty string. The
                        // cursor is closed whenever it was returned.
                        if (cc.getCount() > 0 && cc.moveToFirst()) {
                            String colorCfgJson = cc.getString(0);
                            if (!TextUtils.isEmpty(colorCfgJson)) {
                                ContentValues cv = new ContentValues();
                                cv.put("string_value", colorCfgJson);
                                task.resolver.update(listener.uriFor("color_cfg_preview"), cv, null, null);
                            }
                        }
                        cc.close();
                    }
                }
                return;
            }
            case 9:
                ((EditTextPreferenceDialogFragmentCompat) this.target).o();
                return;
            case 10: {
                View view = (View) this.target;
                ((FloatingActionButton) view).refreshState();
                View label = (View) view.getTag(R.id.fab_label);
                return;
            }
            case 11: {
                TouchForwarder fastScroller = (TouchForwarder) this.target;
                fastScroller.clearCallbacks();
                View mList2 = fastScroller.sourceView;
                // Forwarding starts only for an enabled view that is not long-clickable, and only
                // if startForwarding() agrees. The parent is then told not to intercept, and the
                // source view gets ACTION_CANCEL so it abandons its own handling.
                if (mList2.isEnabled() && !mList2.isLongClickable() && fastScroller.startForwarding()) {
                    mList2.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    mList2.onTouchEvent(obtain);
                    obtain.recycle();
                    fastScroller.forwarding = true;
                }
                return;
            }
            case 12:
                ((androidx.fragment.app.Fragment) this.target).startPostponedEnterTransition();
                return;
            case 13: {
                androidx.fragment.app.i controller = (androidx.fragment.app.i) this.target;
                if (!controller.b.isEmpty()) {
                    controller.e();
                }
                return;
            }
            case 14:
                ((androidx.fragment.app.FragmentManager) this.target).executePendingTransactions();
                return;
            case 15: {
                GuideSetDefaultActivity activity = (GuideSetDefaultActivity) this.target;
                activity.centerView.setAlpha(1.0f);
                activity.objectAnimator.start();
                activity.objectAnimator2.start();
                GuideSetDefaultView guideSetDefaultView = activity.guideSetDefaultView;
                // Each run replays the view's animator set while animNumber is non-zero, and
                // lowers the count by one each time.
                if (guideSetDefaultView != null && guideSetDefaultView.animNumber != 0) {
                    AnimatorSet animatorSet = guideSetDefaultView.animatorSet;
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                    guideSetDefaultView.animNumber--;
                }
                return;
            }
            case 16: {
                DecoratorPreviewTask task = (DecoratorPreviewTask) this.target;
                DecoratorSettings settings = task.settings;
                if ((BillingCallbacks) SourceType.from(task.context).value != null) {
                    // Copies the icon decorator name into its preview key, with the same null,
                    // empty and close handling as the colour branch.
                    Cursor cursor = task.resolver.query(settings.uris.uriFor("icon_decorator_name"), null, null, null, null);
                    if (cursor != null) {
                        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                            String name = cursor.getString(0);
                            if (!TextUtils.isEmpty(name)) {
                                ContentValues cv = new ContentValues();
                                cv.put("name", name);
                                task.resolver.update(settings.uris.uriFor("icon_decorator_name_preview"), cv, null, null);
                            }
                        }
                        cursor.close();
                    }
                }
                return;
            }
            case 17: {
                ShapePreviewTask task = (ShapePreviewTask) this.target;
                ShapeSettings settings = task.settings;
                if ((BillingCallbacks) SourceType.from(task.context).value != null) {
                    // Copies the icon shape name into its preview key in the same way.
                    Cursor cursor = task.resolver.query(settings.uris.uriFor("icon_shape_name"), null, null, null, null);
                    if (cursor != null) {
                        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                            String name = cursor.getString(0);
                            if (!TextUtils.isEmpty(name)) {
                                ContentValues cv = new ContentValues();
                                cv.put("name", name);
                                task.resolver.update(settings.uris.uriFor("icon_shape_name_preview"), cv, null, null);
                            }
                        }
                        cursor.close();
                    }
                }
                return;
            }
            case 18: {
                IconShapeSettingActivity iconShapeSettingActivity = (IconShapeSettingActivity) this.target;
                ArrayList bitmapList = iconShapeSettingActivity.iconBitmaps;
                PackageManager pm = iconShapeSettingActivity.getPackageManager();
                // Appends one bitmap per icon item, in item order. The first matching activity's
                // icon is used, or a copy of the item's own bitmap when no activity resolves.
                for (int i = 0; i < IconShapeSettingActivity.iconItems.size(); i++) {
                    IconItem iconItem = (IconItem) IconShapeSettingActivity.iconItems.get(i);
                    List<ResolveInfo> list = pm.queryIntentActivities(iconItem.intent, 0);
                    if (list.size() > 0) {
                        Bitmap icon = AndroidVersionCheck.toBitmap(list.get(0).loadIcon(pm));
                        bitmapList.add(icon);
                    } else {
                        Bitmap icon2 = Bitmap.createBitmap(iconItem.bitmap);
                        bitmapList.add(icon2);
                    }
                }
                iconShapeSettingActivity.onIconsLoaded();
                return;
            }
            case 19: {
                ShapeSettings settings = ((StrokePreviewTask) this.target).settings;
                // Copies the icon stroke name to its preview key. Unlike the neighbouring
                // branches, there is no SourceType check here.
                Cursor cursor = settings.context.getContentResolver().query(settings.uris.uriFor("icon_stroke_name"), null, null, null, null);
                if (cursor != null) {
                    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        String name = cursor.getString(0);
                        if (!TextUtils.isEmpty(name)) {
                            ContentValues cv = new ContentValues();
                            cv.put("name", name);
                            settings.context.getContentResolver().update(settings.uris.uriFor("icon_stroke_name_preview"), cv, null, null);
                        }
                    }
                    cursor.close();
                }
                return;
            }
            case 20: {
                ImageSelectorActivity activity = (ImageSelectorActivity) this.target;
                // The overlay fades from alpha 1 to 0 over 300 ms, and the flag is cleared so this
                // runs only once per show.
                if (activity.overlayVisible) {
                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(activity.overlayView, "alpha", new float[]{1.0f, 0.0f}).setDuration(300);
                    fadeOut.start();
                    activity.overlayVisible = false;
                }
                return;
            }
            case 21: {
                AnimatedStateDrawable ripple = (AnimatedStateDrawable) this.target;
                // Progress is elapsed time over duration, capped at 1. For example, 50 ms of a 200
                // ms run gives 0.25, which is passed through the interpolator.
                float progress = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - ripple.startTime)) / ripple.duration);
                int state = ripple.targetState;
                // The final step applies exactly 1.0 without interpolation and stops the run.
                if (progress == 1.0f) {
                    ripple.applyProgress(1.0f, state);
                    ripple.running = false;
                } else {
                    ripple.applyProgress(ripple.interpolator.getInterpolation(progress), state);
                }
                if (ripple.running) {
                    // While still running, the next tick is scheduled about 16 ms later.
                    ripple.scheduleSelf(ripple.updateRunnable, SystemClock.uptimeMillis() + 16);
                }
                return;
            }
            case 22:
                ((ListFragment) this.target).d.focusableViewAvailable(((ListFragment) this.target).d);
                return;
            case 23: {
                Drawable drawable = ((SVGImageView) ((LiuDigtalClock7) this.target).weatherIconIv).getDrawable();
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).stop();
                }
                return;
            }
            case 24:
                dispatchResult();
                return;
            case 25: {
                MagicSurfaceView magicSurfaceView = ((SurfacePauseTask) this.target).surfaceView;
                // The surface is paused only when its renderer has no current object.
                if (magicSurfaceView.renderer.current == null) {
                    magicSurfaceView.onPause();
                }
                return;
            }
            case 26:
                // Null entries in the stop-listener list are skipped.
                for (StopListener listener : (ArrayList<StopListener>) WindowAnimHelper.getStopListeners((WindowAnimHelper) this.target)) {
                    if (listener != null) {
                        listener.onStop();
                    }
                }
                return;
            case 27: {
                // Runs pending stop tasks until none is active, pausing between passes after 100 ms.
                StopTaskLoop loop = (StopTaskLoop) this.target;
                LoopWaiter looperManager = loop.waiter;
                while (true) {
                    ArrayList list = loop.tasks;
                    MultiRoleHandler multiRoleHandler = loop.lock;
                    boolean isAnimating;
                    try {
                        multiRoleHandler.acquire();
                        isAnimating = false;
                        for (int i = 0; i < list.size(); i++) {
                            // Entries whose weak reference has been cleared are skipped and do not
                            // count as active.
                            StopTask stopTask = (StopTask) ((WeakReference) list.get(i)).get();
                            if (stopTask != null) {
                                WindowAnimHelper helper = stopTask.helper;
                                // Any helper that is not yet stopped keeps the loop alive, whether
                                // or not its pending flag let the task run on this pass.
                                if (!helper.isStopped()) {
                                    if (WindowAnimHelper.getPendingFlag(helper).get()) {
                                        stopTask.run();
                                    }
                                    isAnimating = true;
                                }
                            }
                        }
                        // The task list is emptied only when no entry is active, so live entries
                        // survive for the next pass.
                        if (!isAnimating) {
                            list.clear();
                        }
                    } finally {
                        // The lock is released in finally even if a task throws.
                        multiRoleHandler.reset();
                    }
                    if (!isAnimating) {
                        loop.running = false;
                        return;
                    }
                    // startTime is never updated inside the loop. Before 100 ms have passed, the
                    // passes repeat back to back; after that, each pass first waits for a signal,
                    // then clears waiting and signaled under the waiter's lock.
                    if (System.currentTimeMillis() - loop.startTime > 100L) {
                        looperManager.awaitSignal();
                        MultiRoleHandler waiterLock = looperManager.lock;
                        waiterLock.acquire();
                        looperManager.waiting = false;
                        looperManager.signaled = false;
                        waiterLock.reset();
                    }
                }
            }
            case 28:
                ((ViewGroup) this.target).setNestedScrollingEnabled(true);
                return;
            default: {
                FadeProgressDrawable drawable = (FadeProgressDrawable) this.target;
                // Progress is stored on the drawable as elapsed over duration, capped at 1;
                // reaching 1 ends the run.
                drawable.progress = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - drawable.startTime)) / drawable.duration);
                if (drawable.progress == 1.0f) {
                    drawable.running = false;
                }
                if (drawable.running) {
                    drawable.scheduleSelf(drawable.tickRunnable, SystemClock.uptimeMillis() + 16);
                }
                // The drawable is invalidated on every tick, including the final one, so the last
                // frame is drawn.
                drawable.invalidateSelf();
                return;
            }
        }
    }
}
