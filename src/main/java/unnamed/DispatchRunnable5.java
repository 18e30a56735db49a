/*
 * Packs many unrelated deferred actions into one Runnable that can be posted anywhere. kind picks
 * a branch of run, and target is cast to the type that branch expects. A kind and target that do
 * not match fail with ClassCastException only when run executes, not at construction. Each branch
 * does one call or a short sequence on its target and returns. Any kind not matched, including a
 * negative one, falls to the default branch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.ThemeStoreSplashActivity;
import com.unity3d.ironsourceads.InitListener;
import com.weather.widget.WidgetWeatherActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import launcher.pie.launcher.graphics.PreviewSurfaceRenderer;
import launcher.pie.launcher.liveEffect.particle.ParticleProgram;
import launcher.pie.launcher.slidingmenu.lib.SidebarLayoutCustom;
import launcher.pie.launcher.widget.WidgetsFullSheet;

public final class DispatchRunnable5 implements Runnable {
    /**
     * Picks the branch in run: 0 to 28 have their own case, and every other value takes the
     * default.
     */
    public final int kind;
    /**
     * Receiver of the action; the type it must have depends on kind.
     */
    public final Object target;

    public DispatchRunnable5(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Map map;
        IntListener intListener;
        File[] listFiles;
        switch (this.kind) {
            case 0:
                ((FavoriteStore) this.target).refresh(true);
                return;

            case 1:
                ParticleProgram.clickPhotoEffectTab((ParticleProgram) this.target);
                return;
            case 2:
                ((NullaryFunction) this.target).invoke();
                return;
            case 3:
                PreviewSurfaceRenderer.renderPreview((PreviewSurfaceRenderer) this.target);
                return;
            case 4:
                // Lifecycle events are sent only when the guard's counters are 0.
                LifecycleGuard lifecycleGuard = (LifecycleGuard) this.target;
                LifecycleTracker lifecycleTracker = lifecycleGuard.registry;
                // ON_PAUSE is sent only when pauseCount is 0, and paused records it for the stop
                // check below.
                if (lifecycleGuard.pauseCount == 0) {
                    lifecycleGuard.paused = true;
                    lifecycleTracker.handleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP needs paused to be set, either just now or by an earlier run, so a stop
                // is never sent before a pause.
                if (lifecycleGuard.stopCount == 0 && lifecycleGuard.paused) {
                    lifecycleTracker.handleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    lifecycleGuard.stopped = true;
                    return;
                }
                return;
            case 5:
                TrackedDownload trackedDownload = (TrackedDownload) this.target;
                ProgressInfo progressInfo = trackedDownload.info;
                ProgressListener progressListener = progressInfo.listener;
                String str = progressInfo.id;
                long j = trackedDownload.bytesDone;
                // total is the full length taken from progressInfo.clock and is the denominator of
                // the percentage.
                long total = progressInfo.clock.length();
                // getClass is only a null check on the listener; the listener itself is not called
                // here.
                progressListener.getClass();
                IntListener intListener2 = null;
                // Looks up the listener registered under the download id. An empty id, a null or
                // empty registry, or no entry for the id leaves intListener2 null, and the update
                // is dropped.
                if (!TextUtils.isEmpty(str) && (map = ProgressRegistry.listeners) != null && map.size() != 0 && (intListener = (IntListener) map.get(str)) != null) {
                    intListener2 = intListener;
                }
                if (intListener2 != null) {
                    // Percent done is truncated toward zero: 512 of 2048 bytes gives 0.25 × 100 =
                    // 25. A total of 0 makes the float division give infinity, which casts to
                    // Integer.MAX_VALUE, or NaN when j is also 0, which casts to 0.
                    int i = (int) ((((float) j) * 1.0f) / ((float) total) * 100.0f);
                    // Reaching 100 or more counts as complete. The listener still gets that event,
                    // and is then removed from the registry so it gets no further updates.
                    boolean z = i >= 100;
                    intListener2.onEvent(i);
                    if (z) {
                        Map registry = ProgressRegistry.listeners;
                        if (!TextUtils.isEmpty(str)) {
                            ProgressRegistry.listeners.remove(str);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 6:
                WindowDispatcher.dispatch((WindowDispatcher) this.target);
                return;
            // Setting an empty state array clears every state flag on the ripple.
            case 7:
                ((RippleDrawable) this.target).setState(new int[0]);
                return;
            case 8:
                SidebarLayoutCustom.hideProgressBar((SidebarLayoutCustom) this.target);
                return;
            case 9:
                TestSuiteActivity.c((TestSuiteActivity) this.target);
                return;
            case 10:
                // Drains the queued IME events and applies only their net effect on input restart
                // and keyboard visibility.
                TextInputController textInputController = (TextInputController) this.target;
                ImeHelper imeHelper = textInputController.imeHelper;
                Boolean startInput = null;
                Boolean bool = null;
                textInputController.flushTask = null;
                FieldInfoArray fieldInfoArray = textInputController.eventQueue;
                int i2 = fieldInfoArray.count;
                // Events are replayed in queue order. Ordinal 0 sets startInput and bool to TRUE,
                // and ordinal 1 sets both to FALSE. Ordinals 2 and 3 set bool to whether the event
                // is ShowKeyboard, unless startInput is already FALSE. Example: the queue [ordinal
                // 0, ordinal 1, ordinal 2] ends with both FALSE, because the ordinal 2 event comes
                // after the FALSE and is ignored.
                if (i2 > 0) {
                    Object[] objArr = fieldInfoArray.elements;
                    int i3 = 0;
                    do {
                        ImeEvent imeEvent = (ImeEvent) objArr[i3];
                        int ordinal = imeEvent.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                bool = Boolean.FALSE;
                                startInput = bool;
                            } else if ((ordinal == 2 || ordinal == 3) && !Checks.areEqual(startInput, Boolean.FALSE)) {
                                bool = Boolean.valueOf(imeEvent == ImeEvent.ShowKeyboard);
                            }
                        } else {
                            bool = Boolean.TRUE;
                            startInput = bool;
                        }
                        i3++;
                    } while (i3 < i2);
                }
                // The queue is emptied before any IME call, so each event is applied once.
                fieldInfoArray.clear();
                // A net TRUE restarts input before the keyboard is shown or hidden. A net FALSE
                // restarts it only after that call, further down.
                if (Checks.areEqual(startInput, Boolean.TRUE)) {
                    ((InputMethodManager) ((LazyValue) imeHelper.inputMethodManagerLazy).getValue()).restartInput((View) imeHelper.view);
                }
                // A null bool means no event set visibility, so neither show nor hide is called.
                if (bool != null) {
                    if (bool.booleanValue()) {
                        ((MultiRoleHandler) ((Logger3) imeHelper.handler).delegate).showKeyboard();
                    } else {
                        ((MultiRoleHandler) ((Logger3) imeHelper.handler).delegate).hideKeyboard();
                    }
                }
                if (Checks.areEqual(startInput, Boolean.FALSE)) {
                    ((InputMethodManager) ((LazyValue) imeHelper.inputMethodManagerLazy).getValue()).restartInput((View) imeHelper.view);
                    return;
                }
                return;
            case 11:
                // Saves the absolute paths of this theme's wallpaper PNG files into the default
                // shared preferences.
                ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity) this.target;
                int i4 = ThemeDownloadActivity.stateFlag;
                themeDownloadActivity.getClass();
                ConfigData configData = IconPackComposer.sharedState;
                Context context = themeDownloadActivity.thisActivity;
                String str2 = NetworkUtils.themePath;
                String str3 = themeDownloadActivity.themeInfo.name;
                // These getClass calls throw NullPointerException early if the context, theme path
                // or theme name is null.
                context.getClass();
                str2.getClass();
                str3.getClass();
                // listFiles returns null when the folder is missing or cannot be read, and then
                // nothing is stored.
                listFiles = new File(str2, str3).listFiles();
                if (listFiles == null) {
                    return;
                }
                ArrayList arrayList = new ArrayList();
                for (File file2 : listFiles) {
                    String name = file2.getName();
                    name.getClass();
                    // A file is kept only if its name starts with "wallpaper" and ends with "png".
                    if (StringUtils.startsWith(name, "wallpaper", false)) {
                        String name2 = file2.getName();
                        name2.getClass();
                        if (StringUtils.endsWith(name2, "png", false)) {
                            arrayList.add(file2);
                        }
                    }
                }
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    arrayList2.add(((File) it.next()).getAbsolutePath());
                }
                // Paths are stored only when more than one wallpaper matched, so with one or none
                // the preferences are left as they were. Each path goes under picPreURL_ plus its
                // index, such as picPreURL_0 and picPreURL_1, and the count goes under
                // picPreURL_size.
                if (arrayList2.size() > 1) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 4);
                    sharedPreferences.getClass();
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.getClass();
                    Iterator it2 = arrayList2.iterator();
                    int i5 = 0;
                    while (it2.hasNext()) {
                        int i6 = i5 + 1;
                        // The negative-index branch is reached only if the int counter overflows.
                        if (i5 >= 0) {
                            String str4 = (String) it2.next();
                            edit.putString("picPreURL_" + i5, str4);
                            i5 = i6;
                        } else {
                            Checks.throwIndexOverflow();
                            throw null;
                        }
                    }
                    edit.putInt("picPreURL_size", arrayList2.size());
                    // commit writes synchronously, so this branch returns only after the
                    // preferences are saved.
                    edit.commit();
                    return;
                }
                return;
            case 12:
                // Opens the store tab host with the splash intent's extras, if it has any, and
                // then closes the splash.
                ThemeStoreSplashActivity themeStoreSplashActivity = (ThemeStoreSplashActivity) this.target;
                int i7 = ThemeStoreSplashActivity.stateFlag;
                Intent intent = new Intent(themeStoreSplashActivity, KKStoreTabHostActivity.class);
                if (themeStoreSplashActivity.getIntent() != null && themeStoreSplashActivity.getIntent().getExtras() != null) {
                    Bundle extras = themeStoreSplashActivity.getIntent().getExtras();
                    extras.getClass();
                    intent.putExtras(extras);
                }
                // A failed launch is swallowed, and the splash still finishes.
                try {
                    themeStoreSplashActivity.startActivity(intent);
                } catch (Exception unused) {
                }
                // Zero animation resources switch off the transition for this switch and finish.
                themeStoreSplashActivity.overridePendingTransition(0, 0);
                themeStoreSplashActivity.finish();
                return;
            case 13:
                ((TimeChangeListener) this.target).onDateChange();
                return;
            case 14:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 15:
                ((StateUpdater) this.target).update(false);
                return;
            case 16:
                ((WallpaperChangeListener) this.target).onWallpaperChange();
                return;
            case 17:
                // Only item 0 is redrawn, and a holder with no adapter is skipped.
                RecyclerView.Adapter adapter = ((AdapterHolder) this.target).adapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(0);
                    return;
                }
                return;
            case 18:
                WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) this.target;
                // Visibility 4 is View.INVISIBLE, so the status view is hidden but keeps its
                // layout space while the refresh runs.
                widgetWeatherActivity.statusView.setVisibility(4);
                widgetWeatherActivity.refresh();
                return;
            case 19:
                WidgetsFullSheet.runDeferred((WidgetsFullSheet) this.target);
                return;
            case 20:
                ConnectionHolder connectionHolder = (ConnectionHolder) this.target;
                ((TaskExecutor) connectionHolder.executor).execute(new ViewAttachment(1, connectionHolder));
                return;
            // Cases 21 to 28 and the default each pass target to a single static method of a
            // library class chosen by kind.
            case 21:
                com.ironsource.bt.i((com.ironsource.ps) this.target);
                return;
            case 22:
                com.ironsource.bw.k((com.ironsource.bw) this.target);
                return;
            case 23:
                com.ironsource.ck.c((InitListener) this.target);
                return;
            case 24:
                com.ironsource.ct.g((com.ironsource.ts) this.target);
                return;
            case 25:
                com.ironsource.kw.e((com.ironsource.kw) this.target);
                return;
            case 26:
                com.ironsource.nd.b((com.ironsource.nd) this.target);
                return;
            case 27:
                com.ironsource.od.d((com.ironsource.od) this.target);
                return;
            case 28:
                com.ironsource.p6.d((com.ironsource.p6) this.target);
                return;
            default:
                com.ironsource.qd.i((com.ironsource.qd) this.target);
                return;
        }
    }
}
