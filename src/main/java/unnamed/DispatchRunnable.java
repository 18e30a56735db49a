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

/**
 * A single Runnable type whose work is chosen by kind. target must be the type that kind casts to,
 * or run throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public Object target;
    public DispatchRunnable(int numberOfKind, Object target) {
        kind = numberOfKind;
        this.target = target;
    }

    /**
     * Kind 18 leaves target null; a Bundle must be assigned before run.
     */
    public DispatchRunnable() {
        kind = 18;
    }


    /**
     * Opens one realtime connection, but only when one is allowed and the backoff window has
     * passed.
     */
    private void refreshIfDue() {
        boolean stillDue;
        RealtimeConnection fetcher = (RealtimeConnection) target;
        // The check and the running mark happen under the fetcher's lock, so two runs can never
        // both start a connection.
        synchronized (fetcher) {
            stillDue = fetcher.canMakeConnection();
            if (stillDue) {
                fetcher.setConnectionRunning(true);
            }
        }

        if (!stillDue) {
            return;
        }

        BackoffMetadata instState = fetcher.metadataStore.getBackoffMetadata();

        Date now = new Date(System.currentTimeMillis());

        // Still inside the backoff window, so schedule a retry instead of connecting.
        if (now.before((Date) instState.backoffEndTime)) {
            fetcher.setConnectionRunning(false);
            fetcher.retryAfterBackoff();
            return;
        }


        InstallationsSource context = (InstallationsSource) fetcher.installations;
        Task appId = context.getId();
        Task token = context.getToken();
        // whenAllComplete finishes once both tasks finish, whether they succeed or fail, so the
        // continuation must inspect each one.
        final Task fetchVersions = Tasks.whenAllComplete(appId, token);

        final Task tasksTask = fetchVersions.continueWithTask(
                fetcher.executor,
                new ConnectionTaskContinuation(fetcher, appId, token, 1));

        // The completion handler runs after the connection task ends, on success or on failure.
        Tasks.whenAllComplete(tasksTask).continueWith(fetcher.executor, new ConnectionTaskCompletion(1, fetcher, tasksTask));


    }

    @Override
    public final void run() {
        switch(kind) {
            case 28: {
                final PatternUnlockHelper lpv = (PatternUnlockHelper) target;
                lpv.patternView.clearPattern();
                return;
            }
            case 27: {
                final KidZoneLockTask ktl = (KidZoneLockTask) target;
                ktl.service.locked = false;
                return;
            }
            case 26: {
                KidZoneActivity act = (KidZoneActivity) target;
                // Reposts itself first, so it repeats every 1000 ms until it is removed from the
                // handler.
                act.handler.postDelayed(this, 1000);

                if (act.timerView != null) {
                    if (KidZoneActivity.remainingTime != 0) {
                        act.timerView.setTimes(KidZoneActivity.remainingTime);
                    }
                }
                // The count drops by 1000 each tick even when no timer view is attached; the view
                // is updated only while the count is non-zero.
                KidZoneActivity.remainingTime = KidZoneActivity.remainingTime - 1000;
                return;
            }
            case 25: {
                ImageQueryCallback items = (ImageQueryCallback) target;
                // Only when folders were found is the first one shown; an empty or null list does
                // nothing.
                if (items.activity.folders != null && !items.activity.folders.isEmpty()) {
                    ImageSelectorActivity.onFoldersLoaded(items.activity);
                    items.activity.showFolder((ImageFolder) items.activity.folders.get(0));
                    return;
                }
                return;
            }
            case 24: {
                FolderQueryCallback is = (FolderQueryCallback) target;
                if (is.activity.folders != null && !is.activity.folders.isEmpty()) {
                    ImageSelectorActivity.onFoldersLoaded(is.activity);
                    is.activity.showFolder((ImageFolder) is.activity.folders.get(0));
                    return;
                }
                return;
            }
            case 23: {
                ImageSelectorActivity is = (ImageSelectorActivity) target;
                // Moves the panel down by its full height, then hides it.
                is.folderPanel.setTranslationY((float) is.folderPanel.getHeight());
                View js = is.folderPanel;
                js.setVisibility(View.GONE);
                return;
            }
            case 22: {
                IconShapeSettingActivity is = (IconShapeSettingActivity) target;
                // Rebuilds every app icon. The shape cache is cleared first so earlier shaped
                // bitmaps are not reused.
                ArrayList tt = is.defaultIcons;

                ArrayList appIcons = is.customIcons;
                AppInfo2 app;
                is.iconsReloaded = true;
                IconShaper.shapeCache.clear();

                ShapeUtils.prepare(is);
                if (IconShapeSettingActivity.apps.size() > 0) {
                    Bitmap icon;

                    for (int uu = 0; uu < IconShapeSettingActivity.apps.size(); uu++) {
                        app = (AppInfo2) IconShapeSettingActivity.apps.get(uu);

                        // customIcons may be shorter than apps, and the default icon fills the
                        // gap. defaultIcons must hold at least as many entries as apps.
                        if (appIcons.size() > uu) {
                            icon = (Bitmap) appIcons.get(uu);
                        } else {
                            icon = (Bitmap) tt.get(uu);
                        }

                        if (LauncherHelper.isUseIconShape(is.getApplicationContext())) {
                            app.icon = is.iconShaper.applyShape(icon, LauncherHelper.getIconShape(), new AutotestExportHelper(13));
                        } else {

                            // Without a custom shape, the default icon is used even when a custom
                            // icon exists for that index.
                            Bitmap flat = (Bitmap) tt.get(uu);
                            // Only this one package name gets squircle shaping; every other
                            // package keeps the unshaped default icon.
                            if ("com.color.launcher".equals(is.getPackageName())) {
                                IconShaper s = is.iconShaper;
                                is.getApplicationContext();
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
                                Bitmap uss = ShapeRenderer.renderIcon(shape, flat, IconShaper.iconSize, refParams[0], ignoreParams?-1:0, callback);
                                if (uss != null) {
                                    flat = uss;
                                }
                                IconShaper.shapeCache.put(flat, Boolean.valueOf(true));

                                flat = s.applyShape(flat, shape, callback);
                                app.icon = flat;
                            } else {
                                app.icon = flat;
                            }
                        }

                        // Each finished icon goes to the UI thread together with its index.
                        is.runOnUiThread(new IndexedRunnable(this, uu, 2, app));
                    }
                }
                return;
            }
            case 21: {
                IconPackManager m = (IconPackManager) target;
                m.appliedPack = m.selectedPack;
                return;
            }
            case 20: {
                final IconBackPreviewSync lpv = (IconBackPreviewSync) target;
                final IconOptionsParser iop = lpv.options;
                // Does nothing when there is no current source.
                if (SourceType.from(lpv.context).current == null) {
                    return;
                }


                final Cursor cu = lpv.resolver.query(iop.store.buildUri("icon_back_name"), null, null, null, null);
                // Copies icon_back_name into icon_back_name_preview only when a non-empty value
                // exists. The cursor is closed whenever the query returned one, even when it is
                // empty.
                if (cu != null) {
                    if (cu.getCount() > 0 && cu.moveToFirst()) {
                        final String iconDestination = cu.getString(0);
                        if (!TextUtils.isEmpty(iconDestination)) {
                            ContentValues cv = new ContentValues();
                            cv.put("name", iconDestination);
                            lpv.resolver.update(iop.store.buildUri("icon_back_name_preview"),
                                    cv, null, null);
                        }
                    }
                    cu.close();
                } else
                    return;
                break;
            }
            case 19: {
                GuideSetDefaultView uiState = (GuideSetDefaultView) ((ViewReference) target).view;
                // Replays the animation while repeats remain; once the count reaches 0 it stops.
                if (uiState.animNumber != 0) {
                    if (uiState.animatorSet != null) uiState.animatorSet.start();
                    uiState.animNumber--;
                }
                break;
            }
            case 18: {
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
                // The pending flag is cleared before dispatching, so it reflects only requests
                // made after this point.
                BatchUpdater test = (BatchUpdater) target;
                ((BatchUpdater) test).updatePending = false;
                ((BatchUpdater) test).dispatchUpdate();
                break;
            }
            case 15: {
                final androidx.fragment.app.Fragment lpv = (androidx.fragment.app.Fragment) target;
                lpv.callStartTransitionListener(false);
                break;
            }
            case 14: {
                final TouchInterceptHelper lpv = (TouchInterceptHelper) target;
                // Stops ancestors from intercepting the rest of the gesture. A view with no parent
                // is skipped.
                final ViewParent parent = lpv.targetView.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return;
            }
            case 13: {
                final FloatingActionButton lpv = (FloatingActionButton) target;
                lpv.b();


                final View label = (View)((View) lpv).getTag(R.id.fab_label);
                return;
            }
            case 12: {
                DrawableStateView v = (DrawableStateView) target;

                v.pendingState = null;

                v.drawableStateChanged();
                break;
            }
            case 11: {
                final androidx.drawerlayout.widget.b lpv = (androidx.drawerlayout.widget.b) target;

                // 3 and 5 are the Gravity.LEFT and Gravity.RIGHT values.
                int toCaptureConverted = lpv.j == 3 ? 1 : 0;

                View openedMenu = null;
                int baseOffset;

                if (toCaptureConverted != 0) {
                    openedMenu = lpv.m.d(3);

                    if (openedMenu != null) {
                        // Left edge: the target left is minus the drawer width plus k.o. With
                        // width 300 and k.o 20 that gives -280.
                        baseOffset = -(openedMenu).getWidth();
                    } else {
                        baseOffset = 0;
                    }
                    baseOffset += lpv.k.o;
                } else {
                    openedMenu = lpv.m.d(5);
                    // Right edge: the target left is the parent width minus k.o.
                    baseOffset = lpv.m.getWidth() - lpv.k.o;
                }


                // Continue only when a drawer exists, has not yet reached the target left, and m.f
                // returns 0 for it.
                if (openedMenu == null || !(toCaptureConverted != 0 && (openedMenu).getLeft() < baseOffset || toCaptureConverted == 0 && (openedMenu).getLeft() > baseOffset) || lpv.m.f(openedMenu) != 0) {
                    return;
                }

                DrawerLayout.LayoutParams lpv2 = (DrawerLayout.LayoutParams) openedMenu.getLayoutParams();
                lpv.k.u(baseOffset, openedMenu.getTop(), openedMenu);
                lpv2.c = true;
                lpv.m.invalidate();

                // close the drawer on the opposite edge
                final View toClose2 = lpv.m.d(lpv.j == 3 ? 5 : 3);
                // gravity 3 maps to 5 and 5 maps to 3, so the drawer on the other edge is the one
                // closed.
                if (toClose2 != null) {
                    lpv.m.b(toClose2, true);
                }
                // m.q makes sure the cancel is sent to the children only once.
                if (!lpv.m.q) {
                    final long now = SystemClock.uptimeMillis();
                    // One ACTION_CANCEL event is shared by every child and recycled afterwards.
                    final MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F,
                            0.0F, 0);

                    final int childCount = lpv.m.getChildCount();
                    for(int toCaptureConverted2 = 0; toCaptureConverted2 < childCount; toCaptureConverted2++) {
                        lpv.m.getChildAt(toCaptureConverted2).dispatchTouchEvent(cancelEvent);
                    }
                    cancelEvent.recycle();
                    lpv.m.q = true;
                }
                return;
            }
            case 10: {
                ToggleDrawable lpv = (ToggleDrawable) target;
                lpv.setActive(true);
                lpv.invalidateSelf();
                return;
            }
            case 9: {
                final DialogFragment lpv = (DialogFragment) target;
                final DialogInterface.OnDismissListener listener = lpv.mOnDismissListener;
                final Dialog dialog = lpv.mDialog;

                ((DialogDismissListener) listener).onDismiss(dialog);
                return;
            }
            case 8:
                refreshIfDue();
                return;
            case 7: {
                final Carousel lpv = (Carousel) target;
                lpv.p.setProgress(0.0F);
                throw null;
            }
            case 6: {
                final WallpaperBlurManager ws = (WallpaperBlurManager) target;

                for (BlurDrawable v : (ArrayList<BlurDrawable>) ws.callbacks) {
                    // getWallpaperInfo returns null unless a live wallpaper is set, so blur is
                    // refreshed only over a static wallpaper. The check is repeated for each
                    // drawable.
                    if (ws.wallpaperManager.getWallpaperInfo() == null) {
                        v.refreshBlur();
                        v.invalidateSelf();
                    }
                }
                break;
            }
            case 5:
                ((PendingTask) target).execute();
                break;

            case 4: {
                ContentLoadingView webview = (ContentLoadingView) target;
                if (webview.showDelay > 0) {
                    SystemClock.uptimeMillis();
                }
                webview.setVisibility(View.VISIBLE);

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
                HoverRelayView v = (HoverRelayView) target;
                // Drops any other queued copy of this runnable before acting.
                v.removeCallbacks(this);
                MotionEvent lastEvent = v.previousMotionEvent;
                if (lastEvent != null) {
                    boolean fromMouse = lastEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE;

                    final int action = lastEvent.getActionMasked();

                    // a mouse stops on hover exit as well as on release
                    boolean resend = fromMouse
                            ? action != MotionEvent.ACTION_HOVER_EXIT && action != MotionEvent.ACTION_UP
                            : action != MotionEvent.ACTION_UP;
                    if (resend) {
                        // Hover actions are replayed as HOVER_MOVE and all others as MOVE, stamped
                        // with lastEventTime.
                        v.sendSimulatedEvent(lastEvent,
                                (action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER)
                                        ? MotionEvent.ACTION_HOVER_MOVE : MotionEvent.ACTION_MOVE,
                                v.lastEventTime, false);
                    }
                }
                break;
            }
            case 1: {
                FacebookAd v = (FacebookAd) target;
                v.loadAd(AdManager.application);
                break;
            }
            case 0: {
                ActionBarOverlayLayout v = (ActionBarOverlayLayout) target;
                v.b();
                v.w = v.d.animate().translationY(0).setListener(v.x);
                break;
            }
            default: {
                // Any kind not listed lands here. The pending data is taken and reset to NOT_SET
                // under dataLock, then set outside the lock so setValue never runs while holding
                // it.
                Object pending;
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
