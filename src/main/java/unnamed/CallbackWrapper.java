/*
 * Adapts one target object to many callback interfaces. Each instance pairs an integer kind with a
 * target, and most methods cast the target to the type they expect and forward to it. Methods
 * serving several uses switch on kind, so the kind given to the constructor must match the
 * callback the instance is registered as, or the cast in that method throws ClassCastException.
 * Some branches act on shared state held by the target, such as a Remote Config rollouts listener
 * set or an event database used inside a transaction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.preference.Preference;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.search.SearchView;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.galnerel.edit.studio.fragment.GlossyBottomSheetFragment;
import com.welrovan.theme.store.fragment.ThemeTabFragment;
import com.welrovan.theme.store.fragment.WallpaperTabFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import launcher.pie.launcher.setting.dock.DockBgSettingActivity;
import launcher.pie.launcher.setting.fragment.DesktopPreFragment;
import launcher.pie.launcher.setting.fragment.DockPreFragment;
import launcher.pie.launcher.setting.fragment.DrawerPreFragment;
import launcher.pie.launcher.welcomeguide.ThemeShapeSelectView$OnHideListener;

import org.json.JSONArray;
import org.json.JSONException;

public final class CallbackWrapper
        implements ImageCallback, ViewCommand, DoubleTransform, ComponentCreator, Continuation, PreferenceClickHandler, ResultHandler, SliderListener,
                   PreferenceChangeHandler, ThemeShapeSelectView$OnHideListener, ProviderHandler, OnSuccessListener, AccessibilityHelper, TransitionCallback,
                   TransactionBlock, InsetsListener, GameBrowserListener, com.ironsource.c0, com.ironsource.mediationsdk.p.c, com.ironsource.n6 {
    // Selects which behaviour the shared callback methods run
    public final int kind;
    /**
     * The object each callback acts on; its required type depends on the method called and, where
     * that method switches, on kind.
     */
    public final Object target;

    public CallbackWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The target must be a v5; the flag and the target pass unchanged to v5.b and its result is
     * returned.
     */
    @Override
    public com.ironsource.l6 a(boolean z) {
        return com.ironsource.v5.b((com.ironsource.v5) target, z);
    }

    /**
     * The view is ignored; the target must be a BottomSheetDragHandleView, and its own result is
     * returned.
     */
    @Override
    public boolean perform(View view) {
        int i = com.google.android.material.bottomsheet.BottomSheetDragHandleView.j;
        return ((com.google.android.material.bottomsheet.BottomSheetDragHandleView) target).c();
    }

    /**
     * Kind 8 hands the chosen image Uri to the edit-info activity; any other kind treats the
     * target as the video selector and obj as the picked Uri.
     */
    @Override
    public void onResult(Object obj){
        switch(kind) {
            case 8:
                com.welrovan.editlib.EditInfoActivity.onImageSelected((com.welrovan.editlib.EditInfoActivity) target, (Uri) obj);
                return;
            default:
                com.gallery.imageselector.VideoSelectorActivity selectorActivity = (com.gallery.imageselector.VideoSelectorActivity) target;
                Uri item = (Uri) obj;
                ArrayList selected = com.gallery.imageselector.VideoSelectorActivity.selectedList;
                // A picked video is handed back as the selector's own taps hand it back; a null
                // result only closes the selector activity.
                if(item != null) {
                    item.toString();
                    List<Uri> list = new ArrayList<>();
                    list.add(item);
                    // The pick goes back as RESULT_OK with the Uri as the intent's data, so the
                    // caller reads it with getData().
                    selectorActivity.setResult(android.app.Activity.RESULT_OK, new Intent().setData(item));
                    selectorActivity.finish();
                }
                else {
                    selectorActivity.finish();
                }
                return;
        }
    }

    @Override
    public void onReloadRequested() {
        int i = launcher.pie.H5game.ThirdH5GameBrowser.TYPE;
        ((launcher.pie.H5game.ThirdH5GameBrowser) target).reload();
    }

    /**
     * Registers the target as a rollouts listener on the firebase Remote Config instance, then
     * sends it the cached config once the cache task succeeds.
     */
    @Override
    public void handle(ValueProvider providedValue) {
        RolloutsListener listener = (RolloutsListener) target;
        CornerShape cornerShape = ((RemoteConfigStore) (RemoteConfigInterop) providedValue.get()).get("firebase").rollouts;
        ((Set<RolloutsListener>) cornerShape.listeners).add(listener);
        Task task = ((ConfigCache) cornerShape.cache).get();
        // The first notification waits for the cache task and runs on the rollouts executor, not
        // on the calling thread.
        task.addOnSuccessListener((Executor) cornerShape.executor, new SuccessCallback(cornerShape, task, listener, 5));
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    /**
     * Both kinds run their statements in one transaction; endTransaction in finally rolls
     * everything back unless setTransactionSuccessful was reached.
     */
    @Override
    public Object execute() {
        switch(kind) {
            case 21:
                EventStore store3 = (EventStore) target;
                // Cutoff for expired events, for example a clock time of 100000 ms and a maximum
                // age of 60000 ms give 40000, so rows stamped below 40000 are expired.
                long limit = store3.clock.getTime() - store3.config.maxEventAgeMs;
                SQLiteDatabase db = store3.getDatabase();
                db.beginTransaction();
                try {
                    String limitString = String.valueOf(limit);
                    String[] args = new String[]{limitString};
                    // Expired rows are counted per transport before deletion, so each backend's
                    // drop count is recorded with MESSAGE_TOO_OLD.
                    String query = "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ?" +
                                   " GROUP BY transport_name";
                    Cursor cursor = db.rawQuery(query, args);
                    try {
                        while (cursor.moveToNext()) {
                            int total = cursor.getInt(0);
                            String backend = cursor.getString(1);
                            store3.recordDropped(total, DropReason.MESSAGE_TOO_OLD, backend);
                        }
                    } finally {
                        cursor.close();
                    }
                    // The same cutoff argument is reused, so the rows counted above are the rows
                    // deleted; the number deleted is returned.
                    int batchDeleted = db.delete("events", "timestamp_ms < ?", args);
                    db.setTransactionSuccessful();
                    return batchDeleted;
                } finally {
                    db.endTransaction();
                }

            default:
                // Other kinds clear every dropped-event record and stamp the metrics upload time
                // with the current clock, returning null.
                EventStore store2 = (EventStore) ((StoreHolder) target).store;
                db = store2.getDatabase();
                db.beginTransaction();
                try {
                    String deleteEvents = "DELETE FROM log_event_dropped";
                    SQLiteStatement deleteStatement = db.compileStatement(deleteEvents);
                    deleteStatement.execute();
                    long updateTime = store2.clock.getTime();
                    String updateLastMetrics =
                            "UPDATE global_log_event_state SET last_metrics_upload_ms=" + updateTime;
                    db.compileStatement(updateLastMetrics)
                            .execute();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
        }
    }

    /**
     * Kind 2 applies the colour space's transfer function. Other kinds clamp the input to [min,
     * max] first, so with a range of 0 to 1 an input of 1.4 is evaluated at 1.0.
     */
    @Override
    public double apply(double d) {
        switch(kind) {
            case 2:
                return ColorSpaceUtils.applyTransfer((ColorSpace) target, d);
            default:
                ClampedTransfer spec = (ClampedTransfer)target;
                return spec.transferFunction.apply(RangeUtils.clamp(d, spec.min, spec.max));
        }
    }

    /**
     * The bitmap passes unchanged to the wrapped ImageCallback.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        ((ImageCallback) target).onBitmapLoaded(bitmap);
    }

    /**
     * State 3 and a dismissal already in progress are ignored; otherwise the controller is told
     * the view is hidden, but only when it has a listener.
     */
    public void onHideStateChanged(int newState) {
        VisibilityController controller = (VisibilityController) target;
        if (newState == 3 || controller.dismissing) {
            return;
        }
        if (controller.listener != null) {
            controller.notifyVisibility(false);
        }
    }

    /**
     * Kind 3 returns the stored target as a fixed instance and ignores the container; other kinds
     * return RemoteConfigRegistrar.a for the qualified type and container.
     */
    @Override
    public Object create(ServiceContainer c) {
        switch(kind) {
            case 3:
                return target;
            default:
                return RemoteConfigRegistrar.a((QualifiedType) target, c);
        }
    }

    /**
     * Maps each slider's raw value onto the glossy view; an unknown id changes nothing.
     */
    @Override
    public void onValueChanged(String sliderId, float sliderValue) {
        GlossyBottomSheetFragment pack = (GlossyBottomSheetFragment) target;
        switch (sliderId) {
            case "opacity":
                pack.getGlossyView().setOpacity(sliderValue);
                break;
            case "radius":
                // Radius is offset by 100 and scaled by 1/100: a slider value of 150 gives 0.5,
                // 100 gives 0 and 0 gives -1.
                pack.getGlossyView().setRadius((sliderValue-100)/100);
                break;
            case "angle":
                // Angle is centred on 180: a slider value of 270 becomes 90 and 0 becomes -180.
                pack.getGlossyView().setAngle(sliderValue-180);
                break;
        }

        pack.getGlossyView().getAngle();
        pack.getGlossyView().getRadius();
        pack.getGlossyView().getOpacity();
    }

    @NonNull
    @Override
    public WindowInsetsBox onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsBox insets) {
        SearchView.e((SearchView) target, insets);
        return insets;
    }

    /**
     * Both kinds move their fragment back to its first tab; kind 19 expects a ThemeTabFragment and
     * other kinds a WallpaperTabFragment.
     */
    @Override
    public void onComplete() {
        switch(kind) {
            case 19:
                ThemeTabFragment fragment2 = (ThemeTabFragment) target;
                fragment2.selectTab(0);
                break;
            default:
                WallpaperTabFragment fragment = (WallpaperTabFragment) target;
                fragment.selectTab(0);
                break;
        }
    }

    /**
     * Stores the new value as the stroke colour on the listener's style and refreshes the grid;
     * returning false tells the preference not to update its own stored value.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        ((StrokeColorAdapter)((StrokePreferenceBinder)target).adapter).listener.style.strokeColor = (Integer) newValue;
        GridData.refresh(((StrokeColorAdapter)((StrokePreferenceBinder)target).adapter).listener);
        return false;
    }

    /**
     * Every kind opens DockBgSettingActivity from its own fragment's activity; any exception while
     * starting it is printed, not thrown, and false leaves the click to default handling.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch(kind) {
            case 5:
                DesktopPreFragment fragment2 = (DesktopPreFragment) target;
                try {
                    Context context3 = fragment2.getActivity();
                    int dockBgSettingRequestCode = DockBgSettingActivity.REQUEST_CODE;
                    Intent intent2 = new Intent(context3, DockBgSettingActivity.class);
                    context3.startActivity(intent2);
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 6:
                DockPreFragment fragment1 = (DockPreFragment) target;
                try {
                    Context context2 = fragment1.getActivity();
                    int dockBgSettingRequestCode = DockBgSettingActivity.REQUEST_CODE;
                    Intent intent1 = new Intent(context2, DockBgSettingActivity.class);
                    context2.startActivity(intent1);
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                DrawerPreFragment fragment = (DrawerPreFragment) target;
                try {
                    Context context = fragment.getActivity();
                    int dockBgSettingRequestCode = DockBgSettingActivity.REQUEST_CODE;
                    Intent intent = new Intent(context, DockBgSettingActivity.class);
                    context.startActivity(intent);
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * The task's Boolean result and the manager go to RemoteConfigManager.b.
     */
    @Override
    public void onSuccess(Object obj) {
        RemoteConfigManager.b((RemoteConfigManager) target, (Boolean) obj);
    }

    /**
     * The search bar is focusable in touch mode only while touch exploration is enabled.
     */
    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        int i = com.google.android.material.search.SearchBar.m0;
        ((com.google.android.material.search.SearchBar) target).setFocusableInTouchMode(enabled);
    }

    /**
     * Kind 9 applies an activated config, kind 4 chains to the task returned by the target's call,
     * and other kinds release one count of the latch so a waiting thread can continue.
     */
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 9:
                RemoteConfigInstance config = (RemoteConfigInstance) target;
                boolean isSuccessful = false;
                // On success the fetched cache is reset to an already-completed empty task and its
                // storage is cleared before the activated container is applied.
                if (task.isSuccessful()) {
                    ConfigCache cache = config.fetchedConfigs;
                    // The cached task is swapped under the cache's lock, so a concurrent reader
                    // sees either the old task or the empty one.
                    synchronized (cache) {
                        cache.cachedTask = Tasks.forResult(null);
                    }
                    cache.storageClient.clear();
                    ConfigContainer container = (ConfigContainer) task.getResult();
                    if (container != null) {
                        JSONArray e = container.abtExperiments;
                        AbtTracker tracker = config.abtTracker;
                        if (tracker != null) {
                            // A JSON parse failure is logged and AbtException is ignored, so
                            // neither stops the rollouts update below.
                            try {
                                tracker.replaceAllExperiments(RemoteConfigInstance.toExperimentList(e));
                            } catch (JSONException ex) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", ex);
                            } catch (AbtException unused2) {
                            }

                        }
                        CornerShape cornerShape = config.rollouts;
                        try {
                            // Each listener is notified on the rollouts executor with the state
                            // built from the container; if building it throws
                            // RemoteConfigException, no listener is notified.
                            RolloutsState state = ((BillingCallbacks) cornerShape.stateFactory).toRolloutsState(container);
                            for (RolloutsListener listener : (Set<RolloutsListener>) cornerShape.listeners) {
                                ((Executor) cornerShape.executor).execute(new ListenerNotifier(listener, state, 0));
                            }

                        } catch (RemoteConfigException unused3) {

                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    // True is returned whenever the task succeeded, even if the container was null
                    // or a step above caught an error.
                    isSuccessful = true;
                }
                return isSuccessful;
            case 4:
                return (Task) ((TaskFactory) target).call();
            default:
                ((CountDownLatch) target).countDown();
                return null;
        }
    }

    /**
     * The target must be an l6; both arguments pass unchanged to l6.m.
     */
    @Override
    public com.ironsource.z a(com.ironsource.a0 a0Var, com.ironsource.g0 g0Var) {
        return com.ironsource.l6.m((com.ironsource.l6) target, a0Var, g0Var);
    }

    /**
     * The target must be an AppNameHolder; it and the event string go to ot.b.
     */
    @Override
    public void a(String event) {
        com.ironsource.ot.b((AppNameHolder) target, event);
    }
}
