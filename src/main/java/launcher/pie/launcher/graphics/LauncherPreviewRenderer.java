/*
 * Renders a static, non-interactive copy of the home screen from a BgDataModel. The constructor
 * builds a DeviceProfile with preview insets, inflates launcher_preview_layout through
 * mHomeElementInflater, sizes the hotseat, pads the workspace CellLayout and registers it as
 * screen 0. getRenderedView splits model items by that screen set, inflates icons and widgets, and
 * places each through addInScreen, which maps hotseat ranks or workspace cells to a CellLayout.
 * The root is then measured and given a visibility pass; every call adds to the same mRootView.
 */
package launcher.pie.launcher.graphics;

import android.app.Fragment;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import launcher.pie.launcher.ActivityContext;
import launcher.pie.launcher.BubbleTextView;
import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.DeviceProfile;
import launcher.pie.launcher.DeviceProfile$Builder;
import launcher.pie.launcher.DropTarget;
import launcher.pie.launcher.FolderInfo;
import launcher.pie.launcher.Hotseat;
import launcher.pie.launcher.IconCache;
import launcher.pie.launcher.InsettableFrameLayout;
import launcher.pie.launcher.InvariantDeviceProfile;
import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.LauncherAppState;
import launcher.pie.launcher.LauncherAppWidgetHost;
import launcher.pie.launcher.LauncherAppWidgetInfo;
import launcher.pie.launcher.LauncherAppWidgetProviderInfo;
import launcher.pie.launcher.R;
import launcher.pie.launcher.ShortcutInfo;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.Workspace;
import launcher.pie.launcher.WorkspaceLayoutManager;
import launcher.pie.launcher.compat.UserHandleCompat;
import launcher.pie.launcher.dragndrop.DragLayer;
import launcher.pie.launcher.folder.Folder;
import launcher.pie.launcher.folder.FolderIcon;
import launcher.pie.launcher.model.BgDataModel;
import launcher.pie.launcher.model.ModelUtils;
import launcher.pie.launcher.model.ModelWriter;
import launcher.pie.launcher.model.WidgetItem;
import launcher.pie.launcher.popup.PopupDataProvider;
import launcher.pie.launcher.util.ComponentKey;
import launcher.pie.launcher.util.IntSet;
import launcher.pie.launcher.widget.ChangerWallpaperWidget;
import launcher.pie.launcher.widget.Clock3dWidget;
import launcher.pie.launcher.widget.DigitalClockWidget;
import launcher.pie.launcher.widget.FunctionWidget;
import launcher.pie.launcher.widget.SearchWidget;
import launcher.pie.launcher.widget.Weather3dWidget6;
import launcher.pie.launcher.widget.WeatherAdaptiveWidget6;
import launcher.pie.launcher.widget.WeatherWidget;
import launcher.pie.launcher.widget.WeatherWidget2;
import launcher.pie.launcher.widget.WeatherWidget3;
import launcher.pie.launcher.widget.WeatherWidget4;
import launcher.pie.launcher.widget.WeatherWidget5;
import launcher.pie.launcher.widget.custom.DrawerWidget;

import unnamed.DebugLog;
import unnamed.MiscUtils;

/**
 * Various methods to load Launcher preview. This class provides a mix
 * of real views, and views mocking the actual launcher views.
 */
public final class LauncherPreviewRenderer extends ContextWrapper implements ActivityContext,
        WorkspaceLayoutManager, LayoutInflater.Factory2 {

    /**
     * Themed with HomeScreenElementTheme and given this renderer as Factory2, so every view it
     * inflates, app icons included, passes through onCreateView first.
     */
    private final LayoutInflater mHomeElementInflater;
    private final InsettableFrameLayout mRootView;
    private final LauncherAppWidgetHost mAppWidgetHost;

    /**
     * Raw map from Integer screen id to CellLayout; only screen 0 is put, and its key set is the
     * screen set used to filter model items.
     */
    private final HashMap mWorkspaceScreens = new HashMap<>();
    private final Hotseat mHotseat;
    // Handler returned by the preview's TextClock views
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private final LauncherPreviewRenderer$PreviewContext mContext;
    private final DeviceProfile mDp;
    private final Rect mInsets;


    public LauncherPreviewRenderer(
            final LauncherPreviewRenderer$PreviewContext context,
            final InvariantDeviceProfile invariantDeviceProfile,
            final WallpaperColors wallpaperColors) {
        super(context);
        mContext = context;
        DeviceProfile deviceProfile = invariantDeviceProfile.getDeviceProfile(context);
        // A new profile is built from the invariant profile of the one returned above, and only
        // this copy receives the preview insets below.
        mDp = new DeviceProfile$Builder(context, deviceProfile.inv).build();

        // On R and later the insets come from the current window metrics; before that they are
        // copied from the profile.
        if (Utilities.ATLEAST_R) {
            final WindowManager windowManager =
                    (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            final WindowInsets windowInsets =
                    windowManager.getCurrentWindowMetrics().getWindowInsets();
            mInsets = new Rect(
                    windowInsets.getSystemWindowInsetLeft(),
                    windowInsets.getSystemWindowInsetTop(),
                    windowInsets.getSystemWindowInsetRight(),
                    windowInsets.getSystemWindowInsetBottom());
        } else {
            mInsets = new Rect(mDp.getInsets());
        }
        mDp.updateInsets(mInsets);

        IconCache iconCache = LauncherAppState.INSTANCE.get(context).getIconCache();
        android.os.Process.myUserHandle();
        iconCache.getDefaultIcon(UserHandleCompat.myUserHandle().getUser());
        new Intent();
        context.getString(R.string.app_name);

        // The themed wrapper is built on this renderer, so inflated views get the renderer as
        // context; a null root means the layout's root attributes supply no LayoutParams.
        mHomeElementInflater = LayoutInflater.from(
                new ContextThemeWrapper(this, R.style.HomeScreenElementTheme));
        mHomeElementInflater.setFactory2(this);
        mRootView = (InsettableFrameLayout) mHomeElementInflater.inflate(
                R.layout.launcher_preview_layout, null, false);
        mRootView.setInsets(mInsets);
        // First measure and layout at full device size, so the hotseat and workspace below exist;
        // getRenderedView measures again after their changes.
        measureView(mDp.widthPx, mDp.heightPx, mRootView);

        mHotseat = (Hotseat) mRootView.findViewById(R.id.hotseat);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mHotseat.getLayoutParams();
        if (lp != null) {
            // The hotseat sits at the bottom with a fixed gap
            lp.gravity = Gravity.BOTTOM;
            // Height is one hotseat cell plus the bottom inset; for example a 100 px cell with a
            // 48 px inset gives 148 px.
            lp.height = mDp.hotseatCellHeightPx + mInsets.bottom;
            final float density = Resources.getSystem().getDisplayMetrics().density;
            // Density comes from the system resources, not the preview context; at density 2.0 the
            // margin is 40 px, and the int cast truncates fractions.
            lp.bottomMargin = (int) (20 /* DPs */ * density);
        }

        CellLayout cl = (CellLayout) mRootView.findViewById(R.id.workspace);
        Rect padding = mDp.workspacePadding;
        Rect insets = new Rect();

        // insets is a fresh zero Rect, so padding is the profile's workspace padding plus this 10
        // dp gap at the bottom; at density 3.0 that adds 30 px.
        int gapHeightPx = (int) (10 /* DPs */ * Resources.getSystem().getDisplayMetrics().density);
        cl.setPadding(
                padding.left + insets.left,
                padding.top + insets.top,
                padding.right + insets.right,
                padding.bottom + insets.bottom + gapHeightPx  // Note! the bottom padding is getting set here
        );

        // The key autoboxes to Integer, and getScreenWithId also looks up with an int, so they
        // match; a Long key would never be found.
        mWorkspaceScreens.put(0, cl);

        if (Utilities.ATLEAST_S && wallpaperColors == null) {
            WallpaperManager.getInstance(context)
                    .getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        }
        // Created last with this renderer, which the host passes to each view it creates as that
        // view's Context.
        mAppWidgetHost = new LauncherPreviewRenderer$LauncherPreviewAppWidgetHost(this, context);
    }

    /**
     * EXACTLY specs force the view to the given size whatever it requests, then layout places it
     * at the origin; 1080 by 2340 gives bounds (0, 0, 1080, 2340).
     */
    private static void measureView(int widthPx, int heightPx, View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                widthPx, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(
                heightPx, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, widthPx, heightPx);
    }

    /**
     * Walks the tree depth first: a view is notified when it is VISIBLE or the incoming value is
     * false, and children get false below any non-VISIBLE view. A GONE group reached with true is
     * not notified, but each child is told false.
     */
    private static void dispatchVisibilityAggregated(View view, boolean isVisible) {
        // Similar to View.dispatchVisibilityAggregated implementation.
        final boolean thisVisible = view.getVisibility() == View.VISIBLE;
        if (thisVisible || !isVisible) {
            if (Utilities.ATLEAST_NOUGAT) {
                view.onVisibilityAggregated(isVisible);
            }
        }

        if (view instanceof ViewGroup) {
            isVisible = thisVisible && isVisible;
            ViewGroup vg = (ViewGroup) view;
            int count = vg.getChildCount();

            for (int i = 0; i < count; i++) {
                dispatchVisibilityAggregated(vg.getChildAt(i), isVisible);
            }
        }
    }

    /**
     * Adds one widget view; a null map adds nothing. Info is looked up by provider and user, but
     * for appWidgetId -100 the provider class name picks a built-in widget instead, and an unknown
     * class name leaves it null so the widget is skipped.
     */
    private void inflateAndAddWidgets(LauncherAppWidgetInfo info,
            Map<ComponentKey, AppWidgetProviderInfo> widgetProviderInfoMap) {
        ComponentName providerName = info.providerName;
        if (widgetProviderInfoMap == null) {
            return;
        }
        AppWidgetProviderInfo providerInfo =
                widgetProviderInfoMap.get(new ComponentKey(providerName, info.user));
        // Built-in widgets are identified by their provider class name
        if (info.appWidgetId == -100 && providerName != null) {
            String className = providerName.getClassName();
            if (TextUtils.equals(className, DigitalClockWidget.class.getName())) {
                providerInfo = new LauncherAppWidgetProviderInfo(this, new DigitalClockWidget(this));
            } else if (TextUtils.equals(className, SearchWidget.class.getName())) {
                providerInfo = new LauncherAppWidgetProviderInfo(this, new SearchWidget(this));
            } else if (TextUtils.equals(className, WeatherWidget.class.getName())) {
                providerInfo = new LauncherAppWidgetProviderInfo(this, new WeatherWidget(this));
            } else if (TextUtils.equals(className, WeatherWidget2.class.getName())) {
                providerInfo = new LauncherAppWidgetProviderInfo(this, new WeatherWidget2(this));
            } else if (TextUtils.equals(className, WeatherWidget3.class.getName())) {
                providerInfo = new LauncherAppWidgetProviderInfo(this, new WeatherWidget3(this));
            } else if (TextUtils.equals(className, WeatherWidget4.class.getName())) {
                providerInfo = new LauncherAppWidgetProviderInfo(this, new WeatherWidget4(this));
            } else if (TextUtils.equals(className, WeatherWidget5.class.getName())) {
                providerInfo = new LauncherAppWidgetProviderInfo(this, new WeatherWidget5(this));
            } else if (TextUtils.equals(className, WeatherAdaptiveWidget6.class.getName())) {
                providerInfo = new LauncherAppWidgetProviderInfo(this, new WeatherAdaptiveWidget6(this));
            } else if (TextUtils.equals(className, ChangerWallpaperWidget.class.getName())) {
                providerInfo = new LauncherAppWidgetProviderInfo(this, new ChangerWallpaperWidget(this));
            } else if (TextUtils.equals(className, FunctionWidget.class.getName())) {
                providerInfo = new LauncherAppWidgetProviderInfo(this, new FunctionWidget());
            } else if (TextUtils.equals(className, DrawerWidget.class.getName())) {
                providerInfo = new LauncherAppWidgetProviderInfo(this, new DrawerWidget());
            } else if (TextUtils.equals(className, Weather3dWidget6.class.getName())) {
                providerInfo = new LauncherAppWidgetProviderInfo(this, new Weather3dWidget6(this));
            } else if (TextUtils.equals(className, Clock3dWidget.class.getName())) {
                providerInfo = new LauncherAppWidgetProviderInfo(this, new Clock3dWidget(this));
            } else {
                // This drops even a provider found in the map, since the id is -100.
                providerInfo = null;
            }
        }
        if (providerInfo != null) {
            LauncherAppWidgetProviderInfo launcherProviderInfo =
                    LauncherAppWidgetProviderInfo.fromProviderInfo(getApplicationContext(), providerInfo);
            View view = mAppWidgetHost.createView(mContext, info.appWidgetId, launcherProviderInfo, info);
            // The tag must be set before addInScreen, which reads the item id from the child's
            // tag.
            view.setTag(info);
            addInScreen(view, info);
        }
    }

    /**
     * For hotseat items (container -101) screenId holds a rank, which the hotseat converts to cell
     * coordinates; workspace items keep cellX and cellY. The child's tag must already be its
     * ItemInfo.
     */
    public final void addInScreen(View child, ItemInfo info) {
        int cellX = info.cellX;
        int cellY = info.cellY;
        if (info.container == -101L) {
            int rank = (int) info.screenId;
            cellX = mHotseat.getCellXFromOrder(rank);
            cellY = mHotseat.getCellYFromOrder(rank);
        }
        int container = (int) info.container;
        int screenId = (int) info.screenId;
        int spanX = info.spanX;
        int spanY = info.spanY;
        // A workspace item on an unregistered screen, such as screen 1 when only 0 exists, is
        // logged with a stack trace and dropped.
        if (container == -100 && getScreenWithId(screenId) == null) {
            Log.e("Launcher.Workspace", "Skipping child, screenId " + screenId + " not found");
            new Throwable().printStackTrace();
            return;
        }
        if (WorkspaceLayoutManager.EXTRA_EMPTY_SCREEN_IDS.contains(screenId)) {
            DebugLog.report(MiscUtils.concatInt(screenId, "Screen id should not be extra empty screen: "));
            return;
        }
        CellLayout layout;
        // Folder titles are hidden in the hotseat and shown elsewhere, set on both paths so the
        // state matches the container.
        if (container == -101) {
            layout = mHotseat.getLayout();
            // Hide folder title in the hotseat
            if (child instanceof FolderIcon) {
                ((FolderIcon) child).setTextVisible(false);
            }
        } else {
            if (child instanceof FolderIcon) {
                ((FolderIcon) child).setTextVisible(true);
            }
            layout = getScreenWithId(screenId);
        }
        ViewGroup.LayoutParams genericLp = child.getLayoutParams();
        CellLayout.LayoutParams lp;
        // Existing CellLayout params are updated in place, keeping their other fields; any other
        // params type is replaced.
        if (genericLp != null && genericLp instanceof CellLayout.LayoutParams) {
            lp = (CellLayout.LayoutParams) genericLp;
            lp.cellX = cellX;
            lp.cellY = cellY;
            lp.cellHSpan = spanX;
            lp.cellVSpan = spanY;
        } else {
            lp = new CellLayout.LayoutParams(cellX, cellY, spanX, spanY);
        }
        // Only when both spans are negative is the item freed from grid placement; one negative
        // span alone keeps the default.
        if (spanX < 0 && spanY < 0) {
            lp.isLockedToGrid = false;
        }
        // Index -1 appends the child; the last argument is true for every child except a Folder.
        // Failure is only logged.
        if (!layout.addViewToCellLayout(child, -1, (int) ((ItemInfo) child.getTag()).id, lp,
                !(child instanceof Folder))) {
            Log.e("Launcher.Workspace",
                    "Failed to add to item at (" + lp.cellX + "," + lp.cellY + ") to CellLayout");
        }
        child.setHapticFeedbackEnabled(false);
        child.setOnLongClickListener(null);
        if (child instanceof DropTarget) {
            DropTarget target = (DropTarget) child;
        }
    }

    /**
     * Items and widgets are split by the registered screen ids, and only the current lists are
     * used. A non-null widgetProviderInfoMap routes every widget through inflateAndAddWidgets;
     * otherwise provider info comes from dataModel.widgetsModel by provider name.
     */
    public final InsettableFrameLayout getRenderedView(BgDataModel dataModel, Map widgetProviderInfoMap) {
        System.currentTimeMillis();
        ArrayList currentWorkspaceItems = new ArrayList<>();
        ArrayList otherWorkspaceItems = new ArrayList<>();
        ArrayList currentAppWidgets = new ArrayList<>();
        ArrayList otherAppWidgets = new ArrayList<>();
        IntSet currentScreenIds = IntSet.wrap((Set) mWorkspaceScreens.keySet());
        ModelUtils.filterCurrentWorkspaceItems(currentScreenIds, dataModel.workspaceItems,
                currentWorkspaceItems, otherWorkspaceItems);
        ModelUtils.filterCurrentWorkspaceItems(currentScreenIds, dataModel.appWidgets,
                currentAppWidgets, otherAppWidgets);

        for (ItemInfo itemInfo : (ArrayList<ItemInfo>) currentWorkspaceItems) {
            int itemType = itemInfo.itemType;
            // Item types 0, 1 and 6 become ShortcutInfo icons; type 2 and all other types are
            // skipped, so type 2 and type 3 both reach a continue.
            if (itemType != 0 && itemType != 1) {
                if (itemType == 2) {
                    FolderInfo folderInfo = (FolderInfo) itemInfo;
                    continue;
                }
                if (itemType != 6) {
                    continue;
                }
            }
            ShortcutInfo shortcutInfo = (ShortcutInfo) itemInfo;
            // For hotseat items screenId is a rank, so parent may be another screen or null; it
            // only serves to build layout params during inflation.
            CellLayout parent = (CellLayout) mWorkspaceScreens.get((int) shortcutInfo.screenId);
            BubbleTextView icon = (BubbleTextView) mHomeElementInflater.inflate(
                    R.layout.app_icon, parent, false);
            icon.applyFromShortcutInfo(shortcutInfo, false);
            long container = shortcutInfo.container;
            // Icons in any other container are inflated but never added.
            if (container != -100L && container != -101L) {
                continue;
            }
            addInScreen(icon, shortcutInfo);
        }

        for (ItemInfo itemInfo : (ArrayList<ItemInfo>) currentAppWidgets) {
            int itemType = itemInfo.itemType;
            if (itemType != 4 && itemType != 5) {
                continue;
            }
            // Each widget is wrapped separately, so one failing widget is printed and the loop
            // goes on.
            try {
                if (widgetProviderInfoMap != null) {
                    inflateAndAddWidgets((LauncherAppWidgetInfo) itemInfo, widgetProviderInfoMap);
                    continue;
                }
                LauncherAppWidgetInfo widgetInfo = (LauncherAppWidgetInfo) itemInfo;
                WidgetItem widgetItem =
                        dataModel.widgetsModel.getWidgetProviderInfoByProviderName(widgetInfo.providerName);
                if (widgetItem == null) {
                    continue;
                }
                LauncherAppWidgetProviderInfo providerInfo = widgetItem.widgetInfo;
                View view = mAppWidgetHost.createView(mContext, widgetInfo.appWidgetId, providerInfo, widgetInfo);
                view.setTag(widgetInfo);
                addInScreen(view, widgetInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int widthPx = mDp.widthPx;
        int heightPx = mDp.heightPx;
        // Views added above get their first measure here; the visibility pass then tells each one
        // whether it is shown before two more measure and layout passes.
        measureView(widthPx, heightPx, mRootView);
        dispatchVisibilityAggregated(mRootView, true);
        measureView(widthPx, heightPx, mRootView);
        measureView(widthPx, heightPx, mRootView);
        System.currentTimeMillis();
        return mRootView;
    }

    /**
     * Returns null for any id not registered in the constructor.
     */
    public final CellLayout getScreenWithId(int screenId) {
        return (CellLayout) mWorkspaceScreens.get(screenId);
    }


    @Override
    public final DeviceProfile getDeviceProfile() {
        return mDp;
    }


    /**
     * The preview has no accessibility delegate, model writer, popup provider or workspace; these
     * getters return null, while getDragLayer throws UnsupportedOperationException on every call.
     */
    @Override
    public final View.AccessibilityDelegate getAccessibilityDelegate() {
        return null;
    }

    @Override
    public final ModelWriter getModelWriter() {
        return null;
    }

    @Override
    public final DragLayer getDragLayer() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final PopupDataProvider getPopupDataProvider() {
        return null;
    }

    @Override
    public final Workspace getWorkspace() {
        return null;
    }

    /**
     * TextClock is replaced by a subclass whose getHandler returns the main-looper mUiHandler
     * whether or not the view is attached to a window.
     */
    @Override
    public final View onCreateView(
            View parent,
            String name,
            Context context,
            AttributeSet attrs) {
        if ("TextClock".equals(name)) {
            return new TextClock(context, attrs) {
                @Override
                public Handler getHandler() {
                    return mUiHandler;
                }
            };
        } else if ("fragment".equals(name)) {
            // The fragment class name is attribute 0; the fragment is instantiated, put in preview
            // mode and asked directly for its view, whose id comes from attribute 1 or NO_ID. The
            // TypedArray is recycled even if this fails.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PreviewFragment);
            try {
                String appClass = a.getString(0);

                FragmentWithPreview f = (FragmentWithPreview) Fragment.instantiate(context, appClass);
                f.enterPreviewMode(context);

                View view = f.onCreateView(LayoutInflater.from(context), (ViewGroup) parent, null);
                view.setId(a.getInt(1, View.NO_ID));
                return view;
            } finally {
                a.recycle();
            }
        }
        // null lets LayoutInflater create every other tag in its usual way.
        return null;
    }

    @Override
    public final View onCreateView(
            String name,
            Context context,
            AttributeSet attrs) {
        // The Factory overload has no parent, so it delegates with null.
        return onCreateView(null, name, context, attrs);
    }

}
