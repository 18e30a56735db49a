/*
 * Runs one of many small tasks against the object in target, chosen by the kind fixed at
 * construction. Each branch casts target to the type it needs, so a target of the wrong type for
 * its kind fails with a ClassCastException when run. Kinds 0 through 28 each have their own
 * branch. Any other value falls to the default, which delivers a pending value held by a
 * LiveValue. Kind 8 goes through refreshIfDue to start a connection only when allowed, kind 22
 * rebuilds shaped app icons and hands each to the UI thread, and kind 26 re-posts itself each
 * second as a countdown.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import launcher.pie.launcher.desktopguide.GuideSetDefaultView;
import com.material.widget.FloatingActionButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import launcher.pie.kidzone.KidZoneActivity;
import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.R;
import launcher.pie.launcher.icon.AdaptiveIconShape;
import launcher.pie.launcher.color.LauncherHelper;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run; being final, one instance always performs the same task.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; it is public and not final, so it can be set after
     * construction.
     */
    public Object target;
    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Picks kind 18 and leaves target null, so a Bundle must be stored in target before run,
     * because that branch casts target to a Bundle and posts it.
     */
    public DispatchRunnable() {
        kind = 18;
    }


    /**
     * Starts a connection for the RealtimeConnection in target only when it may run now and no
     * backoff is active. canMakeConnection is checked and the running flag set inside one
     * synchronized block, so two threads cannot both pass the check.
     */
    private void refreshIfDue() {
        boolean stillDue;
        RealtimeConnection fetcher = (RealtimeConnection) target;
        synchronized (fetcher) {
            stillDue = fetcher.canMakeConnection();
            if (stillDue) {
                fetcher.setConnectionRunning(true);
            }
        }

        if (!stillDue) {
            return;
        }

        BackoffMetadata backoff = fetcher.metadataStore.getBackoffMetadata();

        Date now = new Date(System.currentTimeMillis());

        // While the current time is before backoffEndTime nothing is fetched: the running flag set
        // above is cleared again and retryAfterBackoff schedules another attempt.
        if (now.before((Date) backoff.backoffEndTime)) {
            fetcher.setConnectionRunning(false);
            fetcher.retryAfterBackoff();
            return;
        }


        InstallationsSource installations = (InstallationsSource) fetcher.installations;
        Task appId = installations.getId();
        Task token = installations.getToken();
        // whenAllComplete finishes once both the id and token tasks are done, whether they
        // succeeded or failed, so ConnectionTaskContinuation receives both tasks and runs even
        // when one has failed.
        final Task fetchVersions = Tasks.whenAllComplete(appId, token);

        final Task tasksTask = fetchVersions.continueWithTask(
                fetcher.executor,
                new ConnectionTaskContinuation(fetcher, appId, token, 1));

        // ConnectionTaskCompletion runs on the fetcher's executor after tasksTask ends, again
        // whatever its outcome, and is handed that task so it can read the result.
        Tasks.whenAllComplete(tasksTask).continueWith(fetcher.executor, new ConnectionTaskCompletion(1, fetcher, tasksTask));


    }

    @Override
    public final void run() {
        switch(kind) {
            case 28: {
                final PatternUnlockHelper helper = (PatternUnlockHelper) target;
                helper.patternView.clearPattern();
                return;
            }
            case 27: {
                final KidZoneLockTask lockTask = (KidZoneLockTask) target;
                lockTask.service.locked = false;
                return;
            }
            // Countdown tick: the next run is posted for one second later before anything else
            // happens, so each run schedules the one after it.
            case 26: {
                KidZoneActivity activity = (KidZoneActivity) target;
                activity.handler.postDelayed(this, 1000);

                if (activity.timerView != null) {
                    // The display is skipped only when remainingTime is exactly 0, but the value
                    // drops by 1000 on every tick: 3000 is shown and becomes 2000, while 0 becomes
                    // -1000 without being shown.
                    if (KidZoneActivity.remainingTime != 0) {
                        activity.timerView.setTimes(KidZoneActivity.remainingTime);
                    }
                }
                KidZoneActivity.remainingTime = KidZoneActivity.remainingTime - 1000;
                return;
            }
            case 25: {
                ImageQueryCallback callback = (ImageQueryCallback) target;
                // Only for a non-null, non-empty folder list: onFoldersLoaded runs first, then the
                // first folder is shown; otherwise the screen is left as it is.
                if (callback.activity.folders != null && !callback.activity.folders.isEmpty()) {
                    ImageSelectorActivity.onFoldersLoaded(callback.activity);
                    callback.activity.showFolder((ImageFolder) callback.activity.folders.get(0));
                    return;
                }
                return;
            }
            case 24: {
                FolderQueryCallback callback = (FolderQueryCallback) target;
                // Same handling as kind 25, reached through a FolderQueryCallback instead of an
                // ImageQueryCallback.
                if (callback.activity.folders != null && !callback.activity.folders.isEmpty()) {
                    ImageSelectorActivity.onFoldersLoaded(callback.activity);
                    callback.activity.showFolder((ImageFolder) callback.activity.folders.get(0));
                    return;
                }
                return;
            }
            case 23: {
                ImageSelectorActivity activity = (ImageSelectorActivity) target;
                // Shifts the panel down by exactly its own height, e.g. 600 px for a 600 px panel,
                // then hides it.
                activity.folderPanel.setTranslationY((float) activity.folderPanel.getHeight());
                activity.folderPanel.setVisibility(View.GONE);
                return;
            }
            case 22: {
                // Rebuilds the icon of every app in IconShapeSettingActivity.apps. The shape cache
                // is cleared and ShapeUtils.prepare runs before the loop, so entries from an
                // earlier pass are dropped. Each result then goes to the UI thread with its index.
                IconShapeSettingActivity activity = (IconShapeSettingActivity) target;
                ArrayList defaultIcons = activity.defaultIcons;

                ArrayList appIcons = activity.customIcons;
                AppInfo2 app;
                activity.iconsReloaded = true;
                IconShaper.shapeCache.clear();

                ShapeUtils.prepare(activity);
                if (IconShapeSettingActivity.apps.size() > 0) {
                    Bitmap icon;

                    for (int index = 0; index < IconShapeSettingActivity.apps.size(); index++) {
                        app = (AppInfo2) IconShapeSettingActivity.apps.get(index);

                        // A custom icon at the same index wins; otherwise the default icon is
                        // used, so defaultIcons must hold at least as many entries as apps. E.g. 5
                        // apps with 3 custom icons take indices 3 and 4 from defaultIcons.
                        if (appIcons.size() > index) {
                            icon = (Bitmap) appIcons.get(index);
                        } else {
                            icon = (Bitmap) defaultIcons.get(index);
                        }

                        // With shaping on, the chosen icon gets the current shape. With it off,
                        // the default icon is used and the custom one never is.
                        if (LauncherHelper.isUseIconShape(activity.getApplicationContext())) {
                            app.icon = activity.iconShaper.applyShape(icon, LauncherHelper.getIconShape(), new AutotestExportHelper(13));
                        } else {

                            Bitmap flat = (Bitmap) defaultIcons.get(index);
                            // Only when the running package name equals the literal checked here
                            // is the default icon shaped anyway. Its shape parameters are
                            // detected, alpha is set to 1 and flags to 0, and it is rendered as a
                            // SQUIRCLE at IconShaper.iconSize. It is then marked in shapeCache and
                            // passed to applyShape. Any other package shows the default bitmap
                            // unchanged.
                            if ("com.color.launcher".equals(activity.getPackageName())) {
                                IconShaper shaper = activity.iconShaper;
                                activity.getApplicationContext();
                                AdaptiveIconShape shape = AdaptiveIconShape.SQUIRCLE;

                                final AutotestExportHelper callback = new AutotestExportHelper(13);

                                // detectShape fills the first slot of the array
                                ShapeParams[] refParams = new ShapeParams[1];
                                IconShaper.detectShape(flat, refParams);
                                refParams[0].flags = 0;

                                boolean ignoreParams = TextUtils.equals("", "com.android.vending") || IconShaper.browserPackages.contains("");
                                if (TextUtils.equals("com.whatsapp", "")) {
                                    refParams[0] = new ShapeParams(refParams[0].scale, refParams[0].offsetX, refParams[0].offsetY, AdaptiveIconShape.sNone, refParams[0].bounds);
                                }

                                refParams[0].alpha = 1f;

                                float s22 = 1f;
                                ShapeParams previousParam = refParams[0];
                                refParams[0].scale = previousParam.scale * s22;
                                refParams[0].flags = 0;
                                Bitmap rendered = ShapeRenderer.renderIcon(shape, flat, IconShaper.iconSize, refParams[0], ignoreParams?-1:0, callback);
                                // If renderIcon returns null, the unrendered default bitmap is the
                                // one cached and shaped.
                                if (rendered != null) {
                                    flat = rendered;
                                }
                                IconShaper.shapeCache.put(flat, Boolean.valueOf(true));

                                flat = shaper.applyShape(flat, shape, callback);
                                app.icon = flat;
                            } else {
                                app.icon = flat;
                            }
                        }

                        // Each app is handed to the UI thread with its index as soon as it is
                        // built, not after the whole loop.
                        activity.runOnUiThread(new IndexedRunnable(this, index, 2, app));
                    }
                }
                return;
            }
            case 21: {
                IconPackManager manager = (IconPackManager) target;
                // The pack held in selectedPack becomes the applied one; selectedPack itself is
                // left unchanged.
                manager.appliedPack = manager.selectedPack;
                return;
            }
            case 20: {
                final IconBackPreviewSync sync = (IconBackPreviewSync) target;
                final IconOptionsParser parser = sync.options;
                // Nothing is copied while SourceType.from(context).current is null.
                if (SourceType.from(sync.context).current == null) {
                    return;
                }


                // Copies column 0 of the first row of the "icon_back_name" query into the "name"
                // value of the "icon_back_name_preview" entry. An empty result or an empty string
                // writes nothing. A non-null cursor is closed after the check whether or not a row
                // was written.
                final Cursor cursor = sync.resolver.query(parser.store.buildUri("icon_back_name"), null, null, null, null);
                if (cursor != null) {
                    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        final String iconDestination = cursor.getString(0);
                        if (!TextUtils.isEmpty(iconDestination)) {
                            ContentValues values = new ContentValues();
                            values.put("name", iconDestination);
                            sync.resolver.update(parser.store.buildUri("icon_back_name_preview"),
                                    values, null, null);
                        }
                    }
                    cursor.close();
                } else
                    return;
                break;
            }
            case 19: {
                GuideSetDefaultView uiState = (GuideSetDefaultView) ((ViewReference) target).view;
                // Each run starts animatorSet once, when it is set, and takes one from animNumber;
                // at 0 a run does nothing. E.g. animNumber 2 lets two runs play the animation.
                if (uiState.animNumber != 0) {
                    if (uiState.animatorSet != null) uiState.animatorSet.start();
                    uiState.animNumber--;
                }
                break;
            }
            case 18: {
                // Posts the Bundle in target to the address built from the preference plus
                // "vote.php". The preference is read on every run, so a new value applies to the
                // next post. An IOException is printed, not rethrown, so a failed post is not
                // retried here.
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // The setting "pref_votes_base_url", when set, replaces the vote server's address.
                    MathUtils.postBundle((Bundle) target, PreferenceManager.getDefaultSharedPreferences(LauncherApplication.getContext())
                            .getString("pref_votes_base_url", "https://votes.example/") + "vote.php");

                } catch (IOException e) {
                    e.printStackTrace();
                }
                ((Bundle) target).toString();
                return;
            }
            case 17: {
                ((ShaderVariable) target).update();
                return;
            }
            case 16: {
                BatchUpdater updater = (BatchUpdater) target;
                // The flag is cleared before dispatchUpdate, so it already reads false while the
                // update runs.
                updater.updatePending = false;
                updater.dispatchUpdate();
                break;
            }
            case 15: {
                final androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
                fragment.callStartTransitionListener(false);
                break;
            }
            case 14: {
                final TouchInterceptHelper helper = (TouchInterceptHelper) target;
                // Asks the target view's parent not to intercept the current touch stream; a view
                // with no parent is skipped.
                final ViewParent parent = helper.targetView.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return;
            }
            case 13: {
                final FloatingActionButton fab = (FloatingActionButton) target;
                fab.b();


                final View label = (View)((View) fab).getTag(R.id.fab_label);
                return;
            }
            case 12: {
                DrawableStateView view = (DrawableStateView) target;

                // pendingState is cleared first, so drawableStateChanged runs with no pending
                // state left.
                view.pendingState = null;

                view.drawableStateChanged();
                break;
            }
            case 11: {
                final androidx.drawerlayout.widget.b callback = (androidx.drawerlayout.widget.b) target;

                // toCaptureConverted is 1 when callback.j equals Gravity.LEFT and 0 otherwise; it
                // picks which edge's child is looked up through callback.m.d.
                int toCaptureConverted = callback.j == Gravity.LEFT ? 1 : 0;

                View openedMenu = null;
                int baseOffset;

                // For the left edge the threshold is minus the child's width plus callback.k.o,
                // e.g. width 300 and o of 20 give -280. For the right edge it is the container
                // width minus o, e.g. 1080 - 20 = 1060.
                if (toCaptureConverted != 0) {
                    openedMenu = callback.m.d(Gravity.LEFT);

                    if (openedMenu != null) {
                        baseOffset = -(openedMenu).getWidth();
                    } else {
                        baseOffset = 0;
                    }
                    baseOffset += callback.k.o;
                } else {
                    openedMenu = callback.m.d(Gravity.RIGHT);
                    baseOffset = callback.m.getWidth() - callback.k.o;
                }


                // The run stops in three cases: no child is found; the child is not past the
                // threshold (a left child's left edge must be below it, a right child's above it);
                // or callback.m.f on the child is nonzero. E.g. with a -280 threshold, a left
                // child at -300 proceeds and one at -200 stops.
                if (openedMenu == null || !(toCaptureConverted != 0 && (openedMenu).getLeft() < baseOffset || toCaptureConverted == 0 && (openedMenu).getLeft() > baseOffset) || callback.m.f(openedMenu) != 0) {
                    return;
                }

                DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) openedMenu.getLayoutParams();
                callback.k.u(baseOffset, openedMenu.getTop(), openedMenu);
                lp.c = true;
                callback.m.invalidate();

                // close the drawer on the opposite edge
                final View otherDrawer = callback.m.d(callback.j == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT);
                if (otherDrawer != null) {
                    callback.m.b(otherDrawer, true);
                }
                // This pass runs only while callback.m.q is false and sets it to true afterwards,
                // so later runs skip it. A single ACTION_CANCEL event is sent to every child in
                // turn and then recycled.
                if (!callback.m.q) {
                    final long now = SystemClock.uptimeMillis();
                    final MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F,
                            0.0F, 0);

                    final int childCount = callback.m.getChildCount();
                    for(int childIndex = 0; childIndex < childCount; childIndex++) {
                        callback.m.getChildAt(childIndex).dispatchTouchEvent(cancelEvent);
                    }
                    cancelEvent.recycle();
                    callback.m.q = true;
                }
                return;
            }
            case 10: {
                ToggleDrawable drawable = (ToggleDrawable) target;
                // The drawable is redrawn right after setActive(true), so the new state shows at
                // once.
                drawable.setActive(true);
                drawable.invalidateSelf();
                return;
            }
            case 9: {
                final DialogFragment fragment = (DialogFragment) target;
                // The fragment's dismiss listener must be a DialogDismissListener, since it is
                // cast to one and called with the fragment's dialog.
                final DialogInterface.OnDismissListener listener = fragment.mOnDismissListener;
                final Dialog dialog = fragment.mDialog;

                ((DialogDismissListener) listener).onDismiss(dialog);
                return;
            }
            case 8:
                refreshIfDue();
                return;
            case 7: {
                final Carousel carousel = (Carousel) target;
                carousel.p.setProgress(0.0F);
                throw null;
            }
            case 6: {
                final WallpaperBlurManager manager = (WallpaperBlurManager) target;

                // Each drawable is refreshed and redrawn only when
                // wallpaperManager.getWallpaperInfo() returns null, a check repeated for every
                // drawable in callbacks.
                for (BlurDrawable drawable : (ArrayList<BlurDrawable>) manager.callbacks) {
                    if (manager.wallpaperManager.getWallpaperInfo() == null) {
                        drawable.refreshBlur();
                        drawable.invalidateSelf();
                    }
                }
                break;
            }
            case 5:
                ((PendingTask) target).execute();
                break;

            case 4: {
                ContentLoadingView loadingView = (ContentLoadingView) target;
                if (loadingView.showDelay > 0) {
                    SystemClock.uptimeMillis();
                }
                // The view is made visible on every run, whatever showDelay holds.
                loadingView.setVisibility(View.VISIBLE);

                break;
            }
            case 3: {
                AppStartTrace appStartTrace = (AppStartTrace) target;
                if (appStartTrace.i == null) {
                    appStartTrace.j = new Timer();
                }
                break;
            }
            case 2: {
                HoverRelayView view = (HoverRelayView) target;
                // Any queued copies of this runnable are removed first, so repeated scheduling
                // does not pile up resends.
                view.removeCallbacks(this);
                MotionEvent lastEvent = view.previousMotionEvent;
                if (lastEvent != null) {
                    boolean fromMouse = lastEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE;

                    final int action = lastEvent.getActionMasked();

                    // a mouse stops on hover exit as well as on release
                    boolean resend = fromMouse
                            ? action != MotionEvent.ACTION_HOVER_EXIT && action != MotionEvent.ACTION_UP
                            : action != MotionEvent.ACTION_UP;
                    // A hover move or enter is resent as ACTION_HOVER_MOVE and anything else as
                    // ACTION_MOVE, stamped with view.lastEventTime. E.g. a finger's ACTION_DOWN
                    // becomes ACTION_MOVE and a mouse's ACTION_HOVER_ENTER becomes
                    // ACTION_HOVER_MOVE.
                    if (resend) {
                        view.sendSimulatedEvent(lastEvent,
                                (action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER)
                                        ? MotionEvent.ACTION_HOVER_MOVE : MotionEvent.ACTION_MOVE,
                                view.lastEventTime, false);
                    }
                }
                break;
            }
            case 1: {
                FacebookAd ad = (FacebookAd) target;
                // Loads the ad held in target, passing the application stored in
                // AdManager.application.
                ad.loadAd(AdManager.application);
                break;
            }
            case 0: {
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) target;
                layout.b();
                layout.w = layout.d.animate().translationY(0).setListener(layout.x);
                break;
            }
            default: {
                Object pending;
                // Under dataLock the pending value is taken and pendingData reset to NOT_SET, so
                // only the value present at that moment is delivered. setValue runs after the lock
                // is released, so the lock is not held while it runs.
                LiveValue value = (LiveValue) target;
                synchronized (value.dataLock) {
                    pending = value.pendingData;
                    value.pendingData = LiveValue.NOT_SET;
                }
                value.setValue(pending);
                return;
            }
        }
    }
}
