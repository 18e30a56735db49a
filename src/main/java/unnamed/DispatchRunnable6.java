/*
 * Runs one small task per instance, picked by an integer kind fixed at construction, on a shared
 * target object that each branch casts to the type it expects. Most kinds forward to a single
 * method on the target. The larger branches recreate an activity through reflection on older API
 * levels, build an emoji typeface and metadata and report to a callback under a lock, and write an
 * icon mask choice to a content provider. Kind 25 parses the theme config JSON into a sorted list
 * of locally present themes and posts it back to the view. Any kind outside 0 to 28 runs the side
 * sheet settling logic.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.ComponentActivity;

import com.android.customization.model.mask.IconMaskOption;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.search.SearchView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.welrovan.theme.IconThemeBase;
import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.weather.widget.LiuDigtalClock;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;

import launcher.pie.launcher.AsyncInitializationManager;
import launcher.pie.launcher.BaseDraggingActivity;
import launcher.pie.launcher.LauncherAppWidgetHost;
import launcher.pie.launcher.allapps.AllAppsFastScrollHelper;
import launcher.pie.launcher.allapps.horizontal.AppsCustomizePagedView;
import launcher.pie.launcher.graphics.LauncherPreviewRenderer$PreviewContext;
import launcher.pie.launcher.graphics.PreviewSurfaceRenderer;
import launcher.pie.launcher.guidepage.GuideEnableNotificationAccessActivity;
import launcher.pie.launcher.liveEffect.AccelerateSensor;
import launcher.pie.launcher.liveEffect.LauncherLiveEffectManagerHelper;
import launcher.pie.launcher.liveEffect.particle.ParticleProgram;
import launcher.pie.launcher.widget.custom.CalendarClock3dWidgetView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nothing checks that kind and target fit together; a mismatched pair fails only when run casts
 * the target, with a ClassCastException.
 */
public final class DispatchRunnable6 implements Runnable {
    /**
     * Selects the branch in run: 0 to 28 each have a case, and every other value, negative ones
     * included, takes the default branch.
     */
    public final int kind;
    /**
     * Expected type depends on kind; for example kind 25 needs a MineThemeView and kind 21 an
     * ArrayList of badges.
     */
    public final Object target;

    public DispatchRunnable6(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads the config string, builds one ThemeInfo2 per entry of layer_themes and then of themes,
     * and keeps only entries whose theme directory already exists on disk. The result is sorted
     * and handed to the view. If the config is missing or unparsable, or no listed theme is
     * installed, nothing is posted.
     */
    private final void loadThemes() {
        MineThemeView view = (MineThemeView) this.target;
        int i;
        int u = MineThemeView.sState;
        ArrayList themeList = new ArrayList();
        JSONObject jsonConfig = null;
        // Any exception from fetching or parsing the config leaves jsonConfig null, so the whole
        // parse is skipped and the method returns without posting.
        try {
            String cfg = ThemeConfigService.getConfig();
            jsonConfig = new JSONObject(cfg);
        } catch (Exception e) {}

        if (jsonConfig != null) {
            // Layer themes, then regular themes
            try {
                // Process layer themes
                JSONArray layoutThemes = jsonConfig.optJSONArray("layer_themes");
                // A missing or empty layer_themes array skips this loop only; the regular themes
                // below are still read.
                if (layoutThemes != null && layoutThemes.length() > 0) {
                    for (i = 0; i < layoutThemes.length(); i++) {
                        JSONObject t = layoutThemes.optJSONObject(i);
                        ThemeInfo2 themeInfo = new ThemeInfo2();
                        // Alias of the list held by themeInfo, so adding to it fills the theme's
                        // 9:19 previews directly.
                        ArrayList previews919 = themeInfo.previews919;
                        themeInfo.name = t.optString("theme_name");
                        themeInfo.basePath = BitmapUtils.baseDir;
                        themeInfo.id = t.optInt("theme_id");
                        themeInfo.onlineLikeNum = t.optInt("theme_like");
                        themeInfo.previews.clear();
                        // Previews
                        JSONArray p8 = t.optJSONArray("theme_preview");
                        if (p8 != null) {
                            for (int j = 0; j < p8.length(); j++) {
                                // getString throws on a null entry, which ends the whole parse at
                                // the outer catch; the 9:19 loop below uses optString, which
                                // returns a default instead of throwing.
                                String path = p8.getString(j);
                                int index1 = IconThemeBase.value;
                                String enc = Uri.encode(path, "-![.:/,%?&=]");
                                themeInfo.previews.add(enc);
                            }
                        }
                        // 9:19 previews
                        JSONArray p919 = t.optJSONArray("theme_preview_9-19");
                        if (p919 != null) {
                            previews919.clear();
                            for (int j = 0; j < p919.length(); j++) {
                                String path = p919.optString(j);
                                int index2 = IconThemeBase.value;
                                previews919.add(Uri.encode(path, "-![.:/,%?&=]"));
                            }
                        }
                        // Choose thumbnail
                        AppLogger.logger.debug("测试");
                        themeInfo.previews.size();
                        Logger3.trace();
                        // Thumbnail rule for layer themes: the first 9:19 preview wins; otherwise
                        // with more than two ordinary previews the second is used, and with one or
                        // two the first. For example 3 previews pick index 1 and 2 previews pick
                        // index 0. With no previews previewUrl is left unset.
                        if (CollectionUtils2.isNotEmpty(previews919)) {
                            themeInfo.previewUrl = (String)previews919.get(0);
                        } else if (themeInfo.previews != null) {
                            if (themeInfo.previews.size() > 2) {
                                themeInfo.previewUrl = (String)themeInfo.previews.get(1);
                            } else if (!themeInfo.previews.isEmpty()) {
                                themeInfo.previewUrl = (String)themeInfo.previews.get(0);
                            }
                        }
                        // Category & localpath
                        themeInfo.categories.clear();
                        JSONArray cats = t.optJSONArray("category_name");
                        if (cats != null) {
                            for (int j = 0; j < cats.length(); j++) {
                                themeInfo.categories.add(cats.optString(j));
                            }
                        }
                        if (CollectionUtils2.isNotEmpty(themeInfo.categories)) {
                            themeInfo.category = (String)themeInfo.categories.get(0);
                        }
                        String zip = t.optString("zip_url");
                        int index3 = IconThemeBase.value;
                        String encodedZip = Uri.encode(zip, "-![.:/,%?&=]");
                        themeInfo.downloadUrl = encodedZip;
                        themeInfo.zipAvailable = true;
                        themeInfo.packageName = "com.welrovan.theme." + themeInfo.name;
                        // Marks the entry as applied when its derived package name equals the
                        // view's current theme package; TextUtils.equals also treats two nulls as
                        // equal.
                        themeInfo.applied = TextUtils.equals(themeInfo.packageName, view.currentThemePkg);
                        // Stripping the prefix again leaves just theme_name, so the theme
                        // directory is basePath plus the name. For example, "Ocean" becomes
                        // "com.welrovan.theme.Ocean" and the directory basePath + "Ocean".
                        String localDir = themeInfo.packageName.substring("com.welrovan.theme.".length());
                        File locdir = new File(themeInfo.basePath + localDir);
                        // Only themes with an existing directory are listed, each carrying the
                        // directory's modification time.
                        if (locdir.exists()) {
                            themeInfo.lastModified = locdir.lastModified();
                            themeList.add(themeInfo);
                        } else {
                            try {
                                // fallback to sdcard/.ThemePlay/
                                themeInfo.basePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ThemePlay/";
                                File f2 = new File(themeInfo.basePath + localDir);
                                if (f2.exists()) {
                                    themeInfo.lastModified = f2.lastModified();
                                    themeList.add(themeInfo);
                                }
                            } catch (Exception e2) {}
                        }
                    }
                }

                // Regular themes
                JSONArray normalThemes = jsonConfig.optJSONArray("themes");
                if (normalThemes != null) {
                    for (i = 0; i < normalThemes.length(); i++) {
                        JSONObject t = normalThemes.optJSONObject(i);
                        ThemeInfo2 themeInfo = new ThemeInfo2();
                        ArrayList previews919 = themeInfo.previews919;
                        // A missing theme_version counts as 1; for example version 2 is kept and
                        // version 3 skipped.
                        int version = t.optInt("theme_version", 1);
                        String minVer = ThemeConfigService.sMinVersion;
                        if (version > 2) continue;
                        themeInfo.name = t.optString("theme_name");
                        themeInfo.basePath = BitmapUtils.baseDir;
                        themeInfo.id = t.optInt("theme_id");
                        themeInfo.onlineLikeNum = t.optInt("theme_like");
                        themeInfo.previews.clear();
                        // Previews
                        JSONArray p8 = t.optJSONArray("theme_preview");
                        if (p8 != null) {
                            for (int j = 0; j < p8.length(); j++) {
                                String path = p8.getString(j);
                                int index1 = IconThemeBase.value;
                                String enc = Uri.encode(path, "-![.:/,%?&=]");
                                themeInfo.previews.add(enc);
                            }
                        }
                        // 9:19 previews
                        JSONArray p919 = t.optJSONArray("theme_preview_9-19");
                        if (p919 != null) {
                            for (int j = 0; j < p919.length(); j++) {
                                String path = p919.optString(j);
                                int index2 = IconThemeBase.value;
                                previews919.add(Uri.encode(path, "-![.:/,%?&=]"));
                            }
                        }
                        // Thumbnail
                        if (CollectionUtils2.isNotEmpty(previews919)) {
                            themeInfo.previewUrl = (String)previews919.get(0);
                        } else if (CollectionUtils2.isNotEmpty(themeInfo.previews)) {
                            themeInfo.previewUrl = (String)themeInfo.previews.get(0);
                        }
                        // Category & localpath
                        themeInfo.categories.clear();
                        JSONArray cats = t.optJSONArray("category_name");
                        if (cats != null) {
                            for (int j = 0; j < cats.length(); j++) {
                                themeInfo.categories.add(cats.optString(j));
                            }
                        }
                        if (CollectionUtils2.isNotEmpty(themeInfo.categories)) {
                            themeInfo.category = (String)themeInfo.categories.get(0);
                        }
                        String zip = t.optString("zip_url");
                        int index3 = IconThemeBase.value;
                        String encodedZip = Uri.encode(zip, "-![.:/,%?&=]");
                        themeInfo.downloadUrl = encodedZip;
                        themeInfo.zipAvailable = true;
                        themeInfo.packageName = "com.welrovan.theme." + themeInfo.name;
                        themeInfo.applied = TextUtils.equals(themeInfo.packageName, view.currentThemePkg);
                        String localDir = themeInfo.packageName.substring("com.welrovan.theme.".length());
                        File locdir = new File(themeInfo.basePath + localDir);
                        if (locdir.exists()) {
                            themeInfo.lastModified = locdir.lastModified();
                            themeList.add(themeInfo);
                        } else {
                            try {
                                // fallback to sdcard/.ThemePlay/
                                themeInfo.basePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ThemePlay/";
                                File f2 = new File(themeInfo.basePath + localDir);
                                if (f2.exists()) {
                                    themeInfo.lastModified = f2.lastModified();
                                    themeList.add(themeInfo);
                                }
                            } catch (Exception e2) {}
                        }
                    }
                }
                // One combined sort over both groups, so layer themes need not stay ahead of
                // regular ones; the order is whatever SortComparator(7) defines.
                Collections.sort(themeList, new SortComparator(7));
            } catch (Exception ex0) {
                ex0.printStackTrace();
            }
        }
        // Prepare for update UI
        if (CollectionUtils2.isNotEmpty(themeList)) {
            synchronized (view.mLock) {
                view.post(new DispatchRunnable2(26, view, themeList));
            }
        }
    }

    @Override
    public final void run() {
        // Each case casts target to the type its kind expects and returns, so exactly one branch
        // runs per call.
        switch (kind) {
            case 0:
                AccelerateSensor.unregisterSensorListener((AccelerateSensor)this.target);
                return;

            // A finishing activity is left alone. On API 28 and later the platform recreate is
            // used directly; below that the reflective fields and methods cached in
            // RecreateReflection are tried first.
            case 1: {
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    Handler inst = RecreateReflection.mainHandler;
                    Method declaredMethod = RecreateReflection.relaunchMethod;
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate();
                        return;
                    }
                    // On API 26-27 the relaunch method is required
                    boolean canRelaunch = (Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) || declaredMethod != null;
                    if (canRelaunch && (RecreateReflection.stopMethod != null || RecreateReflection.legacyStopMethod != null)) {
                        try {
                            // Window token and main thread object are read reflectively; if either
                            // is null the code falls through to the plain recreate at the end.
                            Object token = RecreateReflection.tokenField.get(activity);
                            if (token != null) {
                                Object activityThread = RecreateReflection.mainThreadField.get(activity);
                                if (activityThread != null) {
                                    Application app = activity.getApplication();
                                    // The lifecycle callbacks are registered and the LoadTask
                                    // carrying the token is queued on the main handler before
                                    // recreation starts.
                                    RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                    app.registerActivityLifecycleCallbacks(callbacks);
                                    inst.post(new LoadTask(0, callbacks, token));
                                    boolean fickle = false;
                                    if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) fickle = true;
                                    try {
                                        if (fickle) {
                                            // Nine arguments passed reflectively on API 26 and 27;
                                            // if invoke fails for any reason, the catch below
                                            // sends control on to the plain recreate.
                                            Object[] hack = new Object[]{
                                                token, null, null, 0, Boolean.FALSE,
                                                null, null, Boolean.FALSE, Boolean.FALSE
                                            };
                                            declaredMethod.invoke(activityThread, hack);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // In finally, so the PostedTask with the application and
                                        // callbacks is queued even when invoke or recreate throws.
                                        inst.post(new PostedTask(1, app, callbacks));
                                    }
                                    return;
                                }
                            }
                        } catch (Throwable e) {
                            // fall through to recreate()
                        }
                    }
                    // Reached when a prerequisite is missing, a reflected value is null, or the
                    // reflective path threw.
                    activity.recreate();
                }
                break;
            }
            case 2:
                AllAppsFastScrollHelper.onFrame((AllAppsFastScrollHelper)this.target);
                return;

            case 3: {
                yt1 fn = (yt1) this.target;
                fn.invoke();
                return;
            }
            case 4: {
                AppsCustomizePagedView view = (AppsCustomizePagedView) this.target;
                // UNREAD_CHECK is not used; the branch only filters the apps of the view.
                int UNREAD_CHECK = AppsCustomizePagedView.ALLAPPS_PAGE_COUNTY;
                view.filterApps();
                return;
            }
            case 5:
                AsyncInitializationManager.runInitialization((AsyncInitializationManager)this.target);
                return;

            case 6: {
                BaseDraggingActivity activity = (BaseDraggingActivity) this.target;
                int TRANSLUCENT = BaseDraggingActivity.sTranslucent;
                // UI is reapplied only when updateIsSeascape returns true, so a rotation that
                // leaves the seascape state unchanged does no work.
                if (activity.mDeviceProfile.updateIsSeascape(activity.getWindowManager())) {
                    activity.reapplyUi();
                }
                return;
            }
            case 7:
                CalendarClock3dWidgetView.loadCachedClockIntent((CalendarClock3dWidgetView)this.target);
                return;

            case 8:
                ((CarouselLayoutManager)this.target).u();
                return;

            case 9: {
                DeferredAction item = (DeferredAction) this.target;
                item.execute();
                return;
            }
            case 10: {
                AccessibilityVirtualHelper helper = (AccessibilityVirtualHelper) this.target;
                com.android.customization.model.color.ColorOptionsController model =
                        (com.android.customization.model.color.ColorOptionsController) helper.host;
                com.android.customization.model.color.ColorOptionsController.a(model);
                // The field is cleared before the call, so running this branch again skips the
                // call until the field is set true again.
                if (model.I) {
                    model.I = false;
                    model.g(model.o,
                            new TaskHolder(7, helper));
                }
                return;
            }
            case 11: {
                FullyDrawnWaiter waiter = (FullyDrawnWaiter) this.target;
                // pendingAction is cleared only after it returns, so an action that throws stays
                // pending.
                Runnable action = waiter.pendingAction;
                if (action != null) {
                    action.run();
                    waiter.pendingAction = null;
                }
                return;
            }
            case 12: {
                ComponentActivity activity = (ComponentActivity) this.target;
                // onBackPressed may throw after state has been saved or while the fragment host is
                // gone; only those two exceptions, matched by message text through hd2.i, are
                // swallowed, and every other exception propagates.
                try {
                    activity.onBackPressed();
                } catch (IllegalStateException e) {
                    String msg = e.getMessage();
                    if (!hd2.i(msg, "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e2) {
                    String msg = e2.getMessage();
                    if (!hd2.i(msg, "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                }
                return;
            }
            case 13: {
                AppNameHolder h = (AppNameHolder) this.target;
                yt1 cb = (yt1)h.value;
                // The stored callback may be null, in which case nothing runs.
                if (cb != null) cb.invoke();
                return;
            }
            case 14: {
                androidx.fragment.app.h bt = (androidx.fragment.app.h) this.target;
                // Level 2 is Log.VERBOSE, so the completion message appears only with verbose
                // fragment logging enabled.
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                for (OperationRecord op : (ArrayList<OperationRecord>) bt.c) {
                    op.operation.c(bt);
                }
                return;
            }
            case 15: {
                EmojiFontLoader repo  = (EmojiFontLoader) this.target;
                // Returns early when no load callback is registered, so no font is fetched for a
                // load nobody waits on.
                synchronized (repo.lock) {
                    if (repo.loadCallback == null) return;
                }
                try {
                    FontEntry f = repo.fetchFont();
                    int result = f.resultCode;
                    if (result == 2) {
                        synchronized (repo.lock) {
                            // nothing
                        }
                    }
                    // Any result code other than 0 becomes an exception, which the outer catch
                    // reports through onFailed.
                    if (result != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + result + ")");
                    }
                    SourceType dh = null;
                    try {
                        int AM_VERBOSE = TraceFlags.level;
                        // Outer trace section, closed by the finally further down; the metadata
                        // step opens and closes its own nested section.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        LegacySchemaBuilder helper = repo.helper;
                        Context context = repo.context;
                        helper.getClass();
                        FontEntry[] fonts = new FontEntry[]{f};
                        ToastHelper impl = TypefaceFactory.instance;
                        CollectionUtils2.traceSection("TypefaceCompat.createFromFontInfo");
                        Typeface tf;
                        try {
                            tf = TypefaceFactory.instance.createTypeface(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        // map the font file
                        MappedByteBuffer buffer = ToastHelper2.mapFontFile(repo.context, f.uri);
                        // A missing mapped file or a failed typeface are both reported as one
                        // failure through onFailed.
                        if (buffer == null || tf == null) {
                            throw new RuntimeException("Unable to open file.");
                        }

                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            dh = new SourceType(tf, ToastHelper.readMetadata(buffer));
                        } finally {
                            int AM_VERBOSE0 = TraceFlags.level;
                            Trace.endSection();
                        }
                    } finally {
                        int AM_VERBOSE1 = TraceFlags.level;
                        Trace.endSection();
                    }
                    // The callback is checked again under the lock because it may have been
                    // cleared while the font was loading.
                    synchronized (repo.lock) {
                        if (repo.loadCallback != null) {
                            repo.loadCallback.onLoaded(dh);
                        }
                    }
                    // cleanUp runs on the success path here and on the failure path in the catch
                    // below.
                    repo.cleanUp();
                } catch (Throwable er) {
                    synchronized (repo.lock) {
                        if (repo.loadCallback != null) {
                            repo.loadCallback.onFailed(er);
                        }
                    }
                    repo.cleanUp();
                }
                return;
            }
            case 16:
                for (FragmentListener c : (ArrayList<FragmentListener>) ((androidx.fragment.app.FragmentManager)this.target).n) {
                    c.getClass();
                }
                return;

            case 17:
                ((PreviewSurfaceRenderer)this.target).destroy();
                return;

            case 18:
                GuideEnableNotificationAccessActivity.checkNotificationAccess((GuideEnableNotificationAccessActivity)this.target);
                return;

            case 19: {
                IconPickerFragment fragment1 = (IconPickerFragment) this.target;
                IconMaskController controller = fragment1.controller;
                // Only the first option is saved; an empty options list throws
                // IndexOutOfBoundsException.
                IconMaskOption opt = (IconMaskOption) fragment1.options.get(0);
                MultiRoleHost resultCb = new MultiRoleHost(19, fragment1);
                IconMaskProvider provider = controller.provider;
                String name = opt.iconMaskName;
                float mScale = opt.scale;
                float offX = opt.offsetX;
                float offY = opt.offsetY;
                ContentValues values = new ContentValues();
                // The mask settings travel as one JSON string in the name column; for example mask
                // "round" with scale 0.5 and zero offsets gives
                // {"mask_name":"round","mask_scale":0.5,"mask_offsetX":0,"mask_offsetY":0}.
                JSONObject jobj = new JSONObject();
                try {
                    jobj.put("mask_name", name);
                    jobj.put("mask_scale", mScale);
                    jobj.put("mask_offsetX", offX);
                    jobj.put("mask_offsetY", offY);
                } catch (JSONException e) {
                    TypeSwitchHelper.throwRuntimeException(e);
                    break;
                }
                values.put("name", jobj.toString());
                int rows = provider.context.getContentResolver().update(provider.uris.uriFor("icon_mask_name"), values, null, null);
                // The success callback runs only when exactly one row was updated; zero or several
                // rows produce no callback.
                if (rows == 1) {
                    resultCb.onSuccess();
                }
                return;
            }
            case 20:
                ((ErrorCallback)this.target).onSuccess();
                return;

            case 21: {
                ArrayList badges = (ArrayList) this.target;
                // The badge list is passed as it is to the shared handler.
                AppInfo2.sInstance.handler.updateBadges(badges);
                return;
            }
            case 22:
                LauncherAppWidgetHost.onProvidersChanged((LauncherAppWidgetHost)this.target);
                return;

            case 23:
                LauncherLiveEffectManagerHelper.applyLiveEffect((LauncherLiveEffectManagerHelper)this.target);
                return;

            case 24:
                LiuDigtalClock.updateTime((LiuDigtalClock)this.target);
                return;

            case 25:
                // Runs loadThemes on whichever thread calls run; it reads files and parses JSON
                // before posting to the view.
                loadThemes();
                return;

            case 26:
                ParticleProgram.clickEffectButton((ParticleProgram)this.target);
                return;

            case 27:
                ((LauncherPreviewRenderer$PreviewContext)this.target).onDestroy();
                return;

            case 28:
                ((SearchView)this.target).i();
                return;

            default:
                SettleTracker callback = (SettleTracker) this.target;
                // posted is cleared first, so the callback may be posted again while it runs.
                callback.posted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) callback.behavior;
                DragHelper vl = behavior.i;
                // While the drag helper is still settling, continueSettling runs again for the
                // same target state; otherwise x is called with the target state only when h
                // equals 2.
                if (vl == null || !vl.isSettling()) {
                    if (behavior.h == 2) {
                        behavior.x(callback.targetState);
                    }
                } else {
                    callback.continueSettling(callback.targetState);
                }
                return;
        }
    }
}
