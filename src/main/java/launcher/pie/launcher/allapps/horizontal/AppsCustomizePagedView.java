/*
 * Shows every launchable app in a horizontally paged grid and keeps the grid in step with app list
 * changes. A master list (mApps) is copied into a filtered list (mFilteredApps): components named
 * in a secure setting are dropped, and the rest are sorted by name. A block of suggested apps,
 * padded to whole rows, fills the start of page 0 and pushes the other apps back. The page count
 * comes from the filtered apps plus the padded suggestions. syncPages rebuilds the empty page
 * views, recycling old icon views into a cache, and syncAppsPageItems fills one page from that
 * cache. Paging also drives hardware layers, an optional scroll effect, the page indicator and the
 * ruler view.
 */
package launcher.pie.launcher.allapps.horizontal;

import a9.a_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import j5.h;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import launcher.pie.launcher.Alarm;
import launcher.pie.launcher.AppInfo;
import launcher.pie.launcher.BubbleTextView;
import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.DeleteDropTarget;
import launcher.pie.launcher.DeviceProfile;
import launcher.pie.launcher.DragSource;
import launcher.pie.launcher.DropTarget;
import launcher.pie.launcher.DropTarget$DragObject;
import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.ItemInfoWithIcon;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.LauncherAppState;
import launcher.pie.launcher.PagedView;
import launcher.pie.launcher.R;
import launcher.pie.launcher.ShortcutAndWidgetContainer;
import launcher.pie.launcher.SuggestAppInfo;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.Workspace;
import launcher.pie.launcher.allapps.AllAppsContainerView;
import launcher.pie.launcher.allapps.AppInfoComparator;
import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.dragndrop.DragController$DragListener;
import launcher.pie.launcher.effect.EffectManager;
import launcher.pie.launcher.effect.IEffect;
import launcher.pie.launcher.folder.Folder;
import launcher.pie.launcher.fontdata.UserFonts;
import launcher.pie.launcher.pageindicators.PageIndicator;
import launcher.pie.launcher.pageindicators.PageIndicatorDots;
import launcher.pie.launcher.userevent.nano.LauncherLogProto;
import launcher.pie.launcher.util.OsUtil;
import launcher.pie.launcher.views.RulerView;

import unnamed.DragOptions;


/**
 * Serves as the click, touch and key listener for its own icons and as a drag source and drop
 * target. onKey never consumes keys, and onTouch only consumes touches in the OVERVIEW state.
 */
public class AppsCustomizePagedView extends PagedViewWithDraggableItems implements View.OnClickListener, View.OnKeyListener, DragSource, DropTarget, DragController$DragListener {

    /**
     * Static, so every instance shares it. The constructor sets it from the device profile's
     * all-apps column count, and each syncAppsPageItems call overwrites it with mCellCountX and
     * mCellCountY. onFinishInflate sizes mContent from these values before any page has been
     * synced.
     */
    public static int ALLAPPS_PAGE_COUNTX;
    public static int ALLAPPS_PAGE_COUNTY;
    /**
     * The different content types that this paged view can show.
     */
    public enum ContentType {
        Applications,
        Widgets
    }
    /**
     * Columns (X) and rows (Y) per page, read from the drawer grid preference. Both are 0 until
     * onFinishInflate runs, so page math that divides by their product needs that call first.
     */
    protected int mCellCountX = 0;
    protected int mCellCountY = 0;
    protected CellLayout mContent;
    private Launcher mLauncher;
    private DeviceProfile mGrid;
    private final ContentType mContentType = ContentType.Applications;
    private SortMode mSortMode = SortMode.Title;
    private final LayoutInflater mLayoutInflater;
    /**
     * Master list. addApps keeps it sorted by inserting at the binary-search point, and setApps
     * replaces the reference with the caller's list itself, so later adds and removes change that
     * list.
     */
    private ArrayList<AppInfo> mApps = new ArrayList<AppInfo>();
    /**
     * Rebuilt by filterApps as a fresh copy of mApps without protected components, then sorted by
     * name. Paging and page filling read only this list.
     */
    private ArrayList<AppInfo> mFilteredApps = new ArrayList<AppInfo>();
    /**
     * Rebuilt on each filterApps call once mLauncher is set. While it is still null, filterApps
     * removes nothing.
     */
    private ArrayList<ComponentName> mProtectedApps;
    private ArrayList<String> mProtectedPackages;
    private AppsCustomizePagedView mCustomizePagedView;
    private int mContentWidth;
    private int mContentHeight;
    // Refs
    private AllAppsContainerView mIconLongClickListener;
    private final State mState = State.NORMAL;
    private final ArrayList<ShortcutAndWidgetContainer> mShortcutAndWidgetContainers = new ArrayList<>();
    /**
     * Position last highlighted by jumpToPositionForLetterInApps. -1 means nothing is highlighted,
     * so the next jump is always applied.
     */
    private int lastActivePosition = -1;
    /**
     * Number of real suggestions before padding. jumpToPositionForLetterInApps uses it to skip the
     * placeholder slots.
     */
    private int mPredictedAppSize = 0;
    /**
     * Icon views recycled by syncPages and reused from the end of the list by syncAppsPageItems,
     * so a page rebuild avoids inflating new views.
     */
    private final ArrayList<BubbleTextView> mCacheBubbleTextView = new ArrayList<BubbleTextView>();
    private final int mSaveInstanceStateItemIndex = -1;
    /**
     * Suggestions padded with empty AppInfo placeholders to whole rows. Its size is the number of
     * slots taken at the start of page 0.
     */
    ArrayList<AppInfo> mSuggestApps = new ArrayList<>();
    /**
     * Decoded on first use in applySuggestApp, then reused for every later icon of the same
     * suggestion type.
     */
    Bitmap mDownloadSuggestBitmap;
    Bitmap mAdSuggestBitmap;
    String drawerColorStyle;
    private IEffect mEffect;
    private int mEffectIndex;
    /**
     * Number of pages syncPages creates, set by updatePageCounts.
     */
    private int mNumAppsPages;
    private int mMaxCountY;
    private final a_2 addAppsRunnable;

    /**
     * Reads the all-apps column count from the device profile into both static page counts. In
     * landscape the Y count is one less, so 5 columns give X=5, Y=5 in portrait and X=5, Y=4 in
     * landscape. An accessibility setting of AUTO is raised to YES so the pager is announced.
     */
    public AppsCustomizePagedView(Context context, AttributeSet attr) {
        super(context, attr);
        new Alarm();
        new Alarm();
        new ArrayList();
        new Rect();
        new Rect();
        new Rect();
        new AccelerateInterpolator(0.9f);
        new DecelerateInterpolator(4.0f);
        addAppsRunnable = new a_2(this, 25);
        mContentIsRefreshable = true;
        mLayoutInflater = LayoutInflater.from(context);
        context.getPackageManager();
        mApps = new ArrayList<AppInfo>();
        mFilteredApps = new ArrayList<AppInfo>();
        new ArrayList();
        LauncherAppState app = LauncherAppState.getInstance(context);
        new Canvas();
        setEnableLooper(true);

        DeviceProfile grid = app.getInvariantDeviceProfile().getDeviceProfile(context);

        if (getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        Resources r = getResources();

        mMaxCountY = grid.allAppsNumCols;
        ALLAPPS_PAGE_COUNTX = mMaxCountY;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mMaxCountY--;
        }
        ALLAPPS_PAGE_COUNTY = mMaxCountY;
    }

    /**
     * Binds one suggestion slot to an icon view. The padding placeholders added by
     * updateSuggestAppInfos have no intent, so their click, long-click, touch and key listeners
     * are cleared and the empty slot stays inert.
     */
    private void applySuggestApp(BubbleTextView itemView, AppInfo info, int i) {
        if (mSuggestApps.size() > mCellCountX && ((i < mCellCountX) || (mSuggestApps.size() > mCellCountX * 2)) && i < mCellCountX * 2) {
            itemView.setBottomLine();
        } else {
            itemView.setBottomLine();
        }

        if (info.intent != null) {
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(mIconLongClickListener);

            // Fix an issue where icons pulled from a different profile are not clickable.
            itemView.setOnTouchListener(this);
            itemView.setOnKeyListener(this);
        } else {
            itemView.setOnClickListener(null);
            itemView.setOnLongClickListener(null);
            itemView.setOnTouchListener(null);
            itemView.setOnKeyListener(null);
        }

        // SuggestAppInfo types 101 and 103 each get their own cached corner bitmap. Type 103 also
        // has the click listener set above replaced by one that passes the launcher to OsUtil.
        // Other types and plain apps get no corner bitmap.
        if (info instanceof SuggestAppInfo) {
            int infoType = ((SuggestAppInfo) info).infoType;
            if (infoType == 101) {
                if (mDownloadSuggestBitmap == null) {
                    mDownloadSuggestBitmap = BitmapFactory.decodeResource(mLauncher.getResources(), 2131231755);
                }
                itemView.setCornerBitmap(mDownloadSuggestBitmap, false);
                itemView.applyFromApplicationInfo(info);
            } else if (infoType == 103) {
                if (mAdSuggestBitmap == null) {
                    mAdSuggestBitmap = BitmapFactory.decodeResource(mLauncher.getResources(), 2131231756);
                }
                itemView.setCornerBitmap(mAdSuggestBitmap, true);
                itemView.applyFromApplicationInfo(info);
                itemView.setOnClickListener(new OnClickListener() {

                    @Override
                    public final void onClick(View v) {
                        OsUtil.gotoGooglePlayByUrl(getLauncher(AppsCustomizePagedView.this));
                    }
                });
            } else {
                itemView.applyFromApplicationInfo(info);
                itemView.setCornerBitmap(null, false);
            }
        } else {
            itemView.setCornerBitmap(null, false);
            itemView.applyFromApplicationInfo(info);
        }
    }

    /**
     * Keeps hardware layers only on the visible pages, and always on at least two pages when more
     * than one exists. With 4 pages and only page 1 visible, the range grows to [1,2] and page 2
     * becomes offScreenPage. If only the last page (3) is visible, the range grows to [2,3]
     * instead. With a single page, offScreenPage is -1.
     */
    private void enableHwLayersOnVisiblePages() {
        final int screenCount = getChildCount();

        getVisiblePages(mTempVisiblePagesRange);
        int leftScreen = mTempVisiblePagesRange[0];
        int rightScreen = mTempVisiblePagesRange[1];
        int offScreenPage;
        if (leftScreen == rightScreen) {
            // make sure we're caching at least two pages always
            if (rightScreen < screenCount - 1) {
                rightScreen++;
                offScreenPage = rightScreen;
            } else if (leftScreen > 0) {
                leftScreen--;
                offScreenPage = leftScreen;
            } else {
                offScreenPage = -1;
            }
        } else {
            offScreenPage = leftScreen + 1;
        }

        for (int i = 0; i < screenCount; i++) {
            final View layout = getPageAt(i);
            // A page outside [leftScreen, rightScreen] loses its layer. Inside the range, a page
            // gets a hardware layer if it is offScreenPage, is not a CellLayout, or its icon
            // container has alpha above 0. For a visible range [0,1], offScreenPage is 1, so page
            // 0 keeps its layer only while its icons are not fully transparent.
            if (!(leftScreen <= i && i <= rightScreen && (i == offScreenPage || !(layout instanceof CellLayout) || ((CellLayout) layout).getShortcutsAndWidgets().getAlpha() > 0f))) {
                layout.setLayerType(View.LAYER_TYPE_NONE, null);
            } else {
                if (layout.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                    layout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }
        }
    }

    /**
     * Passing mSuggestApps itself with needRefresh false makes updateSuggestAppInfos leave the
     * suggestions as they are. Example: 40 apps plus 5 padded suggestions on a 5x4 grid gives
     * ceil(45 / 20) = 3 pages. A zero cell product would give Infinity, or NaN with no items,
     * which the int cast turns into Integer.MAX_VALUE or 0.
     */
    private void updatePageCounts() {
        final ArrayList<AppInfo> apps = mFilteredApps;
        updateSuggestAppInfos(mSuggestApps, false);
        final int itemCount = apps.size() + mSuggestApps.size();
        mNumAppsPages = (int) Math.ceil((float) itemCount / (mCellCountX * mCellCountY));
    }

    @Override
    public void init$2() {
        super.init$2();

        Resources r = getContext().getResources();
        int durationChange = r.getInteger(R.integer.all_apps_page_change_duration);
        // Only 3D builds pick effect 13 from EffectManager. Otherwise mEffect stays null and
        // screenScrolled skips it.
        if (Utilities.IS_3D_LAUNCHER || Utilities.IS_3D_EFFECT_LAUNCHER) {
            mEffectIndex = 13;
            mEffect = EffectManager.getInstance().getEffect(mEffectIndex);
        }
    }

    @Override
    public void onDropCompleted(View target, DropTarget$DragObject d, boolean isFlingToDelete, boolean success) {
        if (isFlingToDelete) {
            return;
        }
        if (success && !(target instanceof DeleteDropTarget)) {
            boolean isFolder = target instanceof Folder;
        }
        if (!success) {
            if (target instanceof Workspace) {
                ItemInfo info = d.dragInfo;
            }
            // On a failed drop the drag view's cleanup is not held back until after an animation.
            d.deferDragViewCleanupPostAnimation = false;
        }
    }

    @Override
    public final void fillInLogContainerData(View v, ItemInfo info, LauncherLogProto.Target target, LauncherLogProto.Target targetParent) {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        DeviceProfile deviceProfile = LauncherAppState.getInstance(getContext()).getInvariantDeviceProfile().getDeviceProfile(getContext());
        mGrid = deviceProfile;
        mCellCountX = deviceProfile.inv.numColumns;
        String gridPref = LauncherHelper.getPrefDrawerPortraitGrid(getContext());
        // The last character of the grid preference is the column count and the first is the row
        // count, so only single-digit sizes can be read. A non-digit character makes
        // Integer.parseInt throw NumberFormatException.
        mCellCountX = Integer.parseInt("" + gridPref.charAt(gridPref.length() - 1));
        mCellCountY = Integer.parseInt("" + gridPref.charAt(0));
        mCustomizePagedView = findViewById(R.id.apps_customize_paged_view);

        // A standalone CellLayout sized from the static counts the constructor set. It is not one
        // of the pages syncPages adds.
        mContent = new CellLayout(getContext(), null);
        mContent.setHapticFeedbackEnabled(false);
        mContent.setCellDimensions(deviceProfile.allAppsIconSizePx, deviceProfile.allAppsIconSizePx);
        mContent.setGridSize(ALLAPPS_PAGE_COUNTX, ALLAPPS_PAGE_COUNTY);
        mContent.getShortcutsAndWidgets().setMotionEventSplittingEnabled(false);
        mContent.setInvertIfRtl(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Runs only on the first measure after apps have arrived. setDataIsReady makes isDataReady
        // true, so later changes go through updatePageCountsAndInvalidateData instead.
        // setMeasuredDimension has to come before mContentWidth and mContentHeight, because they
        // are derived from getMeasuredWidth and getMeasuredHeight.
        if (!isDataReady() && !mFilteredApps.isEmpty()) {
            setDataIsReady();
            setMeasuredDimension(widthSpecSize, heightSpecSize);
            LauncherAppState app = LauncherAppState.getInstance(getContext());
            DeviceProfile grid = app.getInvariantDeviceProfile().getDeviceProfile(getContext());

            // The grid preference is read again here, so a grid changed since onFinishInflate is
            // used for the page count and for the pages syncPages builds.
            String gridPref = LauncherHelper.getPrefDrawerPortraitGrid(getContext());
            mCellCountX = Integer.parseInt("" + gridPref.charAt(gridPref.length() - 1));
            mCellCountY = Integer.parseInt("" + gridPref.charAt(0));
            updatePageCounts();

            // The padded-in content size becomes the AT_MOST bound syncPages measures every new
            // page against. It is 0 until this branch has run.
            mContentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            mContentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            int childWidthMode = MeasureSpec.makeMeasureSpec(mContentWidth, MeasureSpec.AT_MOST);
            int childHeightMode = MeasureSpec.makeMeasureSpec(mContentHeight, MeasureSpec.AT_MOST);
            AppsCustomizeLayout customizeLayout = mLauncher.findViewById(R.id.apps_customize_layout);

            int page = 0;
            if (mSaveInstanceStateItemIndex > -1 && mSaveInstanceStateItemIndex < mFilteredApps.size()) {
                page = mSaveInstanceStateItemIndex / (mCellCountX * mCellCountY);
            }

            invalidatePageData();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        mPageIndicator.setScroll(l, mMaxScrollX);
    }

    @Override
    public void screenScrolled(int screenCenter) {
        // Applies the optional effect first, then recomputes which pages keep hardware layers,
        // because the visible range changes as the pager scrolls.
        if (mEffect != null)
            mEffect.screenScrolled(this, screenCenter);
        enableHwLayersOnVisiblePages();
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // mState is final and always NORMAL, so touches on icons are never consumed here and reach
        // the icons' own click and long-click handling.
        return mState == State.OVERVIEW;
    }

    @Override
    public void overScroll(float amount) {
    }

    @Override
    public final void prepareAccessibilityDrop() {
    }

    public void setOnIconLongClickListener(AllAppsContainerView allAppsListener) {
        mIconLongClickListener = allAppsListener;
    }

    public void setParentView(View view) {
        // The indicator is looked up in the given parent view. A click while the pager is
        // scrolling jumps straight to the page, and otherwise animates to it.
        mPageIndicator = view.findViewById(R.id.apps_customize_page_indicator);
        if (mPageIndicator != null) {
            mPageIndicator.setPageIndicatorClickListener(new PageIndicator.OnPageIndicatorClickListener() {
                @Override
                public final void onPageIndicatorClick(int pageIndex, boolean scrolling) {
                    if (scrolling) {
                        setCurrentPage(pageIndex);
                    } else {
                        snapToPage(pageIndex);
                    }
                }
            });
        }
        initParentViews(view);

        drawerColorStyle = LauncherHelper.getDrawerBgColorStyle(getContext());
        if (mPageIndicator != null) {
            if (mPageIndicator instanceof PageIndicatorDots) {
                // Light and Black drawer styles use the active color resource, with an inactive
                // color that depends on the style. Any other style uses a white active dot. A
                // non-dot indicator changes color only for the Light style, and otherwise keeps
                // its colors here.
                if (TextUtils.equals("Light", drawerColorStyle) || TextUtils.equals("Black", drawerColorStyle)) {
                    mPageIndicator.setActiveColor(getResources().getColor(R.color.drawer_page_indicator_active));
                    if (TextUtils.equals("Light", drawerColorStyle)) {
                        mPageIndicator.setInActiveColor(getResources().getColor(R.color.drawer_page_indicator_inactive_light));
                    } else {
                        mPageIndicator.setInActiveColor(getResources().getColor(R.color.drawer_page_indicator_inactive));
                    }
                } else {
                    mPageIndicator.setActiveColor(Color.WHITE);
                    mPageIndicator.setInActiveColor(getResources().getColor(R.color.drawer_page_indicator_inactive));
                }
            } else if (TextUtils.equals("Light", drawerColorStyle)) {
                mPageIndicator.setActiveColor(0x333333);
                mPageIndicator.setInActiveColor(getResources().getColor(R.color.drawer_page_indicator_inactive_light));
            }

        }
    }

    /**
     * Same color choice as setParentView, except that a non-dot indicator outside the Light style
     * also gets fixed active and inactive colors.
     */
    public void updateIndicator() {
        drawerColorStyle = LauncherHelper.getDrawerBgColorStyle(getContext());
        if (mPageIndicator != null) {
            if (mPageIndicator instanceof PageIndicatorDots) {
                if (TextUtils.equals("Light", drawerColorStyle) || TextUtils.equals("Black", drawerColorStyle)) {
                    mPageIndicator.setActiveColor(getResources().getColor(R.color.drawer_page_indicator_active));
                    if (TextUtils.equals("Light", drawerColorStyle)) {
                        mPageIndicator.setInActiveColor(getResources().getColor(R.color.drawer_page_indicator_inactive_light));
                    } else {
                        mPageIndicator.setInActiveColor(getResources().getColor(R.color.drawer_page_indicator_inactive));
                    }
                } else {
                    mPageIndicator.setActiveColor(Color.WHITE);
                    mPageIndicator.setInActiveColor(getResources().getColor(R.color.drawer_page_indicator_inactive));
                }
            } else if (TextUtils.equals("Light", drawerColorStyle)) {
                mPageIndicator.setActiveColor(0x333333);
                mPageIndicator.setInActiveColor(getResources().getColor(R.color.drawer_page_indicator_inactive_light));
            } else {
                mPageIndicator.setActiveColor(0xffffff);
                mPageIndicator.setInActiveColor(0x88eeeeee);
            }
        }
    }

    /**
     * Has to run before filterApps can read the protected setting and before clicks or page
     * filling, all of which use mLauncher.
     */
    public void setup(Launcher launcher) {
        mLauncher = launcher;
        int value = LauncherHelper.getIntCustomDefault(launcher, -1, "ui_drawer_sort_mode");
        if (value != -1) {
            SortMode sortMode;
            // A stored 1 selects LaunchCount, 2 selects InstallTime, and any other value selects
            // Title. -1 means nothing is stored and keeps the current mode.
            if (value == 1) {
                sortMode = SortMode.LaunchCount;
            } else if (value != 2) {
                sortMode = SortMode.Title;
            } else {
                sortMode = SortMode.InstallTime;
            }
            // Only when the mode actually changes, mFilteredApps is re-sorted with
            // AppInfoComparator.getAppNameComparator() and every existing page is refilled in
            // place, without rebuilding pages.
            if (mSortMode != sortMode) {
                mSortMode = sortMode;
                ArrayList<AppInfo> list = mFilteredApps;
                new AppInfoComparator(getContext());
                Collections.sort(mFilteredApps, AppInfoComparator.getAppNameComparator());
                if (mContentType == ContentType.Applications) {
                    for (int i = 0; i < getChildCount(); i++) {
                        syncAppsPageItems(i);
                    }
                }
            }
        }
    }

    public void onClick(View v) {
        // When we have exited all apps or are in transition, disregard clicks
        if (!mLauncher.isAppsViewVisible() || mLauncher.getWorkspace().isSwitchingState()) return;

        if (v instanceof BubbleTextView) {
            AppInfo info = (AppInfo) v.getTag();
            // The drawer's own state is checked above, so a launch can only start while the drawer
            // is shown and the workspace is not switching state.
            mLauncher.startAppShortcutOrInfoActivity(v);
        }
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public String getCurrentPageDescription() {
        // mNextPage is -1 unless a page change is in progress. The string gets a 1-based page
        // number and the total, so index 1 of 3 pages is reported as 2 and 3.
        int page = (mNextPage != -1) ? mNextPage : mCurrentPage;
        int stringId = 0;
        if (mContentType == ContentType.Applications) {
            stringId = 2132017482;
        } else {
            throw new RuntimeException("Invalid ContentType");
        }
        return String.format(getContext().getString(stringId), page + 1, mNumAppsPages);
    }

    @Override
    public final void getHitRectRelativeToDragLayer(Rect outRect) {
        // Uses the view found by id in onFinishInflate. Its hit rect is in that view's parent's
        // coordinates.
        mCustomizePagedView.getHitRect(outRect);
    }

    @Override
    public final void onDrop(DropTarget$DragObject dragObject) {
    }

    @Override
    public final void onDragEnd() {
    }

    @Override
    public final void onDragEnter(DropTarget$DragObject dragObject) {
    }

    @Override
    public final void onDragOver(DropTarget$DragObject dragObject) {
    }

    @Override
    public final void onDragExit(DropTarget$DragObject dragObject) {
    }

    @Override
    public final void onDragStart(DropTarget$DragObject dragObject, DragOptions options) {
    }

    @Override
    public boolean isDropEnabled() {
        return false;
    }

    @Override
    public final boolean supportsAppInfoDropTarget() {
        return true;
    }

    @Override
    public boolean supportsDeleteDropTarget() {
        return false;
    }

    @Override
    public final float getIntrinsicIconScaleFactor() {
        DeviceProfile grid = LauncherAppState.getInstance(getContext()).getInvariantDeviceProfile().getDeviceProfile(getContext());
        // Ratio of the drawer icon size to the workspace icon size. For example, 54 px over 48 px
        // gives 1.125.
        return (float) grid.allAppsIconSizePx / grid.iconSizePx;
    }

    @Override
    public boolean supportsToDesktopDropTarget() {
        return false;
    }

    @Override
    public boolean acceptDrop(DropTarget$DragObject dragObject) {
        // Only application items are accepted
        int itemType = dragObject.dragInfo.itemType;
        return (itemType == 0);
    }

    @Override
    public boolean beginDragging(final View v) {
        if (!super.beginDragging(v)) return false;
        boolean isBubbleTextView = v instanceof BubbleTextView;

        return true;
    }

    /**
     * Position counts the real suggestions first and then the apps. Past the suggestions it is
     * shifted over the placeholder padding. Example: 5 columns and 3 suggestions give start = 5,
     * so position 10 becomes 12. On a 5x4 page that is page 0, slot 12, column 2 of row 2.
     */
    public void jumpToPositionForLetterInApps(int position) {
        int start = 0;
        if (mPredictedAppSize <= mCellCountX) {
            start = mCellCountX;
        } else if (mPredictedAppSize <= (mCellCountX * 2)) {
            start = mCellCountX * 2;
        } else {
            start = mCellCountX * 3;
        }
        // No shift applies when there are no suggestions or when they already fill whole rows, for
        // example exactly 5 with 5 columns.
        if (mPredictedAppSize > 0 && mPredictedAppSize < start) {
            if (position >= mPredictedAppSize) {
                position = position + start - mPredictedAppSize;
            }
        }
        int pageIndex = 0;
        if (mCellCountX * mCellCountY > 0) {
            pageIndex = position / (mCellCountX * mCellCountY);
        }
        // Only a page change moves the pager. The highlight below is updated even when the page
        // stays the same.
        if (pageIndex != mCurrentPage) {
            setCurrentPage(pageIndex);
            // Load adjacent pages if we're crossing pages without updating the current page
            loadAssociatedPages(pageIndex, true);
        }
        // Repeating the last position does nothing. cleanActive resets lastActivePosition so the
        // same position can be applied again.
        if (lastActivePosition == position) {
            return;
        }
        lastActivePosition = position;
        int activePage = 0;
        if (mCellCountX * mCellCountY > 0) {
            activePage = position / (mCellCountX * mCellCountY);
        }
        int pagePosition = position % (mCellCountX * mCellCountY);
        // mShortcutAndWidgetContainers is built in page order by syncPages, so index i is page i.
        // Exactly one icon in the whole drawer ends up activated, and every other icon is
        // deactivated.
        for (int i = 0; i < mShortcutAndWidgetContainers.size(); i++) {
            ShortcutAndWidgetContainer layout = mShortcutAndWidgetContainers.get(i);
            for (int j = 0; j < layout.getChildCount(); j++) {
                View v = layout.getChildAt(j % mCellCountX, j / mCellCountX);
                if (v instanceof BubbleTextView) {
                    if (i == activePage && j == pagePosition) {
                        v.setActivated(true);
                    } else {
                        v.setActivated(false);
                    }
                }
            }
        }
    }

    public void cleanActive() {
        lastActivePosition = -1;
        Iterator<ShortcutAndWidgetContainer> it = mShortcutAndWidgetContainers.iterator();
        while (it.hasNext()) {
            ShortcutAndWidgetContainer container = it.next();
            for (int j = 0; j < container.getChildCount(); j++) {
                View v = container.getChildAt(j);
                if (v instanceof BubbleTextView) {
                    v.setActivated(false);
                }
            }
        }
    }

    @Override
    protected void loadAssociatedPages(int page, boolean immediateAndOnly) {
        // After the base class loads the page, the ruler gets the first and last item titles of
        // that page, and only while the ruler is visible and not transparent. On page 0 the first
        // item is taken at index mSuggestApps.size(), which skips all suggestion slots,
        // placeholders included.
        super.loadAssociatedPages(page, immediateAndOnly);
        if (mContentType == ContentType.Applications) {
            RulerView rulerView = mLauncher.getAppsView().getRulerView();
            if (rulerView != null && rulerView.getVisibility() == View.VISIBLE && rulerView.getAlpha() != 0.0f) {
                AppsCustomizeCellLayout layout = (AppsCustomizeCellLayout) getPageAt(page);
                if (layout == null) {
                    return;
                }
                // The icon container is taken as child 1 of the page layout. A missing page or
                // container ends the update quietly.
                ShortcutAndWidgetContainer container = (ShortcutAndWidgetContainer) layout.getChildAt(1);
                if (container == null) {
                    return;
                }
                View child = container.getChildAt(page == 0 ? mSuggestApps.size() : 0);
                View lastChild = container.getChildAt(container.getChildCount() - 1);
                String nameFirst = "";
                String nameLast = "";
                if (child != null && child.getTag() instanceof ItemInfo) {
                    ItemInfo info = (ItemInfo) child.getTag();
                    nameFirst = h.c().b((String) info.title);
                }
                if (lastChild != null && lastChild.getTag() instanceof ItemInfo) {
                    ItemInfo lastInfo = (ItemInfo) lastChild.getTag();
                    nameLast = h.c().b((String) lastInfo.title);
                }
                // The final argument to lightRuler is false only in builds where
                // Utilities.IS_NOTE_LAUNCHER is set.
                if (Utilities.IS_NOTE_LAUNCHER) {
                    rulerView.lightRuler(nameFirst, nameLast, false);
                } else {
                    rulerView.lightRuler(nameFirst, nameLast, true);
                }
            }
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Each page intercepts touches through this view and is clickable, so taps on empty parts
        // of a page are still handled.
        if (child instanceof CellLayout) {
            CellLayout cl = (CellLayout) child;
            cl.setOnInterceptTouchListener(this);
            cl.setClickable(true);
        }
        super.onChildViewAdded(parent, child);
    }

    @Override
    public void determineDraggingStart(android.view.MotionEvent ev) {
    }

    @Override
    public int getAssociatedLowerPageBound(int page) {
        // mContentType is fixed to Applications, so this method returns 0 and the upper bound is
        // always count - 1, meaning every page counts as associated. The three-page window applies
        // only to Widgets.
        if (mContentType == ContentType.Widgets) {
            final int count = getChildCount();
            int windowSize = Math.min(count, 3);
            return Math.max(Math.min(page - 1, count - windowSize), 0);
        }
        return 0;
    }

    @Override
    public int getAssociatedUpperPageBound(int page) {
        final int count = getChildCount();
        if (mContentType == ContentType.Widgets) {
            int windowSize = Math.min(count, 3);
            final int upperBound = Math.max(page + 1, windowSize - 1);
            return Math.min(upperBound, count - 1);
        }
        return count - 1;
    }

    @Override
    public View getPageAt(int index) {
        return getChildAt(indexToPage(index));
    }

    /**
     * Pages are numbered against child order, so page 0 is the last child. With 3 children, page 0
     * is child 2 and page 2 is child 0. All page access goes through getPageAt, which relies on
     * this mapping.
     */
    @Override
    protected int indexToPage(int index) {
        return getChildCount() - index - 1;
    }

    /**
     * Matches by component name and removes only the first match in mApps for each given app.
     * Every given app and every listed app needs a non-null intent, because getComponent is called
     * on each. The filtered list and pages change only when isRefilter is true.
     */
    public void removeApps(ArrayList<AppInfo> appInfos, boolean isRefilter) {
        for (AppInfo appInfo : appInfos) {
            List<AppInfo> appList = mApps;
            ComponentName componentName = appInfo.intent.getComponent();
            int removeIndex = -1;
            for (int i = 0; i < appList.size(); ++i) {
                AppInfo app = appList.get(i);
                if (app.intent.getComponent().equals(componentName)) {
                    removeIndex = i;
                    break;
                }
            }
            if (removeIndex > -1) mApps.remove(removeIndex);
        }
        if (isRefilter) filterApps();
    }

    public void addApps(ArrayList<AppInfo> appInfos, boolean isAdFilter) {
        // We add it in place, in alphabetical order
        int count = appInfos.size();
        for (int i = 0; i < count; ++i) {
            AppInfo info = appInfos.get(i);
            if (!mApps.contains(info)) {
                // mApps has to be sorted by the same name comparator for the search to be valid. A
                // negative result encodes the insertion point, so -3 inserts at index 2. A
                // non-negative result means an entry compares equal by name, and then the app is
                // not added.
                int index = Collections.binarySearch(mApps, info, new AppInfoComparator(getContext()).getAppNameComparator());
                if (index < 0) {
                    mApps.add(-(index + 1), info);
                }
            }
        }
        // Any pending post of addAppsRunnable is removed before it is posted again, so several
        // calls within 1000 ms lead to a single run. addApps itself never refilters.
        if (isAdFilter) {
            removeCallbacks(addAppsRunnable);
            postDelayed(addAppsRunnable, 1000);
        }
    }

    public void setApps(ArrayList<AppInfo> list, boolean isRefilter) {
        mApps = list;
        if (isRefilter) filterApps();
    }

    public void filterApps() {
        if (mLauncher != null) {
            // The setting is a '|'-separated list of flattened component names. Null is treated as
            // empty, and entries that do not unflatten are skipped.
            String protect = Settings.Secure.getString(mLauncher.getContentResolver(), "protected_components");
            if (protect == null) {
                protect = "";
            }
            String[] components = protect.split("\\|");
            mProtectedApps = new ArrayList<ComponentName>(components.length);
            mProtectedPackages = new ArrayList<String>(components.length);
            for (String component : components) {
                ComponentName name = ComponentName.unflattenFromString(component);
                if (name != null) {
                    mProtectedApps.add(name);
                    mProtectedPackages.add(name.getPackageName());
                }
            }
        }
        // Copying first leaves mApps untouched while protected entries are removed. Apps with no
        // intent are always kept.
        mFilteredApps = new ArrayList<>(mApps);
        if (mProtectedApps != null) {
            Iterator<AppInfo> iterator = mFilteredApps.iterator();
            while (iterator.hasNext()) {
                AppInfo app = iterator.next();
                if (app.intent != null && mProtectedApps.contains(app.intent.getComponent())) {
                    iterator.remove();
                }
            }
        }
        Collections.sort(mFilteredApps, new AppInfoComparator(getContext()).getAppNameComparator());
        updatePageCountsAndInvalidateData();
    }

    public void updatePageCountsAndInvalidateData() {
        updatePageCounts();
        // Before the first data-ready measure, requestLayout lets onMeasure do the initial setup.
        // After that, page data is invalidated directly.
        if (!isDataReady()) {
            requestLayout();
        } else {
            invalidatePageData();
        }
    }

    /**
     * A new list is copied and padded with placeholder AppInfo objects to whole rows, at most
     * three. With 5 columns, 3 suggestions are padded to 5, 7 to 10 and 12 to 15. A list longer
     * than 15 gets no padding and is kept whole.
     */
    public void updateSuggestAppInfos(ArrayList<AppInfo> suggestList, boolean needRefresh) {
        if (suggestList != mSuggestApps) {
            mPredictedAppSize = suggestList.size();
            ArrayList<AppInfo> paddedSuggestions = new ArrayList<AppInfo>();
            paddedSuggestions.addAll(suggestList);
            if (paddedSuggestions.size() > 0) {
                int start = 0;
                if (paddedSuggestions.size() <= mCellCountX) {
                    start = mCellCountX;
                } else if (paddedSuggestions.size() <= (mCellCountX * 2)) {
                    start = mCellCountX * 2;
                } else {
                    start = mCellCountX * 3;
                }
                // Pad the suggestions up to full rows
                for (int i = paddedSuggestions.size(); i < start; i++) {
                    paddedSuggestions.add(new AppInfo());
                }
            }
            // A change in the number of suggestion rows, for example from 5 to 10 slots with 5
            // columns, changes how apps flow across pages. So the page count is recomputed and
            // page data invalidated, and the in-place refresh below is skipped.
            if (mSuggestApps != null && ((mSuggestApps.size() / mCellCountX) != (paddedSuggestions.size() / mCellCountX))) {
                mSuggestApps = paddedSuggestions;
                updatePageCountsAndInvalidateData();
                return;
            } else {
                mSuggestApps = paddedSuggestions;
            }
        }
        if (mSuggestApps.size() == 0) {
            return;
        }
        // With needRefresh, page 0's suggestion slots are rebound in place. An existing view in
        // the cell is reused, and when the lookup fails or finds nothing a new view is inflated.
        // The view is then removed and added back with the new cell params, so it appears only
        // once.
        if (needRefresh) {
            View child = getPageAt(0);
            if (child instanceof AppsCustomizeCellLayout) {
                AppsCustomizeCellLayout layout = (AppsCustomizeCellLayout) child;
                int index = 0;
                for (int i = 0; i < mSuggestApps.size(); i++) {
                    AppInfo info = mSuggestApps.get(i);
                    BubbleTextView itemView;

                    int x = index % mCellCountX;
                    int y = index / mCellCountX;

                    try {
                        itemView = (BubbleTextView) layout.getChildAt(x, y);
                    } catch (Exception e) {
                        itemView = null;
                    }
                    if (itemView == null) {
                        itemView = (BubbleTextView) mLayoutInflater.inflate(R.layout.apps_customize_application, layout, false);
                    }

                    // Right-to-left layouts mirror the column, and the mirrored column is stored
                    // in the AppInfo as well.
                    if (mIsRtl) {
                        x = mCellCountX - x - 1;
                    }

                    info.cellX = x;
                    info.cellY = y;
                    info.rank = 0;

                    applySuggestApp(itemView, info, i);

                    layout.removeView(itemView);
                    layout.addViewToCellLayout(itemView, -1, index, new CellLayout.LayoutParams(x, y, 1, 1), false);

                    index++;
                }
            }
        }
    }

    private Launcher getLauncher(AppsCustomizePagedView appsCustomizePagedView) {
        return appsCustomizePagedView.mLauncher;
    }

    @Override
    public void syncPageItems(int page, boolean immediate) {
        if (mContentType != ContentType.Widgets) {
            syncAppsPageItems(page);
        }
    }

    /**
     * Page 0 holds the suggestions plus the filtered apps from 0 up to numCells minus the
     * suggestion count. A later page p starts at p * numCells minus the suggestion count. Example:
     * 20 cells, 5 slots and 40 apps give page 0 apps 0–14, page 1 apps 15–34 and page 2 apps
     * 35–39.
     */
    public void syncAppsPageItems(int page) {
        ALLAPPS_PAGE_COUNTX = mCellCountX;
        ALLAPPS_PAGE_COUNTY = mCellCountY;
        // ensure that we have the right number of items on the pages
        final int numCells = ALLAPPS_PAGE_COUNTX * ALLAPPS_PAGE_COUNTY;
        int startIndex = page * numCells;
        int endIndex = Math.min(startIndex + numCells - mSuggestApps.size(), mFilteredApps.size());
        if (page > 0) {
            startIndex -= mSuggestApps.size();
            endIndex = Math.min(startIndex + numCells, mFilteredApps.size());
        }

        // The page is emptied first. Views come from the recycle cache when possible, and a cached
        // view still attached to another parent is detached first, because Android refuses to add
        // a view that already has a parent.
        AppsCustomizeCellLayout layout = (AppsCustomizeCellLayout) getPageAt(page);
        layout.removeAllViewsOnPage();
        ArrayList<ItemInfoWithIcon> icons = new ArrayList<ItemInfoWithIcon>();
        ArrayList<Bitmap> images = new ArrayList<Bitmap>();

        boolean drawerTextVisible = LauncherHelper.getBooleanCustomDefault(mLauncher, "ui_drawer_text_visible", true);
        Typeface typeface = UserFonts.getTypefaceFromPref(mLauncher);
        int typefaceStyle = UserFonts.getTypefaceStyleFromPref(mLauncher);
        final ArrayList<BubbleTextView> listCache = mCacheBubbleTextView;
        if (page == 0 && mSuggestApps.size() > 0) {
            int indexSuggest = 0;
            for (int k = 0; k < mSuggestApps.size(); k++) {
                AppInfo suggestInfo = mSuggestApps.get(k);
                BubbleTextView itemView;
                if (listCache.isEmpty()) {
                    itemView = (BubbleTextView) mLayoutInflater.inflate(R.layout.apps_customize_application, layout, false);
                } else {
                    itemView = listCache.remove(listCache.size() - 1);
                    if (itemView.getParent() != null) {
                        ((ViewGroup) itemView.getParent()).removeView(itemView);
                    }
                }

                int x = indexSuggest % mCellCountX;
                int y = indexSuggest / mCellCountX;
                int cellX = x;
                int cellY = y;
                if (mIsRtl) {
                    cellX = mCellCountX - cellX - 1;
                }

                applySuggestApp(itemView, suggestInfo, k);
                if (mGrid != null) {
                    // Landscape icons are scaled to 0.7, and portrait icons use the profile's
                    // drawer icon scale.
                    if (mGrid.isLandscape) {
                        itemView.updateIconScale(0.7f);
                    } else {
                        itemView.updateIconScale(mGrid.allAppsIconSizeScale);
                    }
                }

                suggestInfo.cellX = cellX;
                // cellY counts rows across all pages (page * rows + row), and rank holds the page
                // index. The view itself is placed by page-local cell params.
                suggestInfo.cellY = page * ALLAPPS_PAGE_COUNTY + y;
                suggestInfo.rank = page;
                layout.addViewToCellLayout(itemView, -1, indexSuggest, new CellLayout.LayoutParams(cellX, cellY, 1, 1), false);

                indexSuggest++;
            }
        }
        for (int i = startIndex; i < endIndex; ++i) {
            AppInfo appInfo = null;
            try {
                appInfo = mFilteredApps.get(i);
            } catch (Exception e) {
            }
            if (appInfo == null) {
                continue;
            }
            BubbleTextView itemView;
            if (listCache.isEmpty()) {
                itemView = (BubbleTextView) mLayoutInflater.inflate(R.layout.apps_customize_application, layout, false);
            } else {
                itemView = listCache.remove(listCache.size() - 1);
                if (itemView.getParent() != null) {
                    ((ViewGroup) itemView.getParent()).removeView(itemView);
                }
            }
            itemView.setTag(appInfo);
            itemView.applyFromApplicationInfo(appInfo);
            if (mGrid != null) {
                if (mGrid.isLandscape) {
                    itemView.updateIconScale(0.7f);
                } else {
                    itemView.updateIconScale(mGrid.allAppsIconSizeScale);
                }
            }
            if (typeface != null) {
                itemView.setTypeface(typeface, typefaceStyle);
            }

            itemView.setTextVisibility(drawerTextVisible);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(mIconLongClickListener);

            // Fix an issue where icons pulled from a different profile are not clickable.
            itemView.setOnTouchListener(this);
            itemView.setOnKeyListener(this);

            // On page 0 the app slots start after the suggestion slots. With 5 columns and 5
            // suggestion slots, app 0 lands in slot 5, which is column 0 of row 1.
            int appsPos = i - startIndex;
            if (page == 0) {
                appsPos += mSuggestApps.size();
            }
            int x = appsPos % ALLAPPS_PAGE_COUNTX;
            int y = appsPos / ALLAPPS_PAGE_COUNTX;
            appInfo.cellX = x;
            appInfo.cellY = page * ALLAPPS_PAGE_COUNTY + y;
            appInfo.rank = page;
            int cellX = x;
            int cellY = y;
            // Only the view placement is mirrored for right-to-left layouts. The AppInfo keeps the
            // left-to-right column.
            if (mIsRtl) {
                cellX = ALLAPPS_PAGE_COUNTX - cellX - 1;
            }

            layout.addViewToCellLayout(itemView, -1, i, new CellLayout.LayoutParams(cellX, cellY, 1, 1), false);
            icons.add(appInfo);
            images.add(appInfo.iconBitmap);
        }
        // Repopulated pages get new layer states for the current visible range.
        enableHwLayersOnVisiblePages();
    }

    /**
     * Every icon view on the old pages is moved into the recycle cache before the pages are
     * removed, so that syncAppsPageItems can reuse them.
     */
    @Override
    public void syncPages() {
        for (int j = 0; j < getChildCount(); j++) {
            CellLayout page = (CellLayout) getPageAt(j);
            mCacheBubbleTextView.addAll(page.removeAllViewAndCacheBubbleTextView());
        }
        super.removeAllViews();

        Context context = getContext();
        if (mContentType != ContentType.Applications) {
            throw new RuntimeException("Invalid ContentType");
        }
        // Creates mNumAppsPages empty pages with the current grid size, each measured against the
        // content size computed in onMeasure. The left padding is half the right padding.
        for (int i = 0; i < mNumAppsPages; ++i) {
            CellLayout layout = new AppsCustomizeCellLayout(context);

            int hSpace = mContentWidth;
            int vSpace = mContentHeight;

            layout.setGridSize(mCellCountX, mCellCountY);
            layout.setOnClickListener(mLauncher); // for avoid empty ALLAPP page touch event
            int count = layout.getChildCount();
            for (int j = 0; j < count; ++j) {
                View kid = layout.getChildAt(j);
                kid.setVisibility(View.GONE);
            }

            int widthSpec = MeasureSpec.makeMeasureSpec(hSpace, MeasureSpec.AT_MOST);
            int heightSpec = MeasureSpec.makeMeasureSpec(vSpace, MeasureSpec.AT_MOST);

            layout.setMinimumWidth(mContentWidth);
            layout.measure(widthSpec, heightSpec);

            int pageBottomMargin = getResources().getDimensionPixelOffset(R.dimen.apps_customize_page_bottom_margin);
            int pagePaddingRight = getResources().getDimensionPixelOffset(R.dimen.apps_customize_page_padding_right);
            layout.setPadding(pagePaddingRight / 2, 0, pagePaddingRight, pageBottomMargin);

            count = layout.getChildCount();
            for (int j = 0; j < count; ++j) {
                View kid = layout.getChildAt(j);
                kid.setVisibility(View.VISIBLE); // reverse what we set before
            }
            addView(layout, new PagedView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Rebuilt in page order through getPageAt, so index i matches page i, which
        // jumpToPositionForLetterInApps and cleanActive depend on.
        mShortcutAndWidgetContainers.clear();
        for (int i = 0; i < getChildCount(); i++) {
            mShortcutAndWidgetContainers.add(((CellLayout) getPageAt(i)).getShortcutsAndWidgets());
        }
    }

    /**
     * setup picks the mode from the stored preference value, and any unknown value maps to Title.
     */
    public enum SortMode {
        Title,
        LaunchCount,
        InstallTime
    }

    /**
     * mState is final and always NORMAL, so OVERVIEW is only compared against in onTouch.
     */
    enum State {NORMAL, OVERVIEW}
}
