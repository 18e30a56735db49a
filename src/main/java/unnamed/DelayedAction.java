/*
 * Runs one of many unrelated deferred steps from a single Runnable type. The constructor stores an
 * integer kind and a target object. run() switches on kind, casts target to the type that case
 * expects and performs that step: committing a preference removal, rebuilding a toolbar menu,
 * animating a switch, scanning installed theme packages, failing a future on timeout, or recording
 * that the app went to the background. kind is fixed at construction, but target stays writable,
 * and the timeout case clears it so a later run does nothing. If target does not match its kind,
 * run() throws a ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.slice.widget.SliceView;

import com.google.android.gms.internal.measurement.zzrn;
import com.google.android.gms.internal.play_billing.zzcu;
import com.google.android.gms.internal.play_billing.zzdk;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhz;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zznf;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zzoc;
import com.google.android.gms.measurement.internal.zzpp;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.ListenableFuture;
import launcher.pie.launcher.views.RippleView;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.welrovan.theme.store.WallpaperLocalView;
import com.material.widget.Switch;
import com.evmeria.LiveWallpaperService;
import com.evmeria.store.Wallpaper3dPreview;
import com.evmeria.store.wallpaper3dStoreMain;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherLocation;
import com.weather.widget.WeatherParser;
import com.weather.widget.WidgetWeatherActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import launcher.pie.launcher.R;

public final class DelayedAction implements Runnable {
    /**
     * Selects the branch in run() and toString(). Values 0 to 26 each have their own case, and any
     * other value falls to the default branch, which treats target as the measurement app object.
     */
    public final int kind;
    /**
     * Left non-final because kind 21 sets it to null once it has claimed the delegate, so a second
     * run of that action stops at the null check.
     */
    public Object target;

    /**
     * Builds a kind-22 action, which calls onTimeout on the job's owner when run.
     */
    public DelayedAction(ScheduledJob task, boolean disableTimers) {
        this.kind = 22;
        this.target = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((SharedPreferences.Editor) target).remove("pref_override_icon_shape").commit();
                return;
            case 1:
                ((ServiceController) target).stop();
                return;
            case 2:
                ((RippleView) target).invalidate();
                return;
            case 3: {
                RefreshClient client = (RefreshClient) target;
                boolean hasObservers = client.observerCount > 0;
                // compareAndSet is evaluated before the observer test, so the flag becomes true
                // even with no observers. Only the run that flips it from false schedules
                // refreshRunnable, and later runs skip until the flag is cleared again.
                if (client.refreshScheduled.compareAndSet(false, true) && hasObservers) {
                    boolean useTransaction = client.useTransactionExecutor;
                    ExecutorDatabase database = client.database;
                    (useTransaction ? database.getTransactionExecutor() : database.getQueryExecutor()).execute(client.refreshRunnable);
                }
                return;
            }
            case 4: {
                DeferredLayoutView view = (DeferredLayoutView) target;
                view.applyPendingUpdate();
                // The flag is cleared only after the pending update has been applied.
                view.updatePosted = false;
                return;
            }
            case 5:
                ((SearchView) target).s();
                return;
            case 6:
                ((Runnable) target).run();
                return;
            case 7: {
                SliceView sliceView = (SliceView) target;
                // The listener fires only when the view's flag is set and a listener is present.
                // The other flag is set before the callback runs, and haptic constant 0 is the
                // long-press feedback.
                if (sliceView.A) {
                    View.OnLongClickListener onLongClickListener = sliceView.c;
                    if (onLongClickListener != null) {
                        sliceView.B = true;
                        onLongClickListener.onLongClick(sliceView);
                        sliceView.performHapticFeedback(0);
                    }
                }
                return;
            }
            case 8: {
                Switch switchR = (Switch) target;
                int i2 = Switch.I;
                // The fraction is the uptime minus the stored time, divided by the stored span,
                // and capped at 1. For example, a difference of 80 over a span of 160 gives 0.5,
                // which the interpolator then reshapes.
                float min = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - switchR.w)) / switchR.x);
                float interpolation = switchR.p.getInterpolation(min);
                boolean checked = switchR.r;
                float start = switchR.y;
                // When unchecked, the position shrinks from start toward 0 as interpolation rises.
                // For example, start 0.8 and interpolation 0.25 give 0.75 × 0.8 = 0.6. When
                // checked, the value comes from MathHelper.scaleAdd.
                switchR.n = checked ? MathHelper.scaleAdd(1.0f, interpolation, start, interpolation) : (1.0f - interpolation) * start;
                // The fraction can equal 1.0 only because of the cap above, so this branch runs on
                // the first frame at or after the end of the span.
                if (min == 1.0f) {
                    switchR.e();
                }
                if (switchR.d) {
                    // The same runnable is reposted about 16 ms later, roughly one frame at 60 Hz.
                    // A view that is not attached has no handler, so e() is called instead of
                    // scheduling another frame.
                    if (switchR.getHandler() != null) {
                        switchR.getHandler().postAtTime(switchR.H, SystemClock.uptimeMillis() + 16L);
                    } else {
                        switchR.e();
                    }
                }
                switchR.invalidate();
                return;
            }
            case 9: {
                View editText = ((TextInputLayout) target).c.g;
                editText.performClick();
                // After the synthetic click, jumpDrawablesToCurrentState skips any drawable state
                // animation, so the view shows its final state at once.
                editText.jumpDrawablesToCurrentState();
                return;
            }
            case 10:
                ((ThemeApplyActivity) ((ThemeApplyListener) target).target).finishApply();
                return;
            case 11: {
                ThemeEachCategoryActivity activity = (ThemeEachCategoryActivity) target;
                int retries = ThemeEachCategoryActivity.retryCount;
                Dialog loadingDialog = activity.progressDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ArrayList themes = activity.themes;
                // A null list shows nothing. Only a list that exists and is empty triggers the
                // timeout toast, after the dialog is dismissed.
                if (themes != null && themes.size() <= 0) {
                    ToastHelper2.makeText(activity, "Time out, please check later", 0).show();
                }
                return;
            }
            case 12:
                ((Toolbar) target).v();
                return;
            case 13: {
                ToolbarActionBarHelper actionBar = (ToolbarActionBarHelper) target;
                Window.Callback callback = actionBar.windowCallback;
                Menu menu = actionBar.getMenu();
                ItemsChangedMenu itemsMenu = menu instanceof ItemsChangedMenu ? (ItemsChangedMenu) menu : null;
                if (itemsMenu != null) {
                    // Item-change dispatch is paused while the menu is cleared and rebuilt. The
                    // finally block resumes it even if a window callback throws.
                    itemsMenu.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // If onCreatePanelMenu returns false, onPreparePanel is skipped by
                    // short-circuit. If either returns false, the menu is cleared again, so no
                    // partly built items remain.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (itemsMenu != null) {
                        itemsMenu.startDispatchingItemsChanged();
                    }
                }
                return;
            }
            case 14: {
                Wallpaper3dPreview preview = (Wallpaper3dPreview) ((ClickDispatcher) target).target;
                // The flag is set before the system wallpaper picker is launched.
                preview.settingWallpaper = true;
                Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                Context context = preview.context;
                preview.startActivity(intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                        new ComponentName(context, LiveWallpaperService.class)).addFlags(268435456));
                return;
            }
            case 15:
                ((Wallpaper3dPreview) target).progressView.setVisibility(View.GONE);
                return;
            case 16: {
                WallpaperLocalView localView = (WallpaperLocalView) target;
                Context context = localView.context;
                ArrayList themes = localView.themes;
                // The list is cleared or created here, so repeated runs rebuild it instead of
                // adding duplicates.
                if (themes != null) {
                    themes.clear();
                } else {
                    localView.themes = new ArrayList<>();
                }
                try {
                    // Five launcher theme queries all feed addThemes: three by action, and two by
                    // MAIN plus a category. An exception or OutOfMemoryError stops the remaining
                    // queries, but the copy loop below still runs over whatever was gathered.
                    PackageManager packageManager = context.getPackageManager();
                    localView.addThemes(packageManager,
                            packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
                    localView.addThemes(packageManager,
                            packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
                    localView.addThemes(packageManager,
                            packageManager.queryIntentActivities(new Intent("com.oplus.launcher.themes"), 0));
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("com.fede.launcher.THEME_ICONPACK");
                    localView.addThemes(packageManager, packageManager.queryIntentActivities(intent, 0));
                    Intent intent2 = new Intent("android.intent.action.MAIN");
                    intent2.addCategory("com.anddoes.launcher.THEME");
                    localView.addThemes(packageManager, packageManager.queryIntentActivities(intent2, 0));
                } catch (Exception | OutOfMemoryError e) {
                }
                // Copy each theme's bundled wallpaper drawable to its target file
                for (ThemeWallpaperInfo info : (ArrayList<ThemeWallpaperInfo>) localView.themes) {
                    InputStream input = null;
                    BufferedOutputStream output = null;
                    FileOutputStream fileOutput = null;
                    try {
                        // Each theme's resources are read through a context created for its
                        // package.
                        Resources resources = context.createPackageContext(info.packageName, 2).getResources();
                        // The wallpaper is named indirectly: a string resource called
                        // theme_wallpaper holds the drawable's name, which is then looked up.
                        // getIdentifier returns 0 when a name is missing, so either failed lookup
                        // skips the theme.
                        int identifier = resources.getIdentifier("theme_wallpaper", "string", info.packageName);
                        if (identifier <= 0) {
                            continue;
                        }
                        int drawableId = resources.getIdentifier(resources.getString(identifier), "drawable",
                                info.packageName);
                        if (drawableId <= 0) {
                            continue;
                        }
                        input = resources.openRawResource(drawableId);
                        fileOutput = new FileOutputStream(new File(info.wallpaperPath));
                        output = new BufferedOutputStream(fileOutput);
                        // Bytes are copied one read() at a time. The first loop runs while at
                        // least 1024 bytes report as available, and the second continues until
                        // read returns -1, so it finishes whatever the first left.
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
                        // These closes run for every theme, including after continue or an
                        // exception, so each helper must accept streams that are still null.
                        IoUtils.closeInput(input);
                        IoUtils.closeOutput(output);
                        IoUtils.closeOutput(fileOutput);
                    }
                }
                return;
            }
            case 17: {
                WidgetWeatherActivity widgetWeatherActivity2 = (WidgetWeatherActivity) target;
                try {
                    SharedPreferences sharedPreferences2 = widgetWeatherActivity2.preferences;
                    String str3 = null;
                    try {
                        str3 = sharedPreferences2.getString("last_weather_forecast", null);
                    } catch (ClassCastException e) {
                        sharedPreferences2.edit().remove("last_weather_forecast").commit();
                    }
                    WeatherData b2 = WeatherParser.parse(str3);
                    // The saved city and country replace the parsed ones only when a forecast was
                    // parsed and the saved city is non-empty.
                    if (b2 != null && !TextUtils.isEmpty(widgetWeatherActivity2.location.city)) {
                        WeatherLocation location = widgetWeatherActivity2.location;
                        b2.city = location.city;
                        b2.country = location.country;
                    }
                    Message obtain2 = Message.obtain();
                    obtain2.what = 105;
                    obtain2.obj = b2;
                    // Message 105 is sent even when the parsed forecast is null, so the handler
                    // receives a message either way.
                    widgetWeatherActivity2.handler.sendMessage(obtain2);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return;
            }
            case 18: {
                // Same steps as kind 17, reached through the callback's activity.
                WidgetWeatherActivity widgetWeatherActivity = ((WeatherRefreshCallback) target).activity;
                try {
                    SharedPreferences sharedPreferences = widgetWeatherActivity.preferences;
                    String str2 = null;
                    try {
                        str2 = sharedPreferences.getString("last_weather_forecast", null);
                    } catch (ClassCastException e) {
                        sharedPreferences.edit().remove("last_weather_forecast").commit();
                    }
                    WeatherData b = WeatherParser.parse(str2);
                    if (b != null && !TextUtils.isEmpty(widgetWeatherActivity.location.city)) {
                        WeatherLocation location = widgetWeatherActivity.location;
                        b.city = location.city;
                        b.country = location.country;
                    }
                    Message obtain = Message.obtain();
                    obtain.what = 105;
                    obtain.obj = b;
                    widgetWeatherActivity.handler.sendMessage(obtain);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            }
            case 19: {
                wallpaper3dStoreMain wallpaper3dstoremain = (wallpaper3dStoreMain) ((DispatchRunnable4) target).target;
                AsyncTask loadTask = wallpaper3dstoremain.loadTask;
                // The load task is cancelled with interruption only if it is running and not
                // already cancelled.
                if (loadTask != null && !loadTask.isCancelled()
                        && wallpaper3dstoremain.loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                    wallpaper3dstoremain.loadTask.cancel(true);
                }
                LoadingDialogHolder dialogHolder = wallpaper3dstoremain.loadingDialog;
                if (dialogHolder != null) {
                    Dialog dialog = (DialogHolder2) dialogHolder.dialog;
                    // The loading dialog is dismissed only while it is showing.
                    if (dialog != null && dialog.isShowing()) {
                        wallpaper3dStoreMain.dismissLoading(wallpaper3dstoremain);
                    }
                }
                // Duration 1 is Toast.LENGTH_LONG.
                Toast makeText = Toast.makeText(wallpaper3dstoremain, R.string.network_fail, 1);
                int sdk = Build.VERSION.SDK_INT;
                // Only on API levels 24 and 25 does the toast pass through
                // ViewHelpers.fixToastHandler before it is shown.
                if (sdk == 24 || sdk == 25) {
                    ViewHelpers.fixToastHandler(makeText);
                }
                makeText.show();
                return;
            }
            case 20: {
                EventsDatabaseHelper helper = (EventsDatabaseHelper) target;
                try {
                    SQLiteDatabase database = helper.getDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("elapsed_time", Long.valueOf(0L));
                    // The null where clause matches every row, so all raw events get elapsed_time
                    // 0.
                    database.update("raw_events", contentValues, (String) null, (String[]) null);
                } catch (SQLiteException e) {
                    // An SQLiteException is reported through the app object with a message instead
                    // of being rethrown.
                    zzgu f = ((zzic) helper.app).f;
                    zzic.m(f);
                    f.g.b(e, "Failed to remove elapsed times from raw events table");
                }
                return;
            }
            case 21: {
                // Fired when the timeout elapses or the delegate completes
                TimeoutFutureTask task = (TimeoutFutureTask) target;
                if (task != null) {
                    zzdk delegate = task.delegate;
                    if (delegate != null) {
                        // The field is cleared once a delegate is found, so a second trigger
                        // running this same action returns at the null check.
                        target = null;
                        // If the delegate has finished, its outcome is carried into the task.
                        // Otherwise the else branch fails the task with a timeout and cancels the
                        // delegate.
                        if (delegate.isDone()) {
                            Object value = task.value;
                            // A null value means the task has no outcome yet. The result taken
                            // from the done delegate is stored only if the compare-and-set from
                            // null wins. Losing means another thread already set a value.
                            if (value == null) {
                                if (delegate.isDone()) {
                                    Object result = zzcu.h(delegate);
                                    if (AbstractFutureBase.atomicHelper.casValue(task, null, result)) {
                                        zzcu.j(task);
                                    }
                                    return;
                                }
                                // If the delegate is not done at the second check, a SetFutureTask
                                // is installed as the task's value and registered on the delegate
                                // with a direct executor. If registration throws, the placeholder
                                // is swapped for a FailureValue, or for FALLBACK when even
                                // building that fails.
                                SetFutureTask setFuture = new SetFutureTask(task, delegate);
                                if (AbstractFutureBase.atomicHelper.casValue(task, null, setFuture)) {
                                    try {
                                        delegate.a(setFuture, com.google.common.util.concurrent.MoreExecutors.directExecutor());
                                        return;
                                    } catch (Throwable e) {
                                        FailureValue failure;
                                        try {
                                            failure = new FailureValue(e);
                                        } catch (Exception | Error e1) {
                                            failure = FailureValue.FALLBACK;
                                        }
                                        AbstractFutureBase.atomicHelper.casValue(task, setFuture, failure);
                                        return;
                                    }
                                }
                                // The value is re-read after a lost race, so a cancellation stored
                                // meanwhile still reaches the delegate below.
                                value = task.value;
                            }
                            if (value instanceof CancellationValue) {
                                // A cancelled task cancels its delegate too, passing along whether
                                // the cancellation interrupted.
                                delegate.cancel(((CancellationValue) value).wasInterrupted);
                            }
                        } else {
                            try {
                                Delayed timer = task.timer;
                                // The timer is taken from the task and cleared before the message
                                // is built.
                                task.timer = null;
                                String message = "Timed out";
                                String fullMessage;
                                try {
                                    if (timer != null) {
                                        // getDelay is negative once the scheduled time has passed,
                                        // so its absolute value shows how late the timeout fired.
                                        // For example, a delay of -25 ms exceeds 10 and adds
                                        // "delayed by 25 ms" to the message.
                                        long abs = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
                                        if (abs > 10L) {
                                            message = "Timed out (timeout delayed by " + abs
                                                    + " ms after scheduled time)";
                                        }
                                    }
                                    fullMessage = message + ": " + delegate.toString();
                                } catch (Throwable e) {
                                    FutureTimeoutException exception = new FutureTimeoutException(message);
                                    FailureValue failure = new FailureValue(exception);
                                    if (AbstractFutureBase.atomicHelper.casValue(task, null, failure)) {
                                        zzcu.j(task);
                                    }
                                    throw e;
                                }
                                FutureTimeoutException exception = new FutureTimeoutException(fullMessage);
                                FailureValue failure = new FailureValue(exception);
                                if (AbstractFutureBase.atomicHelper.casValue(task, null, failure)) {
                                    zzcu.j(task);
                                }
                            } finally {
                                // The delegate is cancelled with interruption whether or not
                                // building the failure succeeded.
                                delegate.cancel(true);
                            }
                        }
                    }
                }
                return;
            }
            case 22:
                ((ScheduledJob) target).owner.onTimeout();
                return;
            case 23: {
                zznf zznf = (zznf) ((ConnectionCallback) target).service;
                zznl client = zznf.c;
                // The ServiceRunnable, in mode 0, is handed to the app's scheduler instead of
                // running inline.
                zzhz scheduler = ((zzic) client.b).g;
                zzic.m(scheduler);
                scheduler.s(new ServiceRunnable(client, 0));
                return;
            }
            case 24: {
                BackgroundTransition transition = (BackgroundTransition) target;
                zzoc service = (zzoc) transition.callback.service;
                service.j();
                zzic app = (zzic) service.b;
                zzgu f = app.f;
                Context context = app.a;
                zzic.m(f);
                f.n.a("Application going to the background");
                MeasurementPrefs prefs = app.e;
                zzic.k(prefs);
                // The background state is recorded in prefs and on the service before engagement
                // is updated.
                prefs.appBackgrounded.set(true);
                service.j();
                service.e = true;
                zzal config = app.d;
                // When config.y() is false, the engagement tracker is updated with the
                // transition's elapsed time, and its pending runner is cancelled.
                if (!config.y()) {
                    long elapsed = transition.elapsedMillis;
                    EngagementTracker tracker = service.g;
                    tracker.update(false, elapsed, false);
                    ((ScheduledRunner) tracker.pending).cancel();
                }
                long timestamp = transition.timestampMillis;
                zzic.m(f);
                f.m.b(timestamp, "Application backgrounded at: timestamp_millis");
                zzlj lifecycle = app.m;
                zzic.l(lifecycle);
                lifecycle.j();
                zzic lifecycleApp = (zzic) lifecycle.b;
                lifecycle.k();
                zznl serviceClient = lifecycleApp.p();
                serviceClient.j();
                serviceClient.k();
                // Older remote services do not support this call
                boolean callService = true;
                if (serviceClient.q()) {
                    zzpp utils = ((zzic) serviceClient.b).i;
                    zzic.k(utils);
                    // When q() holds and W() is below 242600, the remote call is skipped.
                    // Otherwise a RemoteCallRunnable carrying client.z(true) is queued.
                    if (utils.W() < 242600) {
                        callService = false;
                    }
                }
                if (callService) {
                    zznl client = lifecycleApp.p();
                    client.j();
                    client.k();
                    zzr appInfo = client.z(true);
                    client.x(new RemoteCallRunnable(client, appInfo, 0));
                }
                if (config.u(null, zzfy.O0)) {
                    zzpp utils = app.i;
                    zzic.k(utils);
                    long latency;
                    // The latency is 1000 ms when Q matches this package. Otherwise it is read
                    // from config for the package under zzfy.E. Either way it is logged and then
                    // passed to app.u.n.
                    if (utils.Q(context.getPackageName(), config.d)) {
                        latency = 1000L;
                    } else {
                        latency = config.r(context.getPackageName(), zzfy.E);
                    }
                    zzic.m(f);
                    f.o.b(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    zzic.j(app.u);
                    app.u.n(latency);
                }
                return;
            }
            case 25: {
                ListenableFuture listenableFuture = (ListenableFuture) target;
                try {
                    // getDone reads the finished outcome. A failure surfaces as
                    // ExecutionException, whose cause is posted inside an ExceptionRethrower to
                    // the handler from zzrn.b().
                    com.google.common.util.concurrent.Futures.getDone(listenableFuture);
                } catch (ExecutionException e4) {
                    ExceptionRethrower rethrower = new ExceptionRethrower(0, e4);
                    zzrn.b().post(rethrower);
                }
                return;
            }
            case 26: {
                StorageInfoTask storageTask = (StorageInfoTask) target;
                try {
                    // Any exception from reading the outcome is caught here, and Log.isLoggable is
                    // called with level 3, Log.DEBUG.
                    com.google.common.util.concurrent.Futures.getDone(storageTask);
                } catch (Exception e) {
                    Log.isLoggable("StorageInfoHandler", 3);
                }
                return;
            }
            default: {
                // Every kind outside 0 to 26 reaches this branch.
                zzic app = (zzic) target;
                zzpp utils = app.i;
                zzlj lifecycle = app.m;
                zzic.k(utils);
                utils.j();
                // When I() returns 1, any pending trigger task is cancelled and a ClientRunnable
                // in mode 3 starts on a new thread. Any other value logs that the app is not
                // eligible.
                if (utils.I() == 1L) {
                    zzic.l(lifecycle);
                    lifecycle.j();
                    TriggerTask pendingTask = lifecycle.m;
                    if (pendingTask != null) {
                        pendingTask.cancel();
                    }
                    zzic.l(lifecycle);
                    ClientRunnable runnable = new ClientRunnable(lifecycle, 3);
                    new Thread(runnable).start();
                } else {
                    zzgu f = app.f;
                    zzic.m(f);
                    f.j.a("registerTrigger called but app not eligible");
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 6:
                // Only kind 6 reports the wrapped runnable's own description. Every other kind
                // uses Object's default.
                return ((Runnable) target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * target must have the type that the chosen kind's case casts to in run().
     */
    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DelayedAction() {
        // Kind 21 with a null target. run returns without effect until target is set to a
        // TimeoutFutureTask.
        this.kind = 21;
    }
}
