package launcher.pie.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

import launcher.pie.launcher.effect.EffectManager;
import launcher.pie.launcher.effect.IEffect;
import launcher.pie.launcher.folder.Folder;
import launcher.pie.launcher.folder.FolderIcon;
import launcher.pie.launcher.gesture.GestureActionUtil;

import unnamed.DragOptions;

/**
 * The home screen pages. Each page is a CellLayout; the page effect chosen in the
 * "pref_workspace_effect" setting (an EffectManager id as a string, none by default) restyles the
 * pages as they scroll.
 */
public class Workspace extends PagedView implements Insettable, DragSource, DropTarget {
    private final ArrayList<Long> mScreenOrder = new ArrayList<>();
    private final int mDefaultPage = 0;
    private final Launcher mLauncher;
    private final Rect mTempRect = new Rect();
    private View mDragView;
    /** The size the pages shrink to in the overview. */
    private static final float OVERVIEW_SCALE = 0.7f;
    private boolean mOverviewMode;
    private boolean mSwitchingState;
    private float mOverviewDownX, mOverviewDownY;
    private ScrollListener mScrollListener;
    /** Double taps and vertical swipes on the pages' empty space run their stored gestures. */
    private final GestureDetector mGestureDetector;
    private boolean mTouchOnEmptySpace;
    /** The page effect the pages were last restyled by. */
    private int mEffectId = -1;

    /** Told of a drag past the first or last page and of each page the workspace settles on. */
    public interface ScrollListener {
        void overScrollFingerAnim(boolean overScroll);

        void scrollToPage();
    }

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = Launcher.getLauncher(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            /** On the second finger-up, once the pages have had that touch, so that their snap does not undo it. */
            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                    GestureActionUtil.startGestureAction(7, mLauncher);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                float dy = down == null ? 0 : up.getY() - down.getY();
                if (Math.abs(dy) > GestureActionUtil.MIN_SWIPE_DP * getDensity()
                        && Math.abs(dy) > 2 * Math.abs(up.getX() - down.getX())) {
                    GestureActionUtil.startGestureAction(dy < 0 ? 3 : 4, mLauncher);
                }
                return true;
            }
        });
        mGestureDetector.setIsLongpressEnabled(false);
    }

    /** A touch that starts on the current page's empty space (not in the overview) goes to the gestures too. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchOnEmptySpace = !mOverviewMode && !isOverItem(ev.getX(), ev.getY());
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (mTouchOnEmptySpace) {
            mGestureDetector.onTouchEvent(ev);
        }
        return handled;
    }

    /** Whether the point (in this view) falls on an item of the current page. */
    private boolean isOverItem(float x, float y) {
        View page = getPageAt(getCurrentPage());
        if (!(page instanceof CellLayout)) {
            return false;
        }
        ViewGroup items = ((CellLayout) page).getShortcutsAndWidgets();
        x += getScrollX() - page.getLeft() - items.getLeft();
        y += getScrollY() - page.getTop() - items.getTop();
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (x >= item.getLeft() && x < item.getRight() && y >= item.getTop() && y < item.getBottom()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void screenScrolled(int screenCenter) {
        // The effect is looked up as the pages scroll, so a change in the settings shows at once.
        int effectId = Integer.parseInt(PreferenceManager
                .getDefaultSharedPreferences(getContext()).getString("pref_workspace_effect", "-1"));
        // Another effect (or none) first puts the pages back as they are with no effect.
        if (effectId != mEffectId) {
            mEffectId = effectId;
            for (int i = 0; i < getChildCount(); i++) {
                CellLayout page = (CellLayout) getPageAt(i);
                page.setAlpha(1f);
                page.setRotation(0f);
                page.setRotationX(0f);
                page.setRotationY(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
                page.setTranslationX(0f);
                page.setTranslationY(0f);
                page.setPivotX(page.getMeasuredWidth() * 0.5f);
                page.setPivotY(page.getMeasuredHeight() * 0.5f);
                // The platform's default: eight inches at the screen's density.
                page.setCameraDistance(8 * getResources().getDisplayMetrics().densityDpi);
                page.setBackgroundAlpha(0f);
            }
        }
        IEffect effect = EffectManager.getInstance().getEffect(effectId);
        if (effect != null) {
            effect.screenScrolled(this, screenCenter);
        }
    }

    public void setScrollListener(ScrollListener listener) {
        mScrollListener = listener;
    }

    @Override
    public void overScroll(float amount) {
        if (mScrollListener != null) {
            mScrollListener.overScrollFingerAnim(amount != 0);
        }
        // Dragging the first page on to the right slides the sidebar open.
        if (amount < 0) {
            mLauncher.getSlidingMenu().showMenu();
        }
    }

    @Override
    protected void notifyPageSwitched() {
        super.notifyPageSwitched();
        if (mScrollListener != null) {
            mScrollListener.scrollToPage();
        }
        // The live effects learn the new page (some show on one chosen page only).
        if (mLauncher.effectManagerHelper != null) {
            mLauncher.effectManagerHelper.onPageChange(this);
        }
    }

    /** The magic-finger shortcut's icon; no item of that kind is ever placed, so none. */
    public BubbleTextView getMagicFingerView() {
        return null;
    }

    @Override
    public void setInsets(Rect insets) {
        DeviceProfile grid = mLauncher.getDeviceProfile();
        Rect padding = grid.workspacePadding;
        setPadding(padding.left, padding.top + insets.top, padding.right, padding.bottom + insets.bottom);
    }

    /** Adds an empty page at the end for the screen id and returns it. */
    public CellLayout insertNewWorkspaceScreen(long screenId) {
        CellLayout page = new CellLayout(getContext());
        page.setInvertIfRtl(true);
        // A long press on the page's empty space opens the overview.
        page.setOnLongClickListener(mLauncher);
        mScreenOrder.add(screenId);
        addView(page);
        return page;
    }

    public CellLayout getScreenWithId(long screenId) {
        int index = mScreenOrder.indexOf(screenId);
        return index < 0 ? null : (CellLayout) getPageAt(index);
    }

    public ArrayList<Long> getScreenOrder() {
        return mScreenOrder;
    }

    public int getPageCountExceptEmpty() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (((CellLayout) getPageAt(i)).getShortcutsAndWidgets().getChildCount() > 0) {
                count++;
            }
        }
        return count;
    }

    /** True while the workspace animates between its normal and overview states. */
    public boolean isSwitchingState() {
        return mSwitchingState;
    }

    public boolean isInOverviewMode() {
        return mOverviewMode;
    }

    /**
     * Shrinks the pages into the overview (the hotseat fades out) or brings them back to full
     * size, animated if asked.
     */
    public void setOverviewMode(boolean overview, boolean animated) {
        mOverviewMode = overview;
        float scale = overview ? OVERVIEW_SCALE : 1f;
        float hotseatAlpha = overview ? 0f : 1f;
        if (animated) {
            mSwitchingState = true;
            animate().scaleX(scale).scaleY(scale).setDuration(250).withEndAction(() -> mSwitchingState = false);
            android.animation.ValueAnimator hotseatFade = createHotseatAlphaAnimator(hotseatAlpha);
            hotseatFade.setDuration(250);
            hotseatFade.start();
        } else {
            animate().cancel();
            mSwitchingState = false;
            setScaleX(scale);
            setScaleY(scale);
            mLauncher.getHotseat().setAlpha(hotseatAlpha);
        }
    }

    /** In the overview the pages take every touch: a drag still pages, a tap leaves it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = super.onInterceptTouchEvent(ev);
        if (mOverviewMode && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mOverviewDownX = ev.getX();
            mOverviewDownY = ev.getY();
        }
        return mOverviewMode || intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (mOverviewMode && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(ev.getX() - mOverviewDownX) < slop && Math.abs(ev.getY() - mOverviewDownY) < slop) {
                mLauncher.showWorkspace(true);
            }
        }
        return handled;
    }

    /** Moves the pages and the page indicator up by translation and fades them to alpha. */
    public void setWorkspaceYTranslationAndAlpha(float translation, float alpha) {
        setTranslationY(translation);
        setAlpha(alpha);
        if (mPageIndicator != null) {
            mPageIndicator.setTranslationY(translation);
            mPageIndicator.setAlpha(alpha);
        }
    }

    /** Moves the hotseat along the direction by translation and fades it to alpha. */
    public void setHotseatTranslationAndAlpha(Workspace$Direction direction, float translation, float alpha) {
        Hotseat hotseat = mLauncher.getHotseat();
        if (direction == Workspace$Direction.Y) {
            hotseat.setTranslationY(translation);
        } else {
            hotseat.setTranslationX(translation);
        }
        hotseat.setAlpha(alpha);
    }

    public android.animation.ValueAnimator createHotseatAlphaAnimator(float finalValue) {
        Hotseat hotseat = mLauncher.getHotseat();
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(hotseat.getAlpha(), finalValue);
        animator.addUpdateListener(a -> hotseat.setAlpha((Float) a.getAnimatedValue()));
        return animator;
    }

    public int getHomePageScreenIndex() {
        return mDefaultPage;
    }

    public void moveToDefaultScreen(boolean animate) {
        if (animate) {
            snapToPage(mDefaultPage);
        } else {
            setCurrentPage(mDefaultPage);
        }
    }

    /** Puts the item's view on its page, or in the hotseat when the container is -101. */
    public void addInScreen(View child, ItemInfo info) {
        CellLayout layout;
        int cellX = info.cellX;
        int cellY = info.cellY;
        if (info.container == -101L) {
            Hotseat hotseat = mLauncher.getHotseat();
            layout = hotseat.getLayout();
            cellX = hotseat.getCellXFromOrder((int) info.screenId);
            cellY = hotseat.getCellYFromOrder((int) info.screenId);
        } else {
            layout = getScreenWithId(info.screenId);
            if (layout == null) {
                layout = insertNewWorkspaceScreen(info.screenId);
            }
        }
        CellLayout.LayoutParams lp = new CellLayout.LayoutParams(cellX, cellY, info.spanX, info.spanY);
        layout.addViewToCellLayout(child, -1, (int) info.id, lp, true);
    }

    /** Gives the widget a span of spanX by spanY cells when those cells are free; true if it did. */
    public boolean adjustWidgetSpan(LauncherAppWidgetHostView widget, int spanX, int spanY) {
        if (!(widget.getLayoutParams() instanceof CellLayout.LayoutParams)
                || !(widget.getParent() instanceof ShortcutAndWidgetContainer)) {
            return false;
        }
        CellLayout layout = (CellLayout) widget.getParent().getParent();
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) widget.getLayoutParams();
        if (lp.cellX + spanX > layout.getCountX() || lp.cellY + spanY > layout.getCountY()) {
            return false;
        }
        for (int x = lp.cellX; x < lp.cellX + spanX; x++) {
            for (int y = lp.cellY; y < lp.cellY + spanY; y++) {
                View other = layout.getChildAt(x, y);
                if (other != null && other != widget) {
                    return false;
                }
            }
        }
        layout.removeView(widget);
        lp.cellHSpan = spanX;
        lp.cellVSpan = spanY;
        if (widget.getTag() instanceof ItemInfo) {
            ((ItemInfo) widget.getTag()).spanX = spanX;
            ((ItemInfo) widget.getTag()).spanY = spanY;
        }
        return layout.addViewToCellLayout(widget, -1, widget.getId(), lp, true);
    }

    /** Starts dragging the view's item; views on the workspace and hotseat are this source's. */
    public void beginDragShared(View child, DragSource source, DragOptions options) {
        mDragView = source == this ? child : null;
        mLauncher.getDragController().startDrag(child, source, (ItemInfo) child.getTag(), options);
    }

    /** The layout under the drag point: the hotseat's, else the page shown. */
    private CellLayout findDropLayout(DropTarget$DragObject d) {
        mLauncher.getDragLayer().getDescendantRectRelativeToSelf(mLauncher.getHotseat(), mTempRect);
        return mTempRect.contains(d.x, d.y) ? mLauncher.getHotseat().getLayout() : (CellLayout) getPageAt(getNextPage());
    }

    /** The first cell of the item's span when the span is centred on the drag point. */
    private int[] findDropCell(CellLayout page, DropTarget$DragObject d) {
        mLauncher.getDragLayer().getDescendantRectRelativeToSelf(page, mTempRect);
        return page.findNearestArea(d.x - mTempRect.left - (d.dragInfo.spanX - 1) * page.mCellWidth / 2,
                d.y - mTempRect.top - (d.dragInfo.spanY - 1) * page.mCellHeight / 2, 1, 1, new int[2]);
    }

    @Override
    public boolean acceptDrop(DropTarget$DragObject d) {
        CellLayout page = findDropLayout(d);
        // Besides its own items, it takes the apps dragged out of a folder.
        if (page == null || (mDragView == null && !(d.dragSource instanceof Folder))) {
            return false;
        }
        int[] cell = findDropCell(page, d);
        // A widget needs its whole span on the grid and free.
        if (d.dragInfo instanceof LauncherAppWidgetInfo) {
            for (int x = cell[0]; x < cell[0] + d.dragInfo.spanX; x++) {
                for (int y = cell[1]; y < cell[1] + d.dragInfo.spanY; y++) {
                    View other = page.getChildAt(x, y);
                    if (x >= page.getCountX() || y >= page.getCountY() || (other != null && other != mDragView)) {
                        return false;
                    }
                }
            }
        }
        View occupant = page.getChildAt(cell[0], cell[1]);
        return occupant == null || occupant == mDragView || occupant instanceof FolderIcon
                || (occupant instanceof BubbleTextView && occupant.getTag() instanceof ShortcutInfo
                        && d.dragInfo instanceof ShortcutInfo);
    }

    /** Moves the dragged view to the cell under the drop point (a page's or the hotseat's) and records its new place. */
    @Override
    public void onDrop(DropTarget$DragObject d) {
        CellLayout page = findDropLayout(d);
        int[] cell = findDropCell(page, d);
        View child = mDragView != null ? mDragView : mLauncher.createShortcut((ShortcutInfo) d.dragInfo);
        long container = page == mLauncher.getHotseat().getLayout() ? -101L : -100L;
        long screenId = container == -101L ? cell[0] : mScreenOrder.get(getNextPage());
        View occupant = page.getChildAt(cell[0], cell[1]);
        if (occupant != null && occupant != child) {
            // Onto a folder: the item joins it. Onto another app: both go into a new folder there.
            mLauncher.removeItem(child, d.dragInfo, false);
            if (!(occupant instanceof FolderIcon)) {
                ShortcutInfo target = (ShortcutInfo) occupant.getTag();
                mLauncher.removeItem(occupant, target, false);
                FolderIcon folderIcon = mLauncher.addFolder(page, "", container, screenId, cell[0], cell[1]);
                folderIcon.addItem(target, false);
                occupant = folderIcon;
            }
            ((FolderIcon) occupant).onDrop(d);
            return;
        }
        if (child.getParent() != null) {
            ((CellLayout) child.getParent().getParent()).removeView(child);
        }
        mLauncher.getModelWriter().addOrMoveItemInDatabase(d.dragInfo, container, screenId, cell[0], cell[1]);
        CellLayout.LayoutParams lp = child.getLayoutParams() instanceof CellLayout.LayoutParams
                ? (CellLayout.LayoutParams) child.getLayoutParams() : new CellLayout.LayoutParams(cell[0], cell[1], 1, 1);
        lp.cellX = cell[0];
        lp.cellY = cell[1];
        page.addViewToCellLayout(child, -1, child.getId(), lp, true);
    }

    /** An item of the workspace dropped elsewhere (the delete target) leaves its cell. */
    @Override
    public void onDropCompleted(View target, DropTarget$DragObject d, boolean isFlingToDelete, boolean success) {
        if (mDragView != null && success && target != this) {
            mLauncher.removeItem(mDragView, d.dragInfo, false);
        }
        mDragView = null;
    }

    @Override
    public boolean isDropEnabled() {
        return true;
    }

    @Override
    public void onDragEnter(DropTarget$DragObject d) {
    }

    @Override
    public void onDragOver(DropTarget$DragObject d) {
    }

    @Override
    public void onDragExit(DropTarget$DragObject d) {
    }

    @Override
    public void prepareAccessibilityDrop() {
    }

    /** The whole workspace, the hotseat under it included. */
    @Override
    public void getHitRectRelativeToDragLayer(Rect outRect) {
        mLauncher.getDragLayer().getDescendantRectRelativeToSelf(this, outRect);
    }

    @Override
    public boolean supportsAppInfoDropTarget() {
        return false;
    }

    @Override
    public boolean supportsDeleteDropTarget() {
        return true;
    }

    @Override
    public boolean supportsToDesktopDropTarget() {
        return false;
    }
}
