/*
 * Hosts the all-apps drawer, which is shown either as a vertical recycler list fed by
 * AlphabeticalAppsList through AllAppsGridAdapter or as a horizontal AppsCustomizePagedView; two
 * static flags read from the drawer style preference choose between them. The constructor builds
 * the list and adapter, and onFinishInflate then finds and wires the child views, so methods that
 * touch those views need inflation to have finished. App and prediction updates reach both the
 * list and the paged view. The A-Z ruler drives jumps through onRulerChange, a scroll listener
 * lights the visible letters, and preference and FavoriteStore listeners rebuild state.
 */
package launcher.pie.launcher.allapps;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.preference.PreferenceManager;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import j5.h;

import androidx.recyclerview.widget.RecyclerView;

import launcher.pie.launcher.AppInfo;
import launcher.pie.launcher.BaseContainerView;
import launcher.pie.launcher.BubbleTextView;
import launcher.pie.launcher.DeleteDropTarget;
import launcher.pie.launcher.DeviceProfile;
import launcher.pie.launcher.DragSource;
import launcher.pie.launcher.DropTarget$DragObject;
import launcher.pie.launcher.Insettable;
import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.allapps.horizontal.AppsCustomizeLayout;
import launcher.pie.launcher.allapps.horizontal.AppsCustomizePagedView;
import launcher.pie.launcher.allapps.search.AppsSearchContainerLayout;
import launcher.pie.launcher.anim.SpringAnimationHandler;
import launcher.pie.launcher.color.hao;
import launcher.pie.launcher.dragndrop.DragController;
import launcher.pie.launcher.dragndrop.DragController$DragListener;
import launcher.pie.launcher.folder.Folder;
import launcher.pie.launcher.keyboard.FocusedItemDecorator;
import launcher.pie.launcher.userevent.nano.LauncherLogProto.Target;
import launcher.pie.launcher.util.ComponentKey;
import launcher.pie.launcher.util.ComponentKeyMapper;
import launcher.pie.launcher.util.PackageUserKey;
import launcher.pie.launcher.views.RulerView;
import launcher.pie.launcher.views.RulerViewTextToast;

import unnamed.AppChangeListener;
import unnamed.AppEntry;
import unnamed.DispatchRunnable2;
import unnamed.DragOptions;
import unnamed.EntryComparator;
import unnamed.FavoriteStore;
import unnamed.PackageEventLogger;
import unnamed.RunnableTask;
import unnamed.TaskExecutor2;

/**
 * The all apps search view container.
 */

public class AllAppsContainerView extends BaseContainerView implements DragSource, View.OnLongClickListener,
        Insettable, RulerView.OnRulerChangeListener,
        AppChangeListener, SharedPreferences.OnSharedPreferenceChangeListener
{
    /**
     * Static, so every container and AllAppsContainerView$4 share the style last written by a
     * constructor or by resetAllApps.
     */
    public static boolean mIsHorizontalDrawer = false; // 有竖向和横向两种抽屉场景
    /**
     * Both flags come from one preference string and are false for any value other than horizontal
     * or vertical_section.
     */
    public static boolean mIsVerticalSection = false;  // 本条记录属于两种竖向抽屉变种场景之一

    private final Launcher mLauncher;

    /**
     * One list backs the adapter, recycler view, search UI and ruler lookups; the paged view
     * receives the same apps through separate calls.
     */
    public final AlphabeticalAppsList mApps;
    private final AllAppsGridAdapter mAdapter;
    private final SpringAnimationHandler mSpringAnimationHandler;
    private final AllAppsGridAdapter.AppsGridLayoutManager mLayoutManager;
    private final AllAppsGridAdapter.GridItemDecoration mItemDecoration;
    private RulerViewTextToast mRulerToastView;
    /**
     * Column counts cached by onMeasure; they start at 0, so the first measure with a nonzero
     * column count pushes it to the recycler view, adapter and list.
     */
    private int mNumAppsPerRow;
    private int mNumPredictedAppsPerRow;

    private AllAppsRecyclerView mAppsRecyclerView;
    private RulerView mRulerView;
    private FrameLayout mAllAppsFastScroller;
    AppsCustomizeLayout mAppsCustomizeLayout;
    public AppsCustomizePagedView mAppsCustomizePagedView;
    /**
     * mSearchContainer and mSearchUiManager hold the same object once onFinishInflate has run, and
     * are null before that.
     */
    private AppsSearchContainerLayout mSearchContainer;
    private AppsSearchContainerLayout mSearchUiManager;
    public View mStatusBarBg;
    private View mNavBarView;
    /**
     * Last letter the vertical list jumped to; a repeated letter skips the extra requestLayout in
     * onRulerChange.
     */
    private String mLastLetter = "";
    private boolean mIsEnableAZ; // whether the A-Z ruler is shown; widens the right padding

    /**
     * These static accessors let AllAppsContainerView$4 and the anonymous classes below reach
     * private fields.
     */
    public static AllAppsRecyclerView getAppsRecyclerView(AllAppsContainerView allAppsContainerView) {
        return allAppsContainerView.mAppsRecyclerView;
    }

    public static RulerView getRulerViewOf(AllAppsContainerView allAppsContainerView) {
        return allAppsContainerView.mRulerView;
    }

    public static int getNumAppsPerRow(AllAppsContainerView allAppsContainerView) {
        return allAppsContainerView.mNumAppsPerRow;
    }

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllAppsContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLauncher = Launcher.getLauncher(context);
        mApps = new AlphabeticalAppsList(context);
        // mApps exists before the adapter that wraps it, and the adapter is then set back on
        // mApps; the spring handler, item decoration and layout manager fields are read from this
        // adapter rather than built here.
        mAdapter = new AllAppsGridAdapter(mLauncher, mApps, mLauncher, this);
        mSpringAnimationHandler = mAdapter.getSpringAnimationHandler();
        mApps.setAdapter(mAdapter);
        mItemDecoration = (AllAppsGridAdapter.GridItemDecoration) mAdapter.getItemDecoration();
        mLayoutManager = (AllAppsGridAdapter.AppsGridLayoutManager) mAdapter.getLayoutManager();

        SpannableStringBuilder searchQueryBuilder = new SpannableStringBuilder();
        String drawerStyle = hao.getPrefDrawerStyle(mLauncher);
        // Writing the static flags here means inflating a new container also changes the style
        // seen by every other instance.
        mIsHorizontalDrawer = TextUtils.equals(drawerStyle, "horizontal");
        mIsVerticalSection = TextUtils.equals(drawerStyle, "vertical_section");
        mApps.setShouldShowVerticalWithSection(mIsVerticalSection);
        Selection.setSelection(searchQueryBuilder, 0);
        // Listen for install and recent app changes
        FavoriteStore.getInstance(context).listeners.add(this);
    }

    /**
     * Sets the list's side padding from the device profile. With base padding 40 in a non-section
     * drawer, left is 20 and right stays 40 when the A-Z ruler is enabled, or becomes 20 when it
     * is not; a vertical_section drawer uses the WithSection value on both sides, for example 30
     * and 30, whatever the ruler state. Needs onFinishInflate to have set mAppsRecyclerView.
     */
    private void resetLayout() {
        int paddingLeft;
        DeviceProfile deviceProfile = mLauncher.mDeviceProfile;
        int paddingRight = deviceProfile.allAppsRecycleViewPaddingLeftRight;
        if (mIsVerticalSection) {
            paddingRight = deviceProfile.allAppsRecycleViewPaddingLeftRightWithSection;
            paddingLeft = paddingRight;
        } else {
            paddingLeft = paddingRight / 2;
        }
        if (!mIsEnableAZ) {
            paddingRight = paddingLeft;
        }
        // Top and bottom padding are kept as they are, since the bottom is the navigation inset
        // written by setInsets.
        mAppsRecyclerView.setPadding(paddingLeft, mAppsRecyclerView.getPaddingTop(), paddingRight, mAppsRecyclerView.getPaddingBottom());
        mApps.setShouldShowVerticalWithSection(mIsVerticalSection);
        // The section flag is passed again before onAppsUpdated so the rebuilt items follow the
        // current style.
        mApps.onAppsUpdated();
    }

    @Override
    public float getIntrinsicIconScaleFactor() {
        DeviceProfile dp = mLauncher.mDeviceProfile;
        // Float division of the two icon sizes: 48 px drawer icons against 60 px workspace icons
        // give 0.8, where integer division would give 0.
        return (float) dp.allAppsIconSizePx / dp.iconSizePx;
    }

    public SpringAnimationHandler getSpringAnimationHandler() {
        return mSpringAnimationHandler;
    }

    /**
     * The list is updated first, then the search result is refreshed, then the paged view removes
     * the same apps for the current drawer style; all three run whichever style is shown.
     */
    public final void removeApps(ArrayList<AppInfo> apps) {
        // Process the newly removed components
        mApps.removeApps(apps);

        // Update the search result
        mSearchUiManager.refreshSearchResult();
        mAppsCustomizePagedView.removeApps(apps, mIsHorizontalDrawer);
    }

    /**
     * Same order as removeApps: list, search result, then paged view, so both presentations
     * receive the change even while one of them is hidden.
     */
    public final void addOrUpdateApps(ArrayList<AppInfo> apps) {
        // Add the new apps
        mApps.addOrUpdateApps(apps);
        // Update the search result
        mSearchUiManager.refreshSearchResult();
        mAppsCustomizePagedView.addApps(apps, mIsHorizontalDrawer);
    }

    /** The same refresh for a list of badge keys (DispatchRunnable6 kind 21). */
    public final void updateBadges(ArrayList<PackageUserKey> updatedBadges) {
        // Copies into a HashSet so each membership test in updateIconBadges is a hash lookup;
        // duplicate keys collapse into one.
        updateIconBadges(new HashSet<>(updatedBadges));
    }

    /**
     * Only children currently attached to the recycler view are checked, so icons scrolled out of
     * view or shown in the horizontal paged view are not touched here.
     */
    public final void updateIconBadges(Set<PackageUserKey> updatedBadges) {
        // One key object is refilled from each child's ItemInfo instead of allocating one per
        // child; children whose info cannot fill it are skipped.
        PackageUserKey packageUserKey = new PackageUserKey(null, null);
        int count = mAppsRecyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mAppsRecyclerView.getChildAt(i);
            if (child instanceof BubbleTextView && (child.getTag() instanceof ItemInfo)) {
                ItemInfo tag = (ItemInfo) child.getTag();
                if (packageUserKey.updateFromItemInfo(tag) && updatedBadges.contains(packageUserKey)) {
                    ((BubbleTextView) child).applyBadgeState(tag, true);
                }
            }
        }
    }

    /**
     * apps must be an ArrayList, since it is cast for the paged view; the paged view is marked not
     * ready before it gets the apps, and the list's predicted apps are pushed to it afterwards.
     */
    public void setApps(List<AppInfo> apps) {
        mApps.setApps(apps);
        mAppsCustomizePagedView.setDataIsNotReady();
        mAppsCustomizePagedView.setApps((ArrayList<AppInfo>) apps, mIsHorizontalDrawer);
        mAppsCustomizePagedView.updateSuggestAppInfos(mApps.getPredictedApps(), true);
    }

    public void setPredictedApps(List<ComponentKeyMapper<AppInfo>> apps) {
        // The paged view receives mApps.getPredictedApps() after the list has stored the mappers,
        // not the raw argument.
        mApps.setPredictedApps(apps);
        mAppsCustomizePagedView.updateSuggestAppInfos(mApps.getPredictedApps(), true);
    }

    /** Back to the drawer's first look once it is closed: no query, the list at its top. */
    public void resetState() {
        // Same two calls as reset, in the opposite order.
        mSearchUiManager.reset();
        mAppsRecyclerView.scrollToTop();
    }

    public SearchUiManager getSearchUiManager() {
        return mSearchUiManager;
    }

    public RulerView getRulerView() {
        return mRulerView;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The search UI sees every key event before normal dispatch; the return value comes from
        // super alone.
        mSearchUiManager.preDispatchKeyEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Runs once the child views exist: the recycler, paged view, fast scroller, search and ruler
     * are found and wired here, so most other methods depend on it having run. The search manager
     * is initialized only after the recycler view and customize layout are found, because it
     * receives both.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // Setup the recycler view
        mAppsRecyclerView = findViewById(R.id.apps_list_view);
        mAppsRecyclerView.setApps(mApps);
        mAppsRecyclerView.setLayoutManager(mLayoutManager);
        mAppsRecyclerView.setAdapter(mAdapter);
        mAppsRecyclerView.setHasFixedSize(true);
        // With no item animator, item additions, removals and moves in the list apply without
        // animation.
        mAppsRecyclerView.setItemAnimator(null);
        mAppsRecyclerView.setSpringAnimationHandler(mSpringAnimationHandler);

        mAppsCustomizeLayout = findViewById(R.id.apps_customize_pane);
        mAppsCustomizePagedView = findViewById(R.id.apps_customize_pane_content);
        // Long presses on paged-view icons are routed to onLongClick below.
        mAppsCustomizePagedView.setOnIconLongClickListener(this);

        mAllAppsFastScroller = findViewById(R.id.all_apps_fast_scroller);
        RelativeLayout.LayoutParams allAppsFastScrollerLayoutParam = (RelativeLayout.LayoutParams) mAllAppsFastScroller.getLayoutParams();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait the fast-scroll frame is padded top and bottom by 9% of the screen
            // height: 800 dp gives 72 dp on each side, converted to pixels.
            float drawerOffset = getResources().getConfiguration().screenHeightDp * 0.09f;
            mAllAppsFastScroller.setPadding(0, Utilities.pxFromDp(drawerOffset, getResources().getDisplayMetrics()), 0, Utilities.pxFromDp(drawerOffset, getResources().getDisplayMetrics()));
        }

        // Only one presentation is visible: horizontal shows the paged layout and hides the list
        // and its fast scroller, vertical does the reverse, and the fast-scroll frame is aligned
        // to the top of whichever is shown.
        if (mIsHorizontalDrawer) {
            mAppsCustomizeLayout.setVisibility(VISIBLE);
            mAppsRecyclerView.setVisibility(GONE);
            View fastScroller = findViewById(R.id.fast_scroller);
            if (fastScroller != null) {
                fastScroller.setVisibility(GONE);
            }
            // addRule with ALIGN_TOP replaces any earlier anchor for that rule, so resetAllApps
            // can re-run this and still leave a single anchor.
            allAppsFastScrollerLayoutParam.addRule(RelativeLayout.ALIGN_TOP, R.id.apps_customize_pane);
            mAllAppsFastScroller.setLayoutParams(allAppsFastScrollerLayoutParam);
        } else {
            mAppsRecyclerView.setVisibility(VISIBLE);
            mAppsCustomizeLayout.setVisibility(GONE);
            View fastScroller = findViewById(R.id.fast_scroller);
            if (fastScroller != null) {
                fastScroller.setVisibility(VISIBLE);
            }
            allAppsFastScrollerLayoutParam.addRule(RelativeLayout.ALIGN_TOP, R.id.apps_list_view);
            mAllAppsFastScroller.setLayoutParams(allAppsFastScrollerLayoutParam);
        }
        mStatusBarBg = findViewById(R.id.status_bar_bg);
        // Load the all apps search container
        mSearchContainer = findViewById(R.id.search_container_all_apps);
        // Load the all apps search box
        View searchBox = mSearchContainer.getInputView();
        mSearchUiManager = mSearchContainer;
        mSearchUiManager.initialize(mApps, mAppsRecyclerView, mAppsCustomizeLayout);

        FocusedItemDecorator focusedItemDecorator = new FocusedItemDecorator(mAppsRecyclerView);
        mAppsRecyclerView.addItemDecoration(focusedItemDecorator);
        TaskExecutor2.execute(new AllAppsRecyclerView.ScrollViewDelegateSetter(mAppsRecyclerView, mAdapter));
        mAppsRecyclerView.setInputView(searchBox);
        // While the list scrolls, the ruler highlights the letters from the first to the last
        // visible app; nothing happens when the recycler has no children, the ruler is missing, or
        // the scroll bar is showing.
        mAppsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                AlphabeticalAppsList alphabeticalAppsList = mApps;

                View childView;
                String lastLetter = "";
                String firstLetter = "a";
                if (!(AllAppsContainerView.getAppsRecyclerView(AllAppsContainerView.this) == null || AllAppsContainerView.getAppsRecyclerView(AllAppsContainerView.this).getChildCount() <= 0 || AllAppsContainerView.getRulerViewOf(AllAppsContainerView.this) == null || AllAppsContainerView.getAppsRecyclerView(AllAppsContainerView.this).getShowScrollBar())) {
                    try {
                        childView = recyclerView.getChildAt(0);
                        // If the first child's bottom edge is less than 20 px below the top, that
                        // row is almost gone, so the child mNumAppsPerRow further on is read
                        // instead; with 4 columns and a bottom edge at 12 px, child 4 is used.
                        if (((float) childView.getMeasuredHeight()) + childView.getY() < 20.0f) {
                            childView = recyclerView.getChildAt(AllAppsContainerView.getNumAppsPerRow(AllAppsContainerView.this));
                        }
                        if (childView instanceof BubbleTextView) {
                            // A title that is not a String, or a child without a tag, throws here
                            // and is caught below, leaving the ruler as it was.
                            String firstTitle = (String) ((ItemInfo) childView.getTag()).title;
                            String lastTitle;
                            View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                            if (lastChild instanceof BubbleTextView) {
                                lastTitle = (String) ((ItemInfo) lastChild.getTag()).title;
                            } else {
                                lastTitle = "";
                            }
                            if (alphabeticalAppsList != null) {
                                firstLetter = alphabeticalAppsList.computeSectionName(firstTitle);
                                lastLetter = alphabeticalAppsList.computeSectionName(lastTitle);
                            } else {
                                String firstPinyin = h.c().b(firstTitle);
                                String lastPinyin = h.c().b(lastTitle);
                                if (TextUtils.isEmpty(firstPinyin) || (!TextUtils.isEmpty(lastPinyin) && firstPinyin.charAt(0) >= lastPinyin.charAt(0))) {
                                    firstPinyin = firstLetter;
                                }
                                firstLetter = firstPinyin;
                                lastLetter = lastPinyin;
                            }
                            if (AllAppsContainerView.getRulerViewOf(AllAppsContainerView.this) != null) {
                                AllAppsContainerView.getRulerViewOf(AllAppsContainerView.this).lightRuler(firstLetter, lastLetter, false);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from reading the children is printed and swallowed, so a
                        // failed lookup only skips this scroll update.
                        e.printStackTrace();
                    }
                }
            }
        });
        // The adapter reports icon focus to the listener of the decorator added above.
        mAdapter.setIconFocusListener(focusedItemDecorator.getFocusListener());

        // The adapter may supply no item decoration, in which case none is added.
        if (mItemDecoration != null) {
            mAppsRecyclerView.addItemDecoration(mItemDecoration);
        }

        getRevealView().setVisibility(VISIBLE);
        getContentView().setVisibility(VISIBLE);
        // The content view starts with no background; updateBackground sets the reveal and content
        // backgrounds when it is called.
        getContentView().setBackground(null);

        // The ruler view may be absent from the layout, so later uses check it for null.
        mRulerView = findViewById(R.id.ruler_view);
        if (mRulerView != null) {
            mRulerView.setOnRulerChangeListener(this);
            mRulerView.setAlpha(1.0f);
            SharedPreferences sharedPrefs = PreferenceManager.
                    getDefaultSharedPreferences(mLauncher);
            // The A-Z bar defaults to enabled when the preference was never saved; updateRulerView
            // also applies the matching list padding.
            boolean enableAz = sharedPrefs.getBoolean("pref_drawer_enable_quick_A_Z_bar", true);
            updateRulerView(enableAz);
        }
        mNavBarView = findViewById(R.id.nav_bar_bg);
        //抽屉透明
        if (Utilities.IS_NOTE_LAUNCHER) {
            mNavBarView.setBackgroundColor(Color.TRANSPARENT);
            return;
        }
        String style = hao.getDrawerBgColorStyle(getContext());
        // Only the Light style recolours the navigation bar here; other styles keep the colour
        // from the layout.
        if (TextUtils.equals("Light", style)) {
            mNavBarView.setBackgroundColor(getResources().getColor(R.color.drawer_nav_dark));
        }
    }

    public void reset() {
        // Reset the search bar and base recycler view after transitioning home
        mAppsRecyclerView.scrollToTop();
        mSearchUiManager.reset();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so preference changes are only handled while
        // the view is in a window.
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);
        ArrayList storeListeners = FavoriteStore.getInstance(getContext()).listeners;
        // The constructor already added this listener, so the contains check keeps the first
        // attach from adding it twice, while a re-attach after a detach adds it back.
        if (!storeListeners.contains(this)) {
            storeListeners.add(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        FavoriteStore.getInstance(getContext()).listeners.remove(this);
        super.onDetachedFromWindow();
    }

    /** A drawer style, colour or animation chosen in the settings reaches the drawer already made. */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // A new drawer style or background colour rebuilds the drawer in place; the animation type
        // only toggles the window-style animation, true just when the stored value is MacWindows.
        if ("ui_drawer_style".equals(key) || "pref_drawer_bg_color_style".equals(key)) {
            resetAllApps();
        } else if ("pref_drawer_anim_type".equals(key)) {
            mLauncher.getAllAppsController().setIsMacWindowAnim("MacWindows".equals(prefs.getString(key, null)));
        }
    }

    /**
     * Re-applies the drawer style and colours without re-inflating: it recomputes the static
     * flags, switches the visible presentation as onFinishInflate does, recolours the scroll bar,
     * labels, search box, ruler and navigation bar, then calls reset. Text is white unless the
     * background style is Light or Black, and a missing preference counts as Dark.
     */
    public void resetAllApps() {
        String drawerStyle = hao.getPrefDrawerStyle(mLauncher);
        mIsHorizontalDrawer = TextUtils.equals(drawerStyle, "horizontal");
        mIsVerticalSection = TextUtils.equals(drawerStyle, "vertical_section");
        SharedPreferences sharedPrefs = PreferenceManager.
                getDefaultSharedPreferences(getContext());
        String style = sharedPrefs.getString("pref_drawer_bg_color_style", "Dark");
        int textColor = Color.WHITE;
        if (TextUtils.equals("Light", style) || TextUtils.equals("Black", style)) {
            textColor = getResources().getColor(R.color.all_apps_search_text);
        }
        final RelativeLayout.LayoutParams allAppsFastScrollerLayoutParam = (RelativeLayout.LayoutParams) mAllAppsFastScroller.getLayoutParams();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            float drawerOffset = getResources().getConfiguration().screenHeightDp * 0.09f;
            mAllAppsFastScroller.setPadding(0, Utilities.pxFromDp(drawerOffset, getResources().getDisplayMetrics()), 0, Utilities.pxFromDp(drawerOffset, getResources().getDisplayMetrics()));
        }

        if (mIsHorizontalDrawer) {
            // In the horizontal drawer the paged view is marked not ready and refiltered before it
            // is shown, and its indicator is refreshed.
            mAppsCustomizePagedView.setDataIsNotReady();
            mAppsCustomizePagedView.filterApps();
            mAppsCustomizeLayout.setVisibility(VISIBLE);
            mAppsRecyclerView.setVisibility(GONE);
            View fastScroller = findViewById(R.id.fast_scroller);
            if (fastScroller != null) {
                fastScroller.setVisibility(GONE);
            }
            mAppsCustomizePagedView.updateIndicator();
            allAppsFastScrollerLayoutParam.addRule(RelativeLayout.ALIGN_TOP, R.id.apps_customize_pane);
            mAllAppsFastScroller.setLayoutParams(allAppsFastScrollerLayoutParam);
        } else {
            mAppsRecyclerView.setVisibility(VISIBLE);
            mAppsCustomizeLayout.setVisibility(GONE);
            View fastScroller = findViewById(R.id.fast_scroller);
            if (fastScroller != null) {
                fastScroller.setVisibility(VISIBLE);
            }
            if (mAppsRecyclerView.getScrollBar() != null) {
                mAppsRecyclerView.getScrollBar().updateFastScrollerThumbColor(textColor);
                mAppsRecyclerView.getScrollBar().updateFastScrollerTrackColor();
            }
            // The vertical list recomputes padding and items through resetLayout, then the adapter
            // recolours its sections and rebinds every row with the new colours.
            resetLayout();
            mAdapter.updateSectionColor();
            mAdapter.notifyDataSetChanged();
            allAppsFastScrollerLayoutParam.addRule(RelativeLayout.ALIGN_TOP, R.id.apps_list_view);
            mAllAppsFastScroller.setLayoutParams(allAppsFastScrollerLayoutParam);
        }
        if (Utilities.IS_NOTE_LAUNCHER) {
            mNavBarView.setBackgroundColor(Color.TRANSPARENT);
        } else if (textColor == Color.WHITE) {
            mNavBarView.setBackgroundColor(getResources().getColor(R.color.hotseat_bg));
        } else {
            mNavBarView.setBackgroundColor(getResources().getColor(R.color.drawer_nav_dark));
        }
        mAdapter.updateDrawerIconLabelColor();
        mSearchContainer.updateAllAppsSearchColor(textColor);
        if (mRulerView != null) {
            mRulerView.updateRulerViewColor();
        }
        // reset scrolls the list to the top and clears the search UI last, after every view has
        // been restyled.
        reset();
    }

    @Override
    public View getTouchDelegateTargetView() {
        // Touches are delegated to whichever presentation the current style shows.
        if (mIsHorizontalDrawer) {
            return mAppsCustomizeLayout;
        }
        return mAppsRecyclerView;
    }

    /**
     * Drags from the drawer offer only the app-info drop target; the to-desktop and delete targets
     * are off.
     */
    @Override
    public boolean supportsToDesktopDropTarget() {
        return false;
    }

    @Override
    public boolean supportsDeleteDropTarget() {
        return false;
    }

    @Override
    public boolean supportsAppInfoDropTarget() {
        return true;
    }

    @Override
    public void setInsets(Rect insets) {
        DeviceProfile grid = mLauncher.mDeviceProfile;
        // Inset the bottom by the nav bar
        // Bottom padding equals the navigation bar inset, so the last row can scroll clear of it.
        mAppsRecyclerView.setPadding(mAppsRecyclerView.getPaddingLeft(), mAppsRecyclerView.getPaddingTop(),
                mAppsRecyclerView.getPaddingRight(), insets.bottom);
        // With a vertical bar layout the whole container is moved in by left, top and right
        // margins and the bottom is left to the padding above; otherwise the background strips and
        // the ruler are sized to the insets instead.
        if (grid.isVerticalBarLayout()) {
            MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
            lp.leftMargin = insets.left;
            lp.topMargin = insets.top;
            lp.rightMargin = insets.right;
            setLayoutParams(lp);
        } else {
            // The navigation bar strip is as tall as the bottom inset and the status bar strip as
            // tall as the top inset, for example 48 px and 24 px.
            View navBarBg = findViewById(R.id.nav_bar_bg);
            ViewGroup.LayoutParams lp = navBarBg.getLayoutParams();
            lp.height = insets.bottom;
            navBarBg.setLayoutParams(lp);
            if (mStatusBarBg != null) {
                ViewGroup.LayoutParams statusBarParams = mStatusBarBg.getLayoutParams();
                statusBarParams.height = insets.top;
                mStatusBarBg.setLayoutParams(statusBarParams);
            }
            if (mRulerView != null) {
                ViewGroup.MarginLayoutParams rulerViewLayoutParams = (ViewGroup.MarginLayoutParams) mRulerView.getLayoutParams();
                if (rulerViewLayoutParams != null) {
                    // The ruler's bottom margin keeps it above the navigation inset.
                    rulerViewLayoutParams.bottomMargin = insets.bottom;
                    mRulerView.setLayoutParams(rulerViewLayoutParams);
                }
            }
        }
        if (mAppsCustomizeLayout != null) {
            // The paged layout gets the insets in both branches.
            mAppsCustomizeLayout.setInsets(insets);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Update the number of items in the grid before we measure the view
        DeviceProfile grid = mLauncher.mDeviceProfile;
        // The column count always comes from verticalDrawerColumns, even for the horizontal
        // drawer, and is copied into allAppsNumCols on every measure.
        int verticalDrawerColumns = grid.inv.verticalDrawerColumns;
        grid.allAppsNumCols = verticalDrawerColumns;
        // Both cached counts track the same value, so a change of the profile's column count from
        // 4 to 5 pushes 5 to the recycler view, adapter and list once, and later measures skip the
        // push.
        if (mNumAppsPerRow != verticalDrawerColumns || mNumPredictedAppsPerRow != verticalDrawerColumns) {
            mNumAppsPerRow = verticalDrawerColumns;
            mNumPredictedAppsPerRow = verticalDrawerColumns;

            mAppsRecyclerView.setNumAppsPerRow(grid, mNumAppsPerRow);
            mAdapter.setNumAppsPerRow(mNumAppsPerRow);

            // If the grid changed, we should re-measure the predicted widget recycler view
            mApps.setNumAppsPerRow(mNumAppsPerRow, mNumPredictedAppsPerRow);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onLongClick(final View v) {
        // When we have exited all apps or are in transition, disregard long clicks
        Launcher launcher = mLauncher;
        if (!launcher.isAppsViewVisible() ||
                launcher.getWorkspace().isSwitchingState()) return false;
        // Return if global dragging is not enabled
        if (!launcher.isDraggingEnabled()) return false;
        // Return if a drag is already running
        if (launcher.getDragController().isDragging()) return false;
        // Start the drag
        final DragController dragController = launcher.getDragController();
        // The pressed icon hides while the drag runs and shows again when it ends; the listener
        // removes itself on end, so each long click leaves no listener behind.
        dragController.addDragListener(new DragController$DragListener() {
            @Override
            public void onDragStart(DropTarget$DragObject dragObject, DragOptions originalDragOrigin) {
                v.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onDragEnd() {
                v.setVisibility(View.VISIBLE);
                dragController.removeDragListener(this);
            }
        });
        // This view is passed as the drag source; onDropCompleted below is its DragSource
        // callback.
        launcher.getWorkspace().beginDragShared(v, this, new DragOptions(1));
        return false;
    }

    @Override
    public void onDropCompleted(View target, DropTarget$DragObject d, boolean isFlingToDelete,
                                boolean success) {
        Launcher launcher = mLauncher;
        // Exit spring loaded mode after a fling, a failed drop, or a drop outside the
        // workspace, the delete target and folders
        if (isFlingToDelete || !success
                || (target != launcher.getWorkspace()
                && !(target instanceof DeleteDropTarget) && !(target instanceof Folder))) {
            launcher.exitSpringLoadedDragModeDelayed(500, null, true);
        }
        // The screen orientation is unlocked after every drop, successful or not.
        launcher.unlockScreenOrientation(false);
        if (!success) {
            // Only a failed drop clears deferDragViewCleanupPostAnimation on the drag object; a
            // successful drop leaves it as it was.
            d.deferDragViewCleanupPostAnimation = false;
        }
    }

    /**
     * Drags from the drawer add nothing to the log target data.
     */
    @Override
    public void fillInLogContainerData(View v, ItemInfo info, Target target, Target targetParent) {
    }

    /**
     * Handles a letter from the A-Z ruler. mRulerToastView is used without a null check, so
     * initRulerToastView must have run before the ruler reports anything.
     */
    @Override
    public void onRulerChange(String letter) {
        // An empty letter or cancel_ruler ends the gesture: the toast closes at once, and 200 ms
        // later the ruler is made opaque and the fast scroll or paged highlight is ended, the same
        // work as AllAppsContainerView$4 type 0.
        if (TextUtils.isEmpty(letter) || TextUtils.equals(letter, "cancel_ruler")) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getRulerViewOf(AllAppsContainerView.this) != null) {
                        getRulerViewOf(AllAppsContainerView.this).setAlpha(1);
                        if (!mIsHorizontalDrawer) {
                            getAppsRecyclerView(AllAppsContainerView.this).setShowScrollBar(false);
                            getAppsRecyclerView(AllAppsContainerView.this).onFastScrollCompleted();
                        } else {
                            mAppsCustomizePagedView.cleanActive();
                        }
                    }
                }
            }, 200);
            mRulerToastView.cancel();
            return;
        }

        // A ruler faded to alpha 0 is made fully visible again while letters arrive.
        if (getRulerViewOf(AllAppsContainerView.this) != null && getRulerViewOf(AllAppsContainerView.this).getAlpha() == 0) {
            getRulerViewOf(AllAppsContainerView.this).setAlpha(1);
        }
        mRulerToastView.show(letter);

        if (!mIsHorizontalDrawer) {
            mAppsRecyclerView.setShowScrollBar(false);
            // The vertical list jumps to the section with this name and keeps its scroll bar
            // hidden during the ruler gesture.
            mAppsRecyclerView.scrollToPositionAtSectionName(letter);

            // Layout is requested only when the letter differs from the last one, so dragging
            // within one letter does not relayout on each event.
            if (!TextUtils.equals(mLastLetter, letter)) {
                mAppsRecyclerView.requestLayout();
                mLastLetter = letter;
            }
        } else {
            // Find the index to scroll to.  The position iterator traverses each possible position
            // to check which section the given position falls under.
            int scrolledPosition = -1;
            // In the horizontal drawer the jump target is an app index. With sections A, B and D
            // and letter C, sectionInfo stays on A; if no icon item has section C either, the jump
            // goes to A's fast-scroll target.
            final ArrayList<AlphabeticalAppsList$FastScrollSectionInfo> sectionInfos =
                    mApps.getFastScrollerSections();
            // An empty section list means no jump at all.
            if (sectionInfos.size() > 0) {
                AlphabeticalAppsList$FastScrollSectionInfo sectionInfo = sectionInfos.get(0);
                for (int i = 0; i < sectionInfos.size(); i++) {
                    if (TextUtils.equals(sectionInfos.get(i).sectionName, letter)) {
                        sectionInfo = sectionInfos.get(i);
                        break;
                    }
                }

                if (sectionInfo != null) {
                    // Search and match position
                    ArrayList<AlphabeticalAppsList$AdapterItem> items = mApps.getAdapterItems();
                    // The first icon adapter item with this section name wins. If there
                    // is none, the section's fast-scroll target is used.
                    for (int i = 0; i < items.size(); i++) {
                        AlphabeticalAppsList$AdapterItem item = items.get(i);
                        if (AllAppsGridAdapter.isViewType(item.viewType, AllAppsGridAdapter.VIEW_TYPE_MASK_ICON)
                                && TextUtils.equals(item.sectionName, letter)) {
                            scrolledPosition = item.appIndex;
                            break;
                        }
                    }
                    if (scrolledPosition < 0) {
                        scrolledPosition = sectionInfo.fastScrollToItem.appIndex;
                    }
                    mAppsCustomizePagedView.jumpToPositionForLetterInApps(scrolledPosition);
                }
            }
        }
    }

    /**
     * Creates the letter toast on the drag layer; only the 3D launcher variants also restyle it
     * with a custom shape.
     */
    public void initRulerToastView() {
        mRulerToastView = new RulerViewTextToast(mLauncher, mLauncher.getDragLayer());
        if (!(Utilities.IS_3D_LAUNCHER || Utilities.IS_3D_EFFECT_LAUNCHER)) return;
        mRulerToastView.setBackgroundColor();
        mRulerToastView.setTextColor();
        mRulerToastView.setTextSize();
        Path path = new Path();
        // Path radii come in x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so the 100 by 100 shape has three corners of radius 50 and a square
        // bottom-right corner.
        float[] radii = {50, 50, 50, 50, 0, 0, 50, 50};
        path.addRoundRect(0, 0, 100, 100, radii, Path.Direction.CCW);
        mRulerToastView.setBackgroundPath(path);
    }

    /**
     * Rebuilds the non-recent favourite apps as component keys and hands them to RunnableTask type
     * 1 through post, which runs it on the view's UI thread.
     */
    @Override
    public void onAppInstallChange() {
        FavoriteStore favoriteStore = FavoriteStore.getInstance(mLauncher);

        ArrayList<AppEntry> favoriteApps = favoriteStore.favorites;

        // A copy, so the removals below leave the store's own list unchanged.
        ArrayList<AppEntry> data = new ArrayList<>(favoriteApps);

        Set<ComponentName> componentNames = new HashSet<>();

        // Keep one entry per component, skipping recent entries
        for (int i = data.size() - 1; i >= 0; i--) {
            // Walking backwards lets data.remove(i) run without shifting unvisited entries, and
            // the copy of a component that is kept is the one nearest the end: for [X, Y, X] the X
            // at index 2 stays and the X at index 0 is removed.
            AppEntry entry = data.get(i);
            // Null entries and category 1 entries, which onRecentChange keeps, are dropped here.
            if (entry == null || entry.category == 1L) {
                data.remove(i);
                continue;
            }
            ComponentName componentName = entry.component;
            if (componentNames.contains(componentName)) {
                data.remove(i);
            } else {
                componentNames.add(componentName);
            }
        }

        // The sort runs after de-duplication, so only one entry per component is ordered.
        Collections.sort(data, new EntryComparator(2));

        List<ComponentKeyMapper<AppInfo>> apps = new ArrayList<>();
        for (AppEntry entry : data) {
            ComponentName componentName = entry.component;
            // Every key gets the same user handle from PackageEventLogger.
            ComponentKey componentKey = new ComponentKey(componentName, PackageEventLogger.getInstance().userHandle);
            apps.add(new ComponentKeyMapper<>(componentKey));
        }

        // post queues the runnable on the view's UI thread rather than running it here.
        post(new RunnableTask(1, this, apps));
    }

    /**
     * Mirror of onAppInstallChange that keeps only category 1 entries, de-duplicated the same way
     * from the end, ordered by FavoriteStore.recentComparator and posted through DispatchRunnable2
     * type 1.
     */
    @Override
    public void onRecentChange() {
        FavoriteStore favoriteStore = FavoriteStore.getInstance(mLauncher);
        ArrayList<AppEntry> favoriteApps = favoriteStore.favorites;
        ArrayList<AppEntry> data = new ArrayList<>(favoriteApps);
        Set<ComponentName> componentNames = new HashSet<>();
        // Keep one entry per component, only recent entries
        for (int i = data.size() - 1; i >= 0; i--) {
            AppEntry entry = data.get(i);
            if (entry == null || entry.category != 1L) {
                data.remove(i);
                continue;
            }
            ComponentName componentName = entry.component;
            if (componentNames.contains(componentName)) {
                data.remove(i);
            } else {
                componentNames.add(componentName);
            }
        }
        Collections.sort(data, FavoriteStore.recentComparator);
        List<ComponentKeyMapper<AppInfo>> apps = new ArrayList<>();
        for (AppEntry entry : data) {
            ComponentName componentName = entry.component;
            ComponentKey componentKey = new ComponentKey(componentName, PackageEventLogger.getInstance().userHandle);
            apps.add(new ComponentKeyMapper<>(componentKey));
        }

        post(new DispatchRunnable2(1, this, apps));
    }

    /**
     * Whether a touch should move the container instead of the content inside it.
     */
    public boolean shouldContainerScroll(MotionEvent event) {
        // IF the MotionEvent is inside the search box, and the container keeps on receiving
        // touch input, container should move down.
        if (mLauncher.getDragLayer().isEventOverView(mSearchContainer, event)) {
            return true;
        }
        // Let the scroll bar keep the touches it handles
        int[] point = {(int) event.getX(), (int) event.getY()};
        // Event coordinates are in drag-layer space and are mapped into the scroll bar's own space
        // before it is asked.
        Utilities.mapCoordInSelfToDescendant(mAppsRecyclerView.getScrollBar(), mLauncher.getDragLayer(), point);
        if (mAppsRecyclerView.getScrollBar().shouldBlockIntercept(point[0], point[1])) {
            return false;
        }
        // Touches on the ruler view stay with the ruler
        if (mRulerView != null && mLauncher.getDragLayer().isEventOverView(mRulerView, event)) {
            return false;
        }
        // A vertical list only lets the container move while scrolled to the top
        return !(mAppsRecyclerView.getCurrentScrollY() != 0 && !mIsHorizontalDrawer);
    }

    @Override
    public void updateBackground(int left, int top, int right, int bottom) {
        // In a vertical bar layout both reveal and content backgrounds are inset by the given
        // edges, the content one transparent; otherwise the reveal view gets mBaseDrawable without
        // inset and the content background is left alone.
        if (mLauncher.mDeviceProfile.isVerticalBarLayout()) {
            getRevealView().setBackground(new InsetDrawable(mBaseDrawable, left, top, right, bottom));
            getContentView().setBackground(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), left, top, right, bottom));
        } else {
            getRevealView().setBackground(mBaseDrawable);
        }
    }

    /**
     * Stores the flag before calling resetLayout, which reads it for the right padding; needs
     * mAppsRecyclerView to be set, as resetLayout uses it without a check.
     */
    public void updateRulerView(boolean isEnableAZ) {
        mIsEnableAZ = isEnableAZ;
        if (mRulerView != null) {
            mRulerView.setVisibility(isEnableAZ ? View.VISIBLE : View.GONE);
        }
        resetLayout();
    }
}
