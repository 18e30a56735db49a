package launcher.pie.launcher;

import android.animation.AnimatorSet;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import com.zenleria.magicsurfaceview.MagicSurfaceView;
import launcher.pie.launcher.allapps.AllAppsContainerView;
import launcher.pie.launcher.allapps.AllAppsTransitionController;
import launcher.pie.launcher.benchmark.AutoBenchmarkRunner;
import launcher.pie.launcher.config.RemoteConfig;
import launcher.pie.launcher.dragndrop.DragController;
import launcher.pie.launcher.dragndrop.DragLayer;
import launcher.pie.launcher.eyeprotect.EyeProtectionManager;
import launcher.pie.launcher.fingerslideanim.FingerSlideAnimView;
import launcher.pie.launcher.folder.Folder;
import launcher.pie.launcher.folder.FolderIcon;
import launcher.pie.launcher.fullscreendisplay.FullScreenService;
import launcher.pie.launcher.hideapp.HideAppsShowActivity;
import launcher.pie.launcher.liveEffect.AccelerateSensor;
import launcher.pie.launcher.liveEffect.LauncherLiveEffectManagerHelper;
import launcher.pie.launcher.liveEffect.LiveEffectGLSurfaceView;
import launcher.pie.launcher.liveEffect.LiveEffectSurfaceView$OnRequestIconLocationListener;
import launcher.pie.launcher.liveEffect.LiveEffectSurfaceView;
import launcher.pie.launcher.model.ModelWriter;
import launcher.pie.launcher.model.WidgetItem;
import launcher.pie.launcher.pageindicators.PageIndicator;
import launcher.pie.launcher.quickball.QuickBallManager;
import launcher.pie.launcher.setting.SettingsActivity;
import launcher.pie.launcher.setting.SettingsProvider;
import launcher.pie.launcher.setting.data.SettingData;
import launcher.pie.launcher.slidingmenu.lib.SidebarLayoutCustom;
import launcher.pie.launcher.slidingmenu.lib.SlidingMenu;
import launcher.pie.launcher.util.OsUtil;
import launcher.pie.launcher.util.UIUtils;
import launcher.pie.launcher.views.EffectContainerView;
import launcher.pie.launcher.widget.WidgetsFullSheet;
import launcher.pie.launcher.widget.custom.OSBasicWidget;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.AdManager;
import unnamed.DispatchRunnable6;
import unnamed.DragOptions;
import unnamed.ItemIndex;
import unnamed.LauncherTaskRunnable;
import unnamed.TaskExecutor2;
import unnamed.ThemeProvider;
import unnamed.WallpaperUtils;

/**
 * The home screen. onCreate builds the drag layer with the workspace pages, the page indicator
 * and the hotseat, then has the model load the installed apps and binds them as icons. Tapping
 * an icon opens its app.
 */
public class Launcher extends BaseDraggingActivity implements View.OnClickListener, View.OnLongClickListener, LauncherModel.Callbacks,
        AccelerateSensor.Callback,
        LiveEffectSurfaceView$OnRequestIconLocationListener {
    private static final String TAG = "Launcher";

    public final View.OnFocusChangeListener mFocusHandler = (v, hasFocus) -> v.invalidate();
    private LauncherModel mModel;
    private final SlidingMenu mSlidingMenu = new SlidingMenu();
    private ModelWriter mModelWriter;
    private LauncherAppWidgetHost mAppWidgetHost;
    DragLayer mDragLayer;
    private DragController mDragController;
    private Workspace mWorkspace;
    private Hotseat mHotseat;
    private View mAllAppsButton;
    /** The overview mode's bar of buttons (R.id.overview_panel), shown only in the overview. */
    private View mOverviewPanel;
    private boolean mWorkspaceLoading = true;
    private View mChayeLoadingLayout;
    private AllAppsContainerView mAppsView;
    private AllAppsTransitionController mAllAppsController;
    /**
     * Swipe up anywhere on the workspace opens the drawer (the drag layer sets it at each touch while
     * swipe up is set to open the drawer); the tutorial cling keeps the gesture.
     */
    public boolean mSwipeUpToAllApp;
    public boolean isClingShowing;
    /** The last gravity vector the accelerometer reported (AccelerateSensor hands it on). */
    private final float[] mGravity = new float[3];
    /** Set by a tap on the wallpaper-change widget; the load it asks for clears it. */
    public static boolean flagClickChangeWallpaper;
    public static boolean isNavigationBar;
    /** Whether a change asks for the launcher to be restarted (read before the prime screen opens). */
    public static Boolean mNeedRestart = Boolean.FALSE;
    private ItemIndex mWallpaperPalette;
    private EyeProtectionManager mEyeProtectionManager;
    /** Its two effect layers over the workspace; the effect lists hand it the chosen effects. */
    public LauncherLiveEffectManagerHelper effectManagerHelper;
    private FingerSlideAnimView mFingerAnimView;
    /** The widget that asked for a permission (request 3002); it reloads once it is granted. */
    public OSBasicWidget mPermissionReqBaseView;

    /** The hidden apps ("pkg;...") the home screen was last bound without; "" when they are not hidden system wide. */
    private String mHiddenOnHome;

    public static Launcher getLauncher(Context context) {
        if (context instanceof Launcher) {
            return (Launcher) context;
        }
        return (Launcher) ((ContextWrapper) context).getBaseContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LauncherPerformanceMonitor monitor = LauncherPerformanceMonitor.getInstance();
        monitor.recordStart(LauncherPerformanceMonitor.LAUNCHER_CREATE_START);
        super.onCreate(savedInstanceState);
        monitor.recordStart(LauncherPerformanceMonitor.ESSENTIAL_INIT_START);
        LauncherAppState app = LauncherAppState.getInstance(this);
        mDeviceProfile = app.getInvariantDeviceProfile().getDeviceProfile(this);
        mModel = app.getModel();
        mModelWriter = mModel.getWriter();
        isNavigationBar = Utilities.hasNavBar(getResources());
        monitor.recordEvent(LauncherPerformanceMonitor.ESSENTIAL_INIT_END);

        setContentView(R.layout.launcher);
        monitor.recordEvent(LauncherPerformanceMonitor.CONTENT_VIEW_SET);
        monitor.recordStart(LauncherPerformanceMonitor.SETUP_VIEWS_START);
        mDragLayer = (DragLayer) findViewById(R.id.drag_layer);
        mWorkspace = (Workspace) mDragLayer.findViewById(R.id.workspace);
        mHotseat = (Hotseat) findViewById(R.id.hotseat);
        mDragLayer.setup(this);
        mDragController = new DragController(this);
        mDragController.addDropTarget(mWorkspace);
        DeleteDropTarget deleteTarget = (DeleteDropTarget) findViewById(R.id.delete_target_text);
        mDragController.addDragListener(deleteTarget);
        mDragController.addDropTarget(deleteTarget);
        mWorkspace.setPageIndicator((PageIndicator) findViewById(R.id.page_indicator));
        mFingerAnimView = findViewById(R.id.finger_anim_view);
        mWorkspace.setScrollListener(mFingerAnimView);
        mSlidingMenu.setMenu((SidebarLayoutCustom) findViewById(R.id.sidebar));
        mOverviewPanel = findViewById(R.id.overview_panel);
        for (int i = 0; i < ((ViewGroup) mOverviewPanel).getChildCount(); i++) {
            ((ViewGroup) mOverviewPanel).getChildAt(i).setOnClickListener(this);
        }
        mDragLayer.setInsets(mDeviceProfile.getInsets());
        effectManagerHelper = new LauncherLiveEffectManagerHelper(this,
                (LiveEffectGLSurfaceView) findViewById(R.id.live_effect_gl_view),
                (LiveEffectSurfaceView) findViewById(R.id.live_effect_view));
        // The GIF effect asks where the icons are, to sit on them.
        ((LiveEffectSurfaceView) findViewById(R.id.live_effect_view))
                .setOnRequestIconLocationListener(this);
        monitor.recordEvent(LauncherPerformanceMonitor.SETUP_VIEWS_END);

        monitor.recordStart(LauncherPerformanceMonitor.DEFERRED_INIT_START);
        // Applies the stored eye protection now and again whenever the time crosses its schedule.
        mEyeProtectionManager = new EyeProtectionManager(this);
        mEyeProtectionManager.registerTimeReceiver();
        // The launcher's own widgets can be placed, and placed ones bound, from the first load on.
        WidgetsFullSheet.addBuiltInWidgets(this, mModel.getBgDataModel().widgetsModel);
        mModel.startLoader(this);
        setupAppsView();
        registerIconSettingsListeners();
        RemoteConfig.startFetchConfig(this);
        monitor.recordEvent(LauncherPerformanceMonitor.DEFERRED_INIT_END);
        monitor.recordEvent(LauncherPerformanceMonitor.LAUNCHER_CREATE_END);
        // A benchmark run restarts the app to time this cold start; it goes on from here.
        AutoBenchmarkRunner.checkAndHandleColdStartResume(this);
        // The ad manager and the bidding SDK's init start with the launcher; its first draw ends the launch timing.
        AdManager.initAdManager(this);
        mDragLayer.post(new LauncherTaskRunnable(7, this));
        monitor.recordFirstDraw(mDragLayer);
        // The switches stored on come back with the launcher: the quick ball and the full-screen
        // gestures for a prime user (their settings are prime-only), and the finger-slide effect.
        if (OsUtil.isPrimeUser(this)) {
            if (SettingsProvider.getBooleanCustomDefault(this, "pref_quick_ball_switch", false)) {
                QuickBallManager.getInstance().createHomeView(this);
            }
            if (SettingData.getFullScreenDisplaySwitch(this)) {
                startService(new Intent(this, FullScreenService.class));
            }
        }
        mFingerAnimView.initMagicFingerItems(SettingData.getPrefMagicFingerPositionName(this));
    }

    /** The finger-slide effect sees every touch; it draws under the pages and never takes one. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mFingerAnimView.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public FingerSlideAnimView getFingerAnimView() {
        return mFingerAnimView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        LauncherPerformanceMonitor.getInstance().recordEvent(LauncherPerformanceMonitor.ON_START);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mIconPackReceiver);
        getContentResolver().unregisterContentObserver(mCustomizationObserver);
        mEyeProtectionManager.unregisterTimeReceiver();
        effectManagerHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LauncherPerformanceMonitor.getInstance().recordEvent(LauncherPerformanceMonitor.ON_RESUME);
        // The hidden-apps gesture hides the home screen while its screen opens.
        mDragLayer.setVisibility(View.VISIBLE);
        // The saved effects of the three tabs (a settings screen may have changed them) show
        // once the views are laid out.
        mDragLayer.post(new DispatchRunnable6(23, effectManagerHelper));
        effectManagerHelper.onResume();
        // Apps hidden (or shown again) system wide in the settings leave (or come back to) the home screen.
        if (mHiddenOnHome != null && !mHiddenOnHome.equals(hiddenOnHome())) {
            mModel.startLoader(this);
        }
        // The tilt moves the particles that follow gravity.
        AccelerateSensor.getInstance(this).register(this);
    }

    @Override
    protected void onPause() {
        AccelerateSensor.getInstance(this).unregister(this);
        effectManagerHelper.onPause();
        super.onPause();
    }

    @Override
    public void bindItems(ArrayList<ItemInfo> items) {
        mWorkspace.removeAllViews();
        mWorkspace.getScreenOrder().clear();
        mHotseat.getLayout().removeAllViews();
        mWorkspace.insertNewWorkspaceScreen(0);
        mHiddenOnHome = hiddenOnHome();
        List<String> hidden = Arrays.asList(mHiddenOnHome.split(";"));
        for (ItemInfo item : items) {
            if (item.container != -100L && item.container != -101L) {
                continue; // in a folder: its folder icon shows it
            }
            if (item instanceof ShortcutInfo && item.getTargetComponent() != null
                    && hidden.contains(item.getTargetComponent().getPackageName())) {
                continue;
            }
            if (item instanceof ShortcutInfo) {
                mWorkspace.addInScreen(createShortcut((ShortcutInfo) item), item);
            } else if (item instanceof FolderInfo) {
                bindFolder((FolderInfo) item);
            } else if (item instanceof LauncherAppWidgetInfo) {
                bindAppWidget((LauncherAppWidgetInfo) item);
            }
        }
        mWorkspace.setCurrentPage(mWorkspace.getHomePageScreenIndex());
        mWorkspaceLoading = false;
    }

    /** The hidden apps when "Hide apps system wide" is on (the default), else "". */
    private String hiddenOnHome() {
        return getSharedPrefs().getBoolean("pref_hide_apps_system_wide", true) ? SettingsProvider.getHideAppsPkg(this) : "";
    }

    /** The hidden-apps gesture's unlock screen (request 1101): the right pattern opens the hidden apps. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1101 && resultCode == RESULT_OK) {
            HideAppsShowActivity.startActivity(this);
        }
    }

    public View createShortcut(ShortcutInfo info) {
        BubbleTextView favorite = (BubbleTextView) LayoutInflater.from(this)
                .inflate(R.layout.app_icon, mWorkspace, false);
        favorite.applyFromShortcutInfo(info, false);
        favorite.setOnClickListener(this);
        favorite.setOnLongClickListener(this);
        favorite.setOnFocusChangeListener(mFocusHandler);
        favorite.setOnKeyListener(info.container == -101L ? new HotseatIconKeyEventListener() : new IconKeyEventListener(0));
        return favorite;
    }

    @Override
    public void onClick(View v) {
        // The overview panel's buttons.
        switch (v.getId()) {
            case R.id.settings_button:
                startActivitySafely(v, new Intent(this, SettingsActivity.class), null);
                return;
            case R.id.widget_button:
                WidgetsFullSheet.show(this);
                return;
            case R.id.live_effect_button:
                EffectContainerView.show(this);
                return;
            case R.id.magic_finger_button:
                showWorkspace(true);
                findViewById(R.id.magic_finger_view).setVisibility(View.VISIBLE);
                return;
        }
        if (v == mAllAppsButton) {
            showAppsView(true);
            return;
        }
        if (v instanceof FolderIcon) {
            ((FolderIcon) v).mFolder.animateOpen();
            return;
        }
        Object tag = v.getTag();
        if (tag instanceof ItemInfo) {
            startActivitySafely(v, ((ItemInfo) tag).getIntent(), (ItemInfo) tag);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3002 && mPermissionReqBaseView != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mPermissionReqBaseView.updateData();
        }
    }

    /** Back closes the app drawer, the overview or an open folder first. */
    @Override
    public void onBackPressed() {
        if (mSlidingMenu.isMenuShowing()) {
            mSlidingMenu.showContent();
            return;
        }
        if (isAppsViewVisible()) {
            mAllAppsController.finishPullDown();
            return;
        }
        if (EffectContainerView.hide(this)) {
            return;
        }
        if (mWorkspace.isInOverviewMode()) {
            showWorkspace(true);
            return;
        }
        Folder openFolder = Folder.getOpen(this);
        if (openFolder != null) {
            openFolder.close(true);
            return;
        }
        super.onBackPressed();
    }

    /** A long press on an icon picks it up to drag; on a page's empty space it opens the overview. */
    @Override
    public boolean onLongClick(View v) {
        if (v instanceof CellLayout) {
            // A widget hands its long press to the page: the item at the pressed cells is picked up.
            v = ((CellLayout) v).getPressedChild();
            if (v == null) {
                showOverviewMode(true);
                return true;
            }
        }
        if (!isDraggingEnabled() || !(v.getTag() instanceof ItemInfo)) {
            return false;
        }
        mWorkspace.beginDragShared(v, mWorkspace, new DragOptions(1));
        return true;
    }

    /** Takes the item's view off its cell layout, and the item out of the model if asked. */
    public boolean removeItem(View v, ItemInfo itemInfo, boolean deleteFromDb) {
        if (v != null && v.getParent() instanceof ShortcutAndWidgetContainer) {
            ((CellLayout) v.getParent().getParent()).removeView(v);
        }
        if (deleteFromDb) {
            mModelWriter.deleteItemFromDatabase(itemInfo);
            if (itemInfo instanceof FolderInfo) {
                for (ShortcutInfo item : ((FolderInfo) itemInfo).contents) {
                    mModelWriter.deleteItemFromDatabase(item);
                }
            }
        }
        return true;
    }

    /** Makes an empty folder at the cell and shows its icon there. */
    public FolderIcon addFolder(CellLayout layout, String title, long container, long screenId, int cellX, int cellY) {
        FolderInfo folderInfo = new FolderInfo();
        folderInfo.title = title;
        mModelWriter.addItemToDatabase(folderInfo, container, screenId, cellX, cellY);
        return bindFolder(folderInfo);
    }

    private FolderIcon bindFolder(FolderInfo folderInfo) {
        FolderIcon newFolder = new FolderIcon(this, folderInfo);
        newFolder.setOnClickListener(this);
        newFolder.setOnLongClickListener(this);
        mWorkspace.addInScreen(newFolder, folderInfo);
        return newFolder;
    }

    /**
     * A placed widget's view, made by the widget host from its provider: one the model's widget
     * list holds, else the one the system bound to its id. Without a provider it is not shown.
     */
    public void bindAppWidget(LauncherAppWidgetInfo info) {
        WidgetItem item =
                mModel.getBgDataModel().widgetsModel.getWidgetProviderInfoByProviderName(info.providerName);
        AppWidgetProviderInfo provider = item != null ? item.widgetInfo
                : AppWidgetManager.getInstance(this).getAppWidgetInfo(info.appWidgetId);
        if (provider == null) {
            return;
        }
        if (mAppWidgetHost == null) {
            mAppWidgetHost = new LauncherAppWidgetHost(this);
        }
        View view = mAppWidgetHost.createView(this, info.appWidgetId,
                LauncherAppWidgetProviderInfo.fromProviderInfo(this, provider), info);
        view.setTag(info);
        view.setOnLongClickListener(this);
        mWorkspace.addInScreen(view, info);
    }

    public boolean startActivitySafely(View v, Intent intent, ItemInfo item) {
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            Log.e(TAG, "Unable to launch. tag=" + item + " intent=" + intent, e);
            return false;
        }
    }

    /** The layout that holds items of the container: the hotseat's, or the workspace page. */
    public CellLayout getCellLayout(long container, long screenId) {
        if (container == -101L) {
            return mHotseat.getLayout();
        }
        return mWorkspace.getScreenWithId(screenId);
    }

    public void startAppShortcutOrInfoActivity(View v) {
        onClick(v);
    }

    public SharedPreferences getSharedPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    public boolean isDraggingEnabled() {
        return !isWorkspaceLoading();
    }

    public SlidingMenu getSlidingMenu() {
        return mSlidingMenu;
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    public DragController getDragController() {
        return mDragController;
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    public Hotseat getHotseat() {
        return mHotseat;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    public ModelWriter getModelWriter() {
        return mModelWriter;
    }

    public boolean isWorkspaceLoading() {
        return mWorkspaceLoading;
    }

    public void setAllAppsButton(View allAppsButton) {
        mAllAppsButton = allAppsButton;
    }

    /**
     * Ends the drop from the drawer onto the home screen: this home screen has no shrunk
     * (spring-loaded) state to leave, so after the delay only onCompleteRunnable runs.
     */
    public void exitSpringLoadedDragModeDelayed(int delay, Runnable onCompleteRunnable, boolean successfulDrop) {
        if (onCompleteRunnable != null) {
            mDragLayer.postDelayed(onCompleteRunnable, delay);
        }
    }

    /** Lets the screen turn again after a drag held it; at once, or after the drop settles. */
    public void unlockScreenOrientation(boolean immediate) {
        if (immediate) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            mDragLayer.postDelayed(() -> setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED), 500);
        }
    }

    /** The app drawer. */
    public AllAppsContainerView getAppsView() {
        return mAppsView;
    }

    public boolean isAppsViewVisible() {
        return mAppsView != null && mAppsView.getVisibility() == View.VISIBLE;
    }

    /**
     * Makes the app drawer (hidden) and its transition at start: the drag layer hands the
     * transition the swipes that pull the drawer up or down.
     */
    private void setupAppsView() {
        mAppsView = (AllAppsContainerView) LayoutInflater.from(this).inflate(R.layout.all_apps, mDragLayer, false);
        mAppsView.setVisibility(View.INVISIBLE);
        mDragLayer.addView(mAppsView);
        mAppsView.mAppsCustomizePagedView.setup(this);
        mAppsView.initRulerToastView();
        mAppsView.setInsets(mDeviceProfile.getInsets());
        mAllAppsController = new AllAppsTransitionController(this);
        mAllAppsController.setupViews(mAppsView, mHotseat, mWorkspace);
    }

    /** Fills the drawer, as it starts to open, with the loaded apps but the hidden ones. */
    public void bindAppsViewApps() {
        // The hidden apps (pref_hide_apps: packages joined by ';') stay out of the drawer.
        List<String> hidden = Arrays.asList(SettingsProvider.getHideAppsPkg(this).split(";"));
        ArrayList<AppInfo> shown = new ArrayList<>();
        for (AppInfo app : mModel.mBgAllAppsList.data) {
            if (app.componentName == null || !hidden.contains(app.componentName.getPackageName())) shown.add(app);
        }
        mAppsView.setApps(shown);
    }

    /** Apps installed or removed reach the drawer already made. */
    @Override
    public void bindAppsAddedOrUpdated(ArrayList<AppInfo> apps) {
        mAppsView.addOrUpdateApps(apps);
    }

    @Override
    public void bindAppInfosRemoved(ArrayList<AppInfo> apps) {
        mAppsView.removeApps(apps);
    }

    /** Opens the app drawer over the home screen. */
    public void showAppsView(boolean animated) {
        AnimatorSet anim = LauncherAnimUtils.createAnimatorSet();
        if (mAllAppsController.isMacWindowAnim()) {
            mAllAppsController.showMacWindowAnim(anim, animated ? 300 : 0);
        } else {
            mAllAppsController.animateToAllApps(anim, animated ? 300 : 0);
        }
        anim.start();
    }

    public AllAppsTransitionController getAllAppsController() {
        return mAllAppsController;
    }

    public boolean getFolderVisibility() {
        return Folder.getOpen(this) != null;
    }

    public boolean workspaceInNormalState() {
        return !mWorkspace.isInOverviewMode();
    }

    /**
     * An icon pack applied (the picker's, named; the studio's, none named) or a theme applied (the
     * store's ACTION_APPLY_THEME): the pack is kept and the home screen drawn again.
     */
    private final BroadcastReceiver mIconPackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("apply_icon_pack".equals(intent.getAction())) {
                IconCache.storeIconPack(context, intent.getStringExtra("extra_icon_pack"));
            } else {
                IconCache.storeIconPack(context, "");
            }
            reloadHome();
        }
    };

    /** A value the picker applied on the customization provider (not a preview): the home screen follows it. */
    private final ContentObserver mCustomizationObserver =
            new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            if (uri == null || !String.valueOf(uri.getLastPathSegment()).endsWith("_preview")) {
                reloadHome();
            }
        }
    };

    private final Runnable mReloadHome = () -> {
        LauncherAppState app = LauncherAppState.getInstance(this);
        app.getInvariantDeviceProfile().loadGrid(this);
        app.getIconCache().clear();
        mModel.startLoader(this);
    };

    private void registerIconSettingsListeners() {
        IntentFilter filter = new IntentFilter("apply_icon_pack");
        filter.addAction(getPackageName() + ".ACTION_APPLY_THEME");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mIconPackReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mIconPackReceiver, filter);
        }
        getContentResolver().registerContentObserver(Uri.parse("content://"
                + getPackageName() + ".grid_control"), true, mCustomizationObserver);
    }

    /** Draws the home screen again, once for changes that come together: icons made anew, pages in the stored grid. */
    private void reloadHome() {
        mDragLayer.removeCallbacks(mReloadHome);
        mDragLayer.post(mReloadHome);
    }

    /** The surface the drawer's Mac-window effect draws on (hidden until the effect runs). */
    public MagicSurfaceView getMagicSurfaceView() {
        return findViewById(R.id.magic_surface_view);
    }

    /** Opens the voice search; a toast tells when no app offers it. */
    public void startVoice() {
        startActivitySafely(null, new Intent(RecognizerIntent.ACTION_WEB_SEARCH), null);
    }

    /** Covers the screen with a spinner while an interstitial or a recommendation is about to open. */
    public void showChayeLoadingLayout() {
        if (mChayeLoadingLayout == null) {
            FrameLayout cover = new FrameLayout(this);
            cover.setBackgroundColor(0x99000000);
            cover.setClickable(true);
            cover.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
            mDragLayer.addView(cover, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mChayeLoadingLayout = cover;
        }
        mChayeLoadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Tasks 6 and the default of LauncherTaskRunnable: nothing in the sources posts them or tells
     * what they ran, so the launcher has nothing to do for them.
     */
    public static void runScheduledTask(Launcher launcher) {
    }

    public static void runDefaultTask(Launcher launcher) {
    }

    public void hideChayeLoadingLayout() {
        if (mChayeLoadingLayout != null) {
            mChayeLoadingLayout.setVisibility(View.GONE);
        }
    }

    /** Shrinks the workspace into the overview; Back or a tap on the workspace leaves it. */
    public void showOverviewMode(boolean animated) {
        if (isAppsViewVisible()) {
            mAllAppsController.finishPullDown();
        }
        mWorkspace.setOverviewMode(true, animated);
        mOverviewPanel.setVisibility(View.VISIBLE);
    }

    /** Brings the workspace back to full size from the overview. */
    public void showWorkspace(boolean animated) {
        if (isAppsViewVisible()) {
            AnimatorSet anim = LauncherAnimUtils.createAnimatorSet();
            if (mAllAppsController.isMacWindowAnim()) {
                mAllAppsController.hideMacWindowAnim(anim, animated ? 300 : 0);
            } else {
                mAllAppsController.animateToWorkspace(anim, animated ? 300 : 0, true);
            }
            anim.start();
        }
        mWorkspace.setOverviewMode(false, animated);
        mOverviewPanel.setVisibility(View.GONE);
        EffectContainerView.hide(this);
    }

    /**
     * Places the GIF effect's pictures on icons of the current page: at the start, and whenever
     * the effect asks for a change, each point moves to the top centre (on screen) of a randomly
     * chosen icon. With no icon on the page the points stay where they are.
     */
    public void onRequestIconLocation(ArrayList<PointF> points, boolean needChangeLocation) {
        if (points.isEmpty() || (!needChangeLocation && points.get(0).x != 0)) {
            return;
        }
        View page = mWorkspace.getChildAt(mWorkspace.getCurrentPage());
        if (!(page instanceof CellLayout)) {
            return;
        }
        ViewGroup icons = ((CellLayout) page).getShortcutsAndWidgets();
        if (icons.getChildCount() == 0) {
            return;
        }
        Random random = new Random();
        int[] location = new int[2];
        for (PointF point : points) {
            View icon = icons.getChildAt(random.nextInt(icons.getChildCount()));
            icon.getLocationOnScreen(location);
            point.set(location[0] + icon.getWidth() / 2f, location[1]);
        }
    }

    /** Keeps the gravity vector; the sensor reuses its array for the next reading. */
    public void onSensorChanged(float[] gravity) {
        System.arraycopy(gravity, 0, mGravity, 0, mGravity.length);
    }

    /** The last gravity vector the accelerometer reported (read by the particle effects each frame). */
    public float[] getGravity() {
        return mGravity;
    }

    /**
     * Loads the next wallpaper of the store's wallpaper list (the config WpaperConfigService keeps,
     * fetched from the address its setting gives) and sets it; the wallpaper-change widget stops
     * spinning when the system tells the wallpaper changed. When there is no list or the picture
     * can't be fetched, the widget hears CHANGE_WALLPAPER_FAILED_NETWORK instead.
     */
    public void startLoadAndChangeWallpaper() {
        if (!flagClickChangeWallpaper) {
            return;
        }
        flagClickChangeWallpaper = false;
        final Context app = getApplicationContext();
        final PointF screenSize = WallpaperUtils.getScreenSize(getWindowManager());
        TaskExecutor2.execute(() -> {
            Bitmap bitmap = null;
            List<String> urls = ThemeProvider.loadWallpaperUrls();
            if (!urls.isEmpty()) {
                SharedPreferences prefs = getSharedPrefs();
                int index = prefs.getInt("change_wallpaper_index", 0) % urls.size();
                prefs.edit().putInt("change_wallpaper_index", index + 1).apply();
                try (Response response = new OkHttpClient().newCall(
                        new Request.Builder().url(urls.get(index)).build()).execute()) {
                    if (response.isSuccessful()) {
                        bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    }
                } catch (Exception e) {
                    Log.w(TAG, "wallpaper fetch failed", e);
                }
            }
            if (bitmap == null) {
                app.sendBroadcast(new Intent("pie.launcher.pie.CHANGE_WALLPAPER_FAILED_NETWORK").setPackage(app.getPackageName()));
                return;
            }
            WallpaperUtils.applyWallpaper(app, WallpaperUtils.prepareBitmap(bitmap, screenSize), screenSize);
            WallpaperUtils.notifyWallpaperApplied(app);
        });
    }

    /** A light wallpaper: the status bar's icons turn dark (the MIUI flag too, where there is one). */
    public void changeToLightMode() {
        Utilities.MIUISetStatusBarLightMode(this);
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** A dark wallpaper: the status bar's icons turn light. */
    public void changeToDarkMode() {
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** The wallpaper's colours (null when unknown): kept, and the home screen redrawn with them. */
    public void changeTheme(ItemIndex palette) {
        mWallpaperPalette = palette;
        UIUtils.setWallpaperPalette(palette);
        if (mWorkspace != null) {
            mWorkspace.invalidate();
        }
        if (mHotseat != null) {
            mHotseat.invalidate();
        }
    }

    /** The wallpaper's colours last handed to changeTheme; null before. */
    public ItemIndex getWallpaperPalette() {
        return mWallpaperPalette;
    }
}
