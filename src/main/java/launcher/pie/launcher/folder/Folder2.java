/*
 * Shows every folder in the data model as one swipeable page of a full-width panel, with a tab
 * strip of folder titles, and handles opening and closing it from a folder icon, drag-and-drop
 * reordering, adding and removing items, and renaming. animateOpen reloads the folder list through
 * getFolderInfos, then initViews builds one CellLayout per folder but fills only the selected one.
 * Other pages are filled later by onPageSelected or initUnloadedPages, and isInit records which
 * pages are done. Most handlers read the shared current-page state (mCurrentPage, mCurrentInfo,
 * mCurrentAddAppsView, mCurrentPageIndex), which initViews and onPageSelected keep in step. Every
 * page grid has 4 columns, so an item of rank r sits at cell (r % 4, r / 4). Drops that go to
 * uninstall or to-desktop targets are finished later through mDeferredAction.
 */
package launcher.pie.launcher.folder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import launcher.pie.launcher.Alarm;
import launcher.pie.launcher.AppInfo;
import launcher.pie.launcher.BubbleTextView;
import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.DeviceProfile;
import launcher.pie.launcher.DragSource;
import launcher.pie.launcher.DropTarget;
import launcher.pie.launcher.DropTarget$DragObject;
import launcher.pie.launcher.ExtendedEditText;
import launcher.pie.launcher.ExtendedEditText$OnBackKeyListener;
import launcher.pie.launcher.FolderInfo;
import launcher.pie.launcher.FolderInfo$FolderListener;
import launcher.pie.launcher.Insettable;
import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.LauncherAnimUtils;
import launcher.pie.launcher.LauncherAppState;
import launcher.pie.launcher.OnAlarmListener;
import launcher.pie.launcher.R;
import launcher.pie.launcher.ShortcutAndWidgetContainer;
import launcher.pie.launcher.ShortcutInfo;
import launcher.pie.launcher.ToDesktopDropTarget$DropTargetToDesktopCallBack;
import launcher.pie.launcher.UninstallDropTarget$DropTargetSource;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.Workspace;
import launcher.pie.launcher.accessibility.DragViewStateAnnouncer;
import launcher.pie.launcher.anim.AnimationLayerSet;
import launcher.pie.launcher.compat.UserHandleCompat;
import launcher.pie.launcher.dragndrop.DragController;
import launcher.pie.launcher.dragndrop.DragController$DragListener;
import launcher.pie.launcher.dragndrop.DragLayer;
import launcher.pie.launcher.graphics.FolderBgImageView;
import launcher.pie.launcher.graphics.LauncherIcons;
import launcher.pie.launcher.interpolator.BezierInterpolator;
import launcher.pie.launcher.model.BgDataModel;
import launcher.pie.launcher.userevent.nano.LauncherLogProto$Target;
import launcher.pie.launcher.util.OsUtil;
import launcher.pie.launcher.widget.PendingAddShortcutInfo;

import unnamed.DragOptions;
import unnamed.PageChangeListener;

/**
 * One instance acts as drag source, drop target, drag listener, page-change listener, tab-title
 * listener and back-key listener at once, so every callback works on the same current-page fields.
 */
public class Folder2 extends LinearLayout implements DragSource, View.OnClickListener, View.OnLongClickListener, DropTarget, FolderInfo$FolderListener, TextView.OnEditorActionListener,
        View.OnFocusChangeListener, DragController$DragListener, UninstallDropTarget$DropTargetSource, ExtendedEditText$OnBackKeyListener, Insettable, PageChangeListener,
        PagerSlidingTabStrip$OnTitleTextClickListener, ToDesktopDropTarget$DropTargetToDesktopCallBack {
    /**
     * True when either of the two Utilities launcher flags is set; evaluated once, when the class
     * is loaded.
     */
    public static boolean USE_3D_FOLDER = Utilities.IS_3D_LAUNCHER || Utilities.IS_3D_EFFECT_LAUNCHER;
    /**
     * Created in onFinishInflate; close removes any pending post of it from mHandler, so it cannot
     * run after the panel starts closing.
     */
    private Runnable initAllPageRunnable;
    /**
     * Scratch cell coordinates filled by findNearestArea in onDragOver; static, so they only hold
     * a value for the length of one call.
     */
    private static final int[] sTmpArray;
    /**
     * Scratch rectangle shared across calls; calculateScaleAndTranslation overwrites it each time
     * before reading it.
     */
    private static final Rect sTempRect;
    /**
     * Order used to sort both the folder list and each folder's contents before they are laid out.
     */
    public static final Comparator<ItemInfo> ITEM_POS_COMPARATOR;

    /**
     * Static accessors like this one return a private field to code that is given the instance.
     */
    public static Runnable getInitAllPageRunnable(Folder2 folder2) {
        return folder2.initAllPageRunnable;
    }

    /**
     * Clears the current page and re-adds the first total entries of list in row-major order, 4
     * per row. A null entry, or an index past the end of list, leaves its cell empty but still
     * uses up a position. The method does nothing when no page is current yet.
     */
    @SuppressLint("RtlHardcoded")
    private void arrangeChildren(int total, ArrayList list, boolean saveToDb) {
        if (this.mCurrentPage != null) {
            this.mCurrentPage.removeAllViews();
            // Sizes the grid from list.size() plus one spare row, so a trailing tile always has
            // room: 8 entries give 3 rows, 7 entries give 2.
            int countY = (list.size() / 4) + 1;
            this.mCurrentPage.setGridSize(4, countY);
            // Items that fall in the icon preview of page 0 are asked below to load
            // high-resolution icons.
            FolderIconPreviewVerifier verifyer = new FolderIconPreviewVerifier(Launcher.getLauncher(getContext()).mDeviceProfile.inv);
            int temp = 0;
            int temp2 = 0;
            while (temp2 < total) {
                View view = list.size() > temp2 ? (View) list.get(temp2) : null;
                if (view != null) {
                    CellLayout.LayoutParams layoutParams = (CellLayout.LayoutParams) view.getLayoutParams();
                    int cellX = temp % 4;
                    int cellY = temp / 4;
                    ItemInfo itemInfo = (ItemInfo) view.getTag();
                    // The item is updated, and written to the database when saveToDb is set, only
                    // if its cell or rank changed. Unmoved items cause no write.
                    if (itemInfo.cellX != cellX || itemInfo.cellY != cellY || itemInfo.rank != temp2) {
                        itemInfo.cellX = cellX;
                        itemInfo.cellY = cellY;
                        itemInfo.rank = temp2;
                        if (saveToDb) {
                            this.mLauncher.getModelWriter().addOrMoveItemInDatabase(itemInfo, this.mCurrentInfo.id, 0, itemInfo.cellX, itemInfo.cellY);
                        }
                    }
                    // Layout params are copied from the item, so the view and its ItemInfo agree
                    // on the cell.
                    layoutParams.cellX = itemInfo.cellX;
                    layoutParams.cellY = itemInfo.cellY;
                    // Index -1 appends the view. The item id, narrowed to int, is passed as the
                    // child view id.
                    this.mCurrentPage.addViewToCellLayout(view, -1, (int) itemInfo.id, layoutParams, true);
                    if (verifyer.isItemInPreview(0, temp2) && (view instanceof BubbleTextView)) {
                        ((BubbleTextView) view).verifyHighRes();
                    }
                }
                // empty slots keep their cell, so the position advances for them too
                temp++;
                temp2++;
            }
        }
    }

    public static FolderIcon getCloseFolderIcon(Folder2 folder2) {
        return folder2.mCloseFolderIcon;
    }

    public static BezierInterpolator getCloseInterpolator(Folder2 folder2) {
        return folder2.mCloseInterpolator;
    }

    /**
     * Finds the icon box inside the folder icon view, then sets how the panel starts (half the
     * icon box, centred in it) and how the icon's preview image ends (scaled to panel width).
     * Example: a view rect of 200x240 with icon width 150, drawable padding 10 and text 30 gives
     * contentHeight 190 and topInset 25. The height trim is 65, so the box becomes 150x150, and
     * sideInset is 25.
     */
    private void calculateScaleAndTranslation(FolderIcon folderIcon) {
        DeviceProfile dp = this.mLauncher.mDeviceProfile;
        int width = (int) (dp.iconSizePx * dp.iconSizeScale);
        float iconWithPadding = dp.iconSizePx * dp.iconSizeScale + dp.iconDrawablePaddingPx;
        int contentHeight = (int) (dp.iconTextSizePx * dp.iconTextSizeScale + iconWithPadding);
        if (folderIcon != null) {
            DragLayer dragLayer = this.mLauncher.getDragLayer();
            Rect rect = sTempRect;
            dragLayer.getDescendantRectRelativeToSelf(folderIcon, rect);
            // Centres the icon-plus-label block vertically. The next line then trims the bottom so
            // only a square of icon width remains below the new top.
            int topInset = (rect.height() - contentHeight) / 2;
            int height = (rect.height() - topInset) - width;
            rect.top += topInset;
            rect.bottom -= height;
            int sideInset = (rect.width() - width) / 2;
            rect.left += sideInset;
            rect.right -= sideInset;
            // Quarter of the box width, so the half-size panel sits centred in the box: for a 150
            // px box the offset is 37.5 and the start scale is 75 / mWidth.
            float halfWidth = (((float) rect.width()) * 0.5f) / 2.0f;
            mStartScaleX = (((float) rect.width()) * 0.5f) / this.mWidth;
            mStartScaleY = (((float) rect.height()) * 0.5f) / this.mHeight;
            startTranslationX = ((float) rect.left) + halfWidth;
            startTranslationY = ((float) rect.top) + halfWidth;
            rect.centerX();
            rect.centerY();
            // Pivots at the top-left corner make scale and translation combine simply: the panel's
            // top-left lands exactly on the computed start point.
            setPivotX(0.0f);
            setPivotY(0.0f);
            mPreviewImageView = folderIcon.getPreviewImage();
            bringToFront();
            mPreviewImageView.setPivotX(0.0f);
            mPreviewImageView.setPivotY(0.0f);
            DragLayer.LayoutParams lp = (DragLayer.LayoutParams) mPreviewImageView.getLayoutParams();
            // Scale that stretches the icon box to the panel width: a panel 1080 px wide and a 150
            // px box give 7.2 for both axes.
            float endScale = (this.mWidth * 1.0f) / ((float) rect.width());
            pEndScaleX = endScale;
            pEndScaleY = endScale;
            // The preview is moved back by its own layout position and by the scaled insets, so
            // the icon box's corner reaches the panel's corner. Vertically it is pushed down by
            // the header height so it lines up below the header.
            pEndTranslationX = ((-lp.x) - (((float) sideInset) * endScale));
            pEndTranslationY = (((-lp.y) - (((float) topInset) * endScale)) + ((float) this.headerHeight));
            return;
        }
        // With no icon to animate from, identity values are used, so the animation plays in place
        // at full size.
        startTranslationX = 0.0f;
        startTranslationY = 0.0f;
        mStartScaleX = 1.0f;
        mStartScaleY = 1.0f;
        pEndTranslationX = 0.0f;
        pEndTranslationY = 0.0f;
        pEndScaleX = 1.0f;
        pEndScaleY = 1.0f;
    }

    public static FolderInfo getCurrentInfo(Folder2 folder2) {
        return folder2.mCurrentInfo;
    }

    public static CellLayout getCurrentPage(Folder2 folder2) {
        return folder2.mCurrentPage;
    }

    public static ExtendedEditText getEditText(Folder2 folder2) {
        return folder2.mEditText;
    }

    public static FolderBgImageView getFolderBg(Folder2 folder2) {
        return folder2.mFolderBg;
    }

    /**
     * Builds a 300 ms animator running from 1 to 0 and creates the close interpolator only on
     * first use. The translations and scales read through the accessors must be computed first,
     * which close does before calling this.
     */
    private AnimatorSet getClosingAnimator() {
        AnimatorSet animatorSet = LauncherAnimUtils.createAnimatorSet();
        if (mCloseInterpolator == null) {
            mCloseInterpolator = new BezierInterpolator(new PointF(0.0f, 0.0f), new PointF(0.78f, 0.12f));
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.addUpdateListener(new Folder2$6(this, 1));
        animator.addListener(new Folder2$9(this, 0));
        animatorSet.play(animator);
        animatorSet.setDuration(300);
        // Layer handling covers this panel and the background view for the length of the
        // animation.
        AnimationLayerSet animationLayerSet = new AnimationLayerSet();
        animationLayerSet.addView(this);
        animationLayerSet.addView(this.mFolderBg);
        animatorSet.addListener(animationLayerSet);
        return animatorSet;
    }

    /**
     * Fades the current page's background in when opening (0 to 1) or out when closing (1 to 0)
     * over 150 ms, decelerating. The background may be null, and the update listener receives it
     * as it is.
     */
    private AnimatorSet getFolderBgAnimator(boolean open) {
        AnimatorSet animatorSet = LauncherAnimUtils.createAnimatorSet();
        Drawable background = this.mCurrentPage.getBackground();
        // The start alpha is applied before the animator runs, so the first frame does not show
        // the drawable at its previous alpha.
        if (background != null) {
            background.setAlpha(open ? 0 : 255);
        }
        float[] values = new float[2];
        values[0] = open ? 0.0f : 1.0f;
        values[1] = open ? 1.0f : 0.0f;
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new Folder2$10(0, background));
        animatorSet.play(animator);
        animatorSet.setDuration(150);
        // Only the closing fade gets the extra end listener.
        if (!open) {
            animatorSet.addListener(new Folder2$9(this, 1));
        }
        return animatorSet;
    }

    /**
     * Rebuilds mFolderInfos from the shared BgDataModel.folders and sorts it by position. It also
     * replaces isInit with all false, so every page must be rebuilt afterwards, as initViews does.
     */
    private void getFolderInfos() {
        LongSparseArray allFolders = BgDataModel.folders;
        this.mFolderInfos.clear();
        for (int i = 0; i < allFolders.size(); i++) {
            FolderInfo item = (FolderInfo) allFolders.valueAt(i);
            this.mFolderInfos.add(item);
        }
        Collections.sort(this.mFolderInfos, ITEM_POS_COMPARATOR);
        // isInit is indexed like mFolderInfos and mFolderPages, and its length is fixed until the
        // next reload.
        this.isInit = new boolean[this.mFolderInfos.size()];
    }

    /**
     * Marks the state as small and makes the panel visible at alpha 0 before the 300 ms 0-to-1
     * animator is returned, so nothing appears at full opacity before the first frame.
     */
    private AnimatorSet getOpeningAnimator() {
        this.mState = 0;
        setAlpha(0.0f);
        setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = LauncherAnimUtils.createAnimatorSet();
        // The open interpolator is created once and reused by later openings.
        if (mOpenInterpolator == null) {
            mOpenInterpolator = new BezierInterpolator(new PointF(0.15f, 0.97f), new PointF(0.52f, 0.97f));
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new Folder2$6(this, 0));
        animator.addListener(new Folder$28());
        animatorSet.play(animator);
        animatorSet.setDuration(300);
        AnimationLayerSet animationLayerSet = new AnimationLayerSet();
        animationLayerSet.addView(this);
        animationLayerSet.addView(this.mFolderBg);
        return animatorSet;
    }

    public static Handler getHandler(Folder2 folder2) {
        return folder2.mHandler;
    }

    public static FolderIcon getOpenFolderIcon(Folder2 folder2) {
        return folder2.mOpenFolderIcon;
    }

    /**
     * Fills one page with a folder's contents. Each item's cell comes from its stored rank, not
     * its list position: rank 6 goes to (2,1). After the items, an add-apps tile is built and
     * placed at index children.size(), and it is remembered under pageIndex.
     */
    private void initOnePage(CellLayout cellLayout, FolderInfo folderInfo, int pageIndex) {
        cellLayout.removeAllViews();
        ArrayList children = folderInfo.contents;
        // Sorting changes the order of the folder's own contents list, not a copy.
        Collections.sort(children, ITEM_POS_COMPARATOR);
        for (int i = 0; i < children.size(); i++) {
            ShortcutInfo shortcutInfo = (ShortcutInfo) children.get(i);
            View itemView = createNewView(shortcutInfo);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) itemView.getLayoutParams();
            // Cells are recomputed from rank and written back into the item, overwriting any cell
            // it held before.
            shortcutInfo.cellX = shortcutInfo.rank % 4;
            shortcutInfo.cellY = shortcutInfo.rank / 4;
            lp.cellX = shortcutInfo.cellX;
            lp.cellY = shortcutInfo.cellY;
            cellLayout.addViewToCellLayout(itemView, -1, (int) shortcutInfo.id, lp, true);
        }
        BubbleTextView app = (BubbleTextView) LayoutInflater.from(getContext()).inflate(R.layout.folder_application, null, false);
        ShortcutInfo appInfo = new ShortcutInfo();
        appInfo.title = getResources().getString(R.string.folder_add_apps);
        // The tile is a synthetic ShortcutInfo with no database id. onClick recognises it by an
        // intent URI whose scheme is the package name and whose host is add_apps.
        appInfo.iconBitmap = LauncherIcons.createBadgedIconBitmap(getResources().getDrawable(R.drawable.folder_apps_add), UserHandleCompat.myUserHandle().getUser(), getContext(), 23);
        appInfo.intent = OsUtil.getIntentURI(getContext().getPackageName(), "add_apps");
        app.applyFromShortcutInfo(appInfo, false);
        app.setHapticFeedbackEnabled(false);
        app.setOnClickListener(this);
        app.setTextColor(Color.WHITE);
        // The cell given here is a placeholder; addAddAppsView overwrites cellX and cellY with the
        // tile's real position.
        app.setLayoutParams(new CellLayout.LayoutParams(1, 1, 1, 1));
        addAddAppsView(cellLayout, app, children.size());
        this.mAddAppsViews.put(pageIndex, app);
    }

    /**
     * Creates or reuses one scroll page per folder, sizes its CellLayout, fills only the page of
     * the given folder, then connects the pager and tab strip and sets the current-page state to
     * that folder. The page and add-apps lists and the icon cache are cleared first, because their
     * indexes must match the freshly loaded mFolderInfos.
     */
    private void initViews(FolderInfo folderInfo) {
        FolderPageAdapter folderPageAdapter = new FolderPageAdapter();
        folderPageAdapter.list = new ArrayList();
        folderPageAdapter.titles = new ArrayList<CharSequence>();
        View scrollPage;
        DeviceProfile dp = Launcher.getLauncher(getContext()).mDeviceProfile;
        this.mFolderPages.clear();
        this.mAddAppsViews.clear();
        this.mFolderIconMap.clear();
        int pos = this.mFolderInfos.indexOf(folderInfo);
        // A folder missing from the list falls back to the first page.
        if (pos < 0) {
            pos = 0;
        }
        ArrayList<CharSequence> titles = new ArrayList<CharSequence>();
        for (int i = 0; i < this.mFolderInfos.size(); i++) {
            int size = this.mScrollViews.size();
            // Inflated scroll pages are kept across calls and only new ones are added, so
            // reopening reuses views.
            if (i >= size) {
                for (int index = size; index <= i; index++) {
                    this.mScrollViews.add(LayoutInflater.from(getContext()).inflate(R.layout.folder_scroll_page, null, false));
                }
                scrollPage = this.mScrollViews.get(i);
            } else {
                scrollPage = this.mScrollViews.get(i);
                // A reused page is detached from its previous parent first, because a view can
                // have only one parent and the adapter will add it again.
                if (scrollPage.getParent() != null) {
                    ViewGroup parent = (ViewGroup) scrollPage.getParent();
                    parent.removeView(scrollPage);
                }
            }
            // Tapping this view closes the panel through onClick.
            scrollPage.findViewById(R.id.line).setOnClickListener(this);
            CellLayout page = scrollPage.findViewById(R.id.page);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) page.getLayoutParams();
            int leftSpace = params.leftMargin + page.getPaddingLeft();
            int rightSpace = params.rightMargin + page.getPaddingRight();
            int paddingTop = page.getPaddingTop();
            int paddingBottom = page.getPaddingBottom();
            // Cell width is a quarter of the usable width. With widthPx 1080 and 60 px of margins
            // and padding, usableWidth is 1020 and each cell is 255 px. The fixed width uses
            // (usableWidth/4)*4, which drops any remainder.
            int usableWidth = (dp.widthPx - leftSpace) - rightSpace;
            // Row height is 1.2 times the device folder cell height.
            int height = ((int) (dp.folderCellHeightPx * 1.2f));
            page.setCellDimensions(usableWidth / 4, height);

            // A multi-touch gesture is not split across the item views.
            page.getShortcutsAndWidgets().setMotionEventSplittingEnabled(false);
            page.setInvertIfRtl(true);
            ArrayList contents = this.mFolderInfos.get(i).contents;
            Collections.sort(contents, ITEM_POS_COMPARATOR);
            // One spare row keeps room for the add-apps tile: 4 items put the tile at index 4,
            // which is row 1, so 2 rows are needed.
            int rows = (contents.size() / 4) + 1;
            page.setGridSize(4, rows);
            int workspaceWidth = ((usableWidth / 4) * 4) + page.getPaddingLeft();
            // Width is a whole number of cells plus padding. Height is rows times the row height
            // plus padding: 2 rows of 240 px give 480 px plus padding.
            page.setFixedSize(workspaceWidth + page.getPaddingRight(), ((height * rows) + paddingTop) + paddingBottom);
            // Only the requested page is filled now; the others wait until onPageSelected or
            // initUnloadedPages.
            if (pos == i) {
                initOnePage(page, this.mFolderInfos.get(i), i);
                this.isInit[i] = true;
            }
            this.mFolderPages.add(page);
            CharSequence title = this.mFolderInfos.get(i).title;
            folderPageAdapter.list.add(scrollPage);
            folderPageAdapter.titles.add(title);
            titles.add(this.mFolderInfos.get(i).title);
        }
        // With no folders the pager keeps its old adapter and the current-page fields are not
        // touched.
        if (this.mFolderInfos.size() > 0) {
            mViewPager.setAdapter(folderPageAdapter);
            tabStrip.setViewPager(mViewPager, titles);
            this.mCurrentPageIndex = pos;
            this.mCurrentPage = this.mFolderPages.get(pos);
            this.mCurrentAddAppsView = this.mAddAppsViews.get(Integer.valueOf(pos));
            this.mCurrentInfo = this.mFolderInfos.get(pos);
            this.mViewPager.setCurrentItem(pos, false);
        }
        // Forces the next reading-order query to rescan the newly current page.
        this.mItemsInvalidated = true;
    }

    public static BezierInterpolator getOpenInterpolator(Folder2 folder2) {
        return folder2.mOpenInterpolator;
    }

    public static PreviewImageView getPreviewImageView(Folder2 folder2) {
        return folder2.mPreviewImageView;
    }

    public static float getStartScaleX(Folder2 folder2) {
        return folder2.mStartScaleX;
    }

    public static float getStartScaleY(Folder2 folder2) {
        return folder2.mStartScaleY;
    }

    public static float getPEndScaleX(Folder2 folder2) {
        return folder2.pEndScaleX;
    }

    public static float getPEndScaleY(Folder2 folder2) {
        return folder2.pEndScaleY;
    }

    public static float getPEndTranslationX(Folder2 folder2) {
        return folder2.pEndTranslationX;
    }

    public static float getPEndTranslationY(Folder2 folder2) {
        return folder2.pEndTranslationY;
    }

    public static float getStartTranslationX(Folder2 folder2) {
        return folder2.startTranslationX;
    }

    public static float getStartTranslationY(Folder2 folder2) {
        return folder2.startTranslationY;
    }

    public static PagerSlidingTabStrip getTabStrip(Folder2 folder2) {
        return folder2.tabStrip;
    }

    public static void setCurrentAnimator(Folder2 folder2, AnimatorSet animatorSet) {
        folder2.mCurrentAnimator = animatorSet;
    }

    /**
     * Puts everything back into the closed state. Leave-behinds are cleared and both the open and
     * close icons are made visible again, the panel stops being a drop target, and the panel and
     * its background are hidden at alpha 0.
     */
    public static void resetClosedState(Folder2 folder) {
        if (folder.mOpenFolderIcon != null) {
            folder.mOpenFolderIcon.clearLeaveBehindIfExists();
            folder.mOpenFolderIcon.setVisibility(VISIBLE);
        }
        folder.mOpenFolderIcon = null;

        if (folder.mCloseFolderIcon != null) {
            folder.mCloseFolderIcon.clearLeaveBehindIfExists();
            folder.mCloseFolderIcon.setVisibility(VISIBLE);
        }
        folder.mCloseFolderIcon = null;

        // Matches the addDropTarget done in animateOpen.
        folder.mDragController.removeDropTarget(folder);
        folder.clearFocus();

        if (folder.getItemCount() <= 2 && !folder.mDragInProgress) {
            boolean suppressDeletion = folder.mSuppressFolderDeletion;
        }
        folder.mSuppressFolderDeletion = false;
        folder.mCurrentDragView = null;
        folder.mState = 0;
        folder.setAlpha(0f);
        folder.mFolderBg.setAlpha(0f);
        folder.setVisibility(GONE);
        folder.mFolderBg.setVisibility(GONE);
        // Runs after the visibility changes, so the workspace sees the panel as gone.
        folder.mLauncher.getWorkspace().updateSlidingMenuTouchMode();
    }

    /**
     * Fills every page that is still empty. The isInit flags keep pages that are already filled
     * from being rebuilt.
     */
    public static void initUnloadedPages(Folder2 folder) {
        for (int i = 0; i < folder.mFolderPages.size(); i++) {
            if (!folder.isInit[i]) {
                CellLayout cellLayout = folder.mFolderPages.get(i);
                folder.initOnePage(cellLayout, folder.mFolderInfos.get(i), i);
                folder.isInit[i] = true;
            }
        }
    }

    static {
        // The comparator instance is created once and shared by all sorts in this class.
        sTmpArray = new int[2];
        sTempRect = new Rect();
        ITEM_POS_COMPARATOR = new Folder2$1();
    }

    /**
     * Only three item types are accepted; any other dragged item is refused before onDrop can run.
     */
    @Override
    public final boolean acceptDrop(DropTarget$DragObject d) {
        int itemType = d.dragInfo.itemType;
        return itemType == 0 || itemType == 1 || itemType == 6;
    }

    /**
     * Puts a view at a rank on the current page and updates the item's rank and cells: rank 5
     * gives (1,1). Nothing is written to the database here.
     */
    public final void addViewForRank(View view, ShortcutInfo item, int rank) {
        item.rank = rank;
        item.cellX = item.rank % 4;
        item.cellY = item.rank / 4;
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) view.getLayoutParams();
        lp.cellX = item.cellX;
        lp.cellY = item.cellY;
        this.mCurrentPage.addViewToCellLayout(view, -1, (int) item.id, lp, true);
    }

    /**
     * Order matters: any running animator is cancelled, the panel registers as a drop target, the
     * folder icon is resolved, the background is shown and the workspace fades out. The geometry
     * is computed before the opening animator is built, because its listeners read those values.
     * The folder list and pages are only rebuilt after the animation has been started.
     */
    public final void animateOpen(FolderInfo folderInfo) {
        if (this.mCurrentAnimator != null && this.mCurrentAnimator.isRunning()) {
            this.mCurrentAnimator.cancel();
        }
        this.mIsOpen = true;
        this.mDragController.addDropTarget(this);
        this.mCurrentInfo = folderInfo;

        // Both the open and current icons start as the tapped folder's icon; later page changes
        // update only mCurrentFolderIcon.
        FolderIcon folderIcon = getFolderIcon(folderInfo.id);
        this.mCurrentFolderIcon = folderIcon;
        this.mOpenFolderIcon = folderIcon;
        // The background view is looked up once and kept.
        if (this.mFolderBg == null) {
            this.mFolderBg = (FolderBgImageView) this.mLauncher.findViewById(R.id.folder_bg);
        }
        bringToFront();
        this.mFolderBg.setAlpha(0.0f);
        this.mFolderBg.setVisibility(View.VISIBLE);
        // Brought forward after the panel so the drop target bar stays above it during drags.
        mLauncher.getDropTargetBar().bringToFront();
        setWorkspaceAlpha(0f);
        View dragLayer = mLauncher.getDragLayer();
        calculateScaleAndTranslation(this.mOpenFolderIcon);
        AnimatorSet animatorSet = getOpeningAnimator();
        animatorSet.addListener(new Folder2$4(this, new Folder2$3(this, 0), 0));
        if (this.mCurrentAnimator != null && this.mCurrentAnimator.isRunning()) {
            this.mCurrentAnimator.cancel();
        }
        animatorSet.addListener(new Folder$5(this, animatorSet, 2));
        animatorSet.start();

        System.currentTimeMillis();

        getFolderInfos();
        initViews(folderInfo);
        System.currentTimeMillis();
        // If a drag is already running, a touch move is forced so the drag is updated now that
        // this panel is a drop target.
        if (mDragController.isDragging()) {
            mDragController.forceTouchMove();
        }
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        dragLayer.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        mLauncher.getWorkspace().updateSlidingMenuTouchMode();
    }

    /**
     * Must be called before the panel is opened or dragged from: animateOpen and the drag handlers
     * use mDragController directly.
     */
    public void setDragController(DragController mDragController) {
        this.mDragController = mDragController;
    }

    protected DragController mDragController;

    /**
     * While a title is being edited, this only ends editing and returns, and the panel stays open.
     * Otherwise the panel shrinks toward the icon of the folder currently shown, which may differ
     * from the one that was opened.
     */
    public final void close(boolean animate) {
        if (this.mIsEditingName) {
            this.mEditText.dispatchBackKey();
            return;
        }
        this.mIsOpen = false;
        this.mCloseFolderIcon = this.mCurrentFolderIcon;
        // Pages still waiting to be filled are no longer needed once closing starts.
        this.mHandler.removeCallbacks(this.initAllPageRunnable);

        if (this.mOpenFolderIcon != null) {
            this.mOpenFolderIcon.clearLeaveBehindIfExists();
            // If the user swiped to another folder, the icon that was opened becomes visible
            // again. The target icon is hidden so the panel appears to shrink into it.
            if (this.mCloseFolderIcon != this.mOpenFolderIcon) {
                this.mOpenFolderIcon.setVisibility(VISIBLE);
            }
            if (this.mCloseFolderIcon != null) {
                this.mCloseFolderIcon.setVisibility(INVISIBLE);
            }
        }

        setWorkspaceAlpha(1f);
        if (this.mCurrentAnimator != null && this.mCurrentAnimator.isRunning()) {
            this.mCurrentAnimator.cancel();
        }

        // Falls back to looking up the icon for the current folder when the current-icon field was
        // never set.
        if (this.mCloseFolderIcon == null) {
            this.mCloseFolderIcon = getFolderIcon(this.mCurrentInfo.id);
        }
        calculateScaleAndTranslation(this.mCloseFolderIcon);
        AnimatorSet animatorSet = getClosingAnimator();
        animatorSet.addListener(new Folder2$9(this, 2));

        if (this.mCurrentAnimator != null && this.mCurrentAnimator.isRunning()) {
            this.mCurrentAnimator.cancel();
        }
        animatorSet.addListener(new Folder$5(this, animatorSet, 2));
        animatorSet.start();

        ((DragLayer) getParent()).sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    /**
     * Re-lays the page only when the panel is closed and not animating, and it clears the
     * reference to the dragged view.
     */
    public final void completeDragExit() {
        if ((!this.mIsOpen) && this.mState != 1) {
            rearrangeChildren();
            this.mCurrentDragView = null;
        }
    }

    /**
     * Inflates an item view, refreshes a low-resolution icon through the icon cache for item type
     * 0, and binds click and long-click to this panel. The layout params come from the item's
     * current cell and span, which callers usually overwrite from rank.
     */
    public final BubbleTextView createNewView(ShortcutInfo itemInfo) {
        BubbleTextView textView = (BubbleTextView) LayoutInflater.from(getContext()).inflate(R.layout.folder_application, null, false);
        if (itemInfo.usingLowResIcon && itemInfo.itemType == 0) {
            LauncherAppState.getInstance(mLauncher).getIconCache().getTitleAndIcon(itemInfo, false);
        }
        textView.applyFromShortcutInfo(itemInfo, false);
        if (Launcher.mNeedChangeThemeBeforeRecreate) {
            textView.verifyThemeRes();
        }
        textView.setHapticFeedbackEnabled(false);

        textView.setOnClickListener(this);
        textView.setOnLongClickListener(this);
        textView.setTextColor(Color.WHITE);
        textView.setLayoutParams(new CellLayout.LayoutParams(itemInfo.cellX, itemInfo.cellY, itemInfo.spanX, itemInfo.spanY));
        return textView;
    }

    @Override
    public final void deferCompleteDropAfterUninstallActivity() {
        this.mDeferDropAfterUninstall = true;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return true;
    }

    /**
     * Same deferral as for uninstall: records whether the move to the desktop worked and replays
     * the stored onDropCompleted.
     */
    public final void dropTargetToDesktop(boolean bSuccess) {
        this.mToDesktopEnter = false;
        this.mToDesktopSuccess = bSuccess;
        if (this.mDeferredAction != null) {
            this.mDeferredAction.run();
        }
    }

    /**
     * While this is set, onDropCompleted defers instead of finishing.
     */
    public final void dropTargetToDesktopEnter() {
        this.mToDesktopEnter = true;
    }

    /**
     * Logs the item's grid cell and a fixed container type for the parent.
     */
    @Override
    public final void fillInLogContainerData(View view, ItemInfo info, LauncherLogProto$Target target,
                                             LauncherLogProto$Target targetParent) {
        target.gridX = info.cellX;
        target.gridY = info.cellY;
        targetParent.containerType = 3;
    }

    /**
     * The message is formatted with a fixed 4 by 4.
     */
    public String getAccessibilityDescription() {
        return getContext().getString(R.string.folder_opened, 4, 4);
    }

    /**
     * Returns the current page's children in container order, which follows the order they were
     * added, not necessarily reading order.
     */
    public ArrayList<View> getAllItemView() {
        ArrayList<View> arrayList = new ArrayList<>();
        ShortcutAndWidgetContainer shortcutAndWidgetContainer = this.mCurrentPage.getShortcutsAndWidgets();
        for (int i = 0; i < shortcutAndWidgetContainer.getChildCount(); i++) {
            arrayList.add(shortcutAndWidgetContainer.getChildAt(i));
        }
        return arrayList;
    }

    /**
     * Returns a cached icon by folder id and only looks it up in the workspace when no non-null
     * entry exists. Null lookups are not cached, so they are retried next time. The id is narrowed
     * to int for the workspace lookup.
     */
    public final FolderIcon getFolderIcon(long folderId) {
        if (this.mFolderIconMap.containsKey(Long.valueOf(folderId))) {
            if (this.mFolderIconMap.get(Long.valueOf(folderId)) != null) {
                return this.mFolderIconMap.get(Long.valueOf(folderId));
            }
        }
        final FolderIcon folderIcon = mLauncher.getWorkspace().getFolderIconForId((int) folderId);
        if (folderIcon != null) {
            this.mFolderIconMap.put(folderId, folderIcon);
        }
        return folderIcon;
    }

    public boolean getFolderIsOpen() {
        return mIsOpen;
    }

    /**
     * The drag hit area is the pager's rectangle, not the whole panel.
     */
    @Override
    public final void getHitRectRelativeToDragLayer(Rect rect) {
        this.mViewPager.getHitRect(rect);
    }

    @Override
    public float getIntrinsicIconScaleFactor() {
        return 1f;
    }

    /**
     * Counts every child of the current page, which includes the add-apps tile whenever it is
     * attached. Returns 0 before any page is current.
     */
    public int getItemCount() {
        if (this.mCurrentPage == null) {
            return 0;
        }
        return this.mCurrentPage.getShortcutsAndWidgets().getChildCount();
    }

    /**
     * Scans the current page row by row and caches the result until mItemsInvalidated is set
     * again. The cached list itself is returned, so a caller that changes it also changes the
     * cache.
     */
    public ArrayList<View> getItemsInReadingOrder() {
        if (this.mItemsInvalidated) {
            this.mItemsInReadingOrder.clear();
            CellLayout page = this.mCurrentPage;
            for (int j = 0; j < page.getCountY(); j++) {
                for (int i = 0; i < page.getCountX(); i++) {
                    View v = page.getChildAt(i, j);
                    if (v != null) {
                        ItemInfo info = (ItemInfo) v.getTag();
                        this.mItemsInReadingOrder.add(v);
                    }
                }
            }
            this.mItemsInvalidated = false;
        }
        return this.mItemsInReadingOrder;
    }

    /**
     * Maps the last child index to a cell as if the page were packed row by row: 6 children on 4
     * columns give index 5 and cell (1,1). A zero column count falls back to plain child order.
     */
    public View getLastItem() {
        if (this.mCurrentPage == null) {
            return null;
        }
        ShortcutAndWidgetContainer itemContainer = this.mCurrentPage.getShortcutsAndWidgets();
        int lastIndex = itemContainer.getChildCount() - 1;
        int countX = this.mCurrentPage.getCountX();
        if (countX > 0) {
            return itemContainer.getChildAt(lastIndex % countX, lastIndex / countX);
        } else {
            return itemContainer.getChildAt(lastIndex);
        }
    }

    /**
     * Reloads the folder list and rebuilds the pages, keeping the same page index as long as it is
     * still in range after the reload.
     */
    public final void initViewWithSetCurrentPage() {
        getFolderInfos();
        if (this.mCurrentPageIndex >= 0 && this.mCurrentPageIndex < this.mFolderInfos.size()) {
            initViews(this.mFolderInfos.get(this.mCurrentPageIndex));
        }
    }

    /**
     * Drops are refused while the panel is in the animating state.
     */
    @Override
    public final boolean isDropEnabled() {
        return this.mState != 1;
    }

    /**
     * Works in two passes. First the existing views are laid out with a null gap at rank, without
     * a database write: items A, B, C with rank 1 become A at (0,0), an empty cell (1,0), B at
     * (2,0) and C at (3,0). Then the new view is placed and saved, and everything is laid out
     * again and saved.
     */
    @Override
    public final void onAdd(ShortcutInfo shortcutInfo, int rank) {
        BubbleTextView view = createNewView(shortcutInfo);
        ArrayList<View> itemsWithGap = new ArrayList(getItemsInReadingOrder());
        itemsWithGap.add(rank, null);
        arrangeChildren(itemsWithGap.size(), itemsWithGap, false);
        addViewForRank(view, shortcutInfo, rank);
        mLauncher.getModelWriter().addOrMoveItemInDatabase(shortcutInfo, this.mCurrentInfo.id, 0, shortcutInfo.cellX, shortcutInfo.cellY);
        // The reading-order cache was not invalidated after the first pass, so it still holds the
        // order from before the insert, and the new view is inserted into a copy of it at rank.
        ArrayList<View> items = new ArrayList(getItemsInReadingOrder());
        items.add(rank, view);
        arrangeChildren(items.size(), items, true);
        this.mItemsInvalidated = true;
    }

    /**
     * Ends title editing by restoring the tab strip and pager swipe and hiding the keyboard. It
     * returns true even when nothing was being edited, so the back key is always consumed here.
     */
    @Override
    public final boolean onBackKey() {
        if (this.mIsEditingName) {
            this.mIsEditingName = false;
            this.flEdit.setVisibility(View.GONE);
            this.tabStrip.setVisibility(View.VISIBLE);
            this.mViewPager.setCanDrag(true);
            this.mEditText.clearFocus();
            IBinder token = this.mEditText.getWindowToken();
            this.mInputMethodManager.hideSoftInputFromWindow(token, 0);
        }
        return true;
    }

    /**
     * Taps are handled in priority order: while editing, any tap ends editing. The close line
     * closes the panel. Item taps are handled only while the panel is open.
     */
    @Override
    public final void onClick(View v) {
        if (this.mIsEditingName) {
            mEditText.dispatchBackKey();
        } else if (v.getId() == R.id.line) {
            close(true);
        } else if (mIsOpen) {
            Object tag = v.getTag();
            if (tag != null && (tag instanceof ShortcutInfo)) {
                Uri data = ((ShortcutInfo) tag).intent.getData();
                Launcher launcher = this.mLauncher;
                // The add-apps tile is recognised by its URI, whose scheme is the package name and
                // whose host is add_apps. Every other item is handed to the launcher.
                if (data != null && TextUtils.equals(getContext().getPackageName(), data.getScheme()) && (!TextUtils.isEmpty(data.getHost()))
                        && (data.getHost().equals("add_apps"))) {
                    launcher.requestAddAppsToFolder(this.mCurrentInfo);
                } else {
                    launcher.onClick(v);
                }
            }
        }
    }

    /**
     * Brings back the tab strip and puts the add-apps tile after the last item. If onDragStart
     * never ran for this panel's drag, the page is re-laid out and saved first. The page
     * background then fades out.
     */
    @Override
    public final void onDragEnd() {
        this.tabStrip.animateToVisibility(true);
        this.mCurrentPage.removeView(this.mCurrentAddAppsView);
        if (this.mIsNotStartDrag) {
            ArrayList<View> list2 = getAllItemView();
            arrangeChildren(Math.max(0, list2.size()), list2, true);
        }
        addAddAppsView(this.mCurrentPage, this.mCurrentAddAppsView, getItemCount());

        AnimatorSet folderBgAnimator = getFolderBgAnimator(false);
        if (this.mCurrentAnimator != null && this.mCurrentAnimator.isRunning()) {
            this.mCurrentAnimator.cancel();
        }
        folderBgAnimator.addListener(new Folder2$4(this, folderBgAnimator, 1));
        folderBgAnimator.start();

        this.mDragInProgress = false;
        // Matches the addDragListener done on long click.
        this.mDragController.removeDragListener(this);
    }

    /**
     * Resetting the previous rank makes the first onDragOver always start the reorder alarm.
     * Cancelling the exit alarm keeps a quick re-entry within 400 ms from counting as an exit.
     */
    @Override
    public final void onDragEnter(DropTarget$DragObject dragObject) {
        this.mPrevTargetRank = -1;
        this.mOnExitAlarm.cancelAlarm();
    }

    /**
     * Leaving the panel mid-drag starts a 400 ms exit alarm. Any pending reorder is dropped.
     */
    @Override
    public final void onDragExit(DropTarget$DragObject dragObject) {
        if (!dragObject.dragComplete) {
            OnAlarmListener alarmListener = this.mOnExitAlarmListener;
            this.mOnExitAlarm.setOnAlarmListener(alarmListener);
            this.mOnExitAlarm.setAlarm(400);
        }
        this.mReorderAlarm.cancelAlarm();
    }

    @Override
    public final void onDragObjectRemoved(boolean uninstallSuccessful) {
        this.mDeferDropAfterUninstall = false;
        this.mUninstallSuccessful = uninstallSuccessful;
        if (this.mDeferredAction != null) {
            this.mDeferredAction.run();
        }
    }

    /**
     * Scrolls the page when the drag is within mCellOverlap (half a cell height, set in
     * onDragStart) of the pager's top or bottom edge. It then works out the target rank, and it
     * closes the panel once the drag leaves the page rectangle.
     */
    @Override
    public final void onDragOver(DropTarget$DragObject d) {
        float[] dragCenter = new float[2];
        d.getVisualCenter(dragCenter);
        float visualCenter = dragCenter[1];
        int topEdge = (visualCenter - mHitRec.top < mCellOverlap ? 1 : 0);
        int bottomEdge = (((float) mHitRec.bottom) - visualCenter < mCellOverlap ? 1 : 0);
        if (topEdge != 0) {
            // The scrolling view is the page's grandparent, the scroll container of the inflated
            // page.
            View scrollableView = mCurrentPage;
            ((View) scrollableView.getParent().getParent()).scrollBy(-10, -10);
        } else if (bottomEdge != 0) {
            View scrollableView = mCurrentPage;
            ((View) scrollableView.getParent().getParent()).scrollBy(10, 10);
        }

        float[] visualCenterColumnParent = d.getVisualCenter(new float[2]);
        View scrollableView = (View) mCurrentPage.getParent().getParent();
        // Adds the scroll offset so the drag position is compared with page coordinates rather
        // than screen coordinates.
        int scrollOffset = scrollableView.getScrollY() - (int) scrollableView.getTranslationY();
        visualCenterColumnParent[1] = visualCenterColumnParent[1] + ((float) scrollOffset);
        int targetX = (int) visualCenterColumnParent[0];
        // The target point is moved up by one cell height before the nearest cell is looked up.
        int targetY = (int) visualCenterColumnParent[1] - mCurrentPage.getCellHeight();
        CellLayout page = this.mFolderPages.get(this.mCurrentPageIndex);
        page.findNearestArea(targetX, targetY, 1, 1, sTmpArray);
        // Mirrors the column in right-to-left layouts: with 4 columns, column 0 becomes column 3.
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            sTmpArray[0] = (page.getCountX() - sTmpArray[0]) - 1;
        }
        // Row-major rank: row 2, column 1 on 4 columns gives rank 9.
        mTargetRank = sTmpArray[1] * page.getCountX() + sTmpArray[0];
        // A reorder is scheduled 250 ms after the rank stops changing, so quickly passing over
        // cells does not shuffle items. The announcement counts positions from 1.
        if (this.mTargetRank != this.mPrevTargetRank) {
            mReorderAlarm.cancelAlarm();

            mReorderAlarm.setOnAlarmListener(this.mReorderAlarmListener);
            mReorderAlarm.setAlarm(250);

            this.mPrevTargetRank = this.mTargetRank;
            DragViewStateAnnouncer dragViewStateAnnouncer = d.stateAnnouncer;
            if (dragViewStateAnnouncer != null) {
                dragViewStateAnnouncer.announce(getContext().getString(R.string.move_to_position, Integer.valueOf(this.mTargetRank + 1)));
            }
        }

        int x = (int) dragCenter[0];
        int y = (int) dragCenter[1];
        // mPageRec was captured in global coordinates on long click. Leaving it closes the panel
        // and switches the launcher to spring-loaded drag mode.
        if (!this.mPageRec.contains(x, y)) {
            if (this.mIsOpen) {
                this.mIsOutSide = true;
                close(true);
                mLauncher.enterSpringLoadedDragMode();
            }
        }
    }

    /**
     * Acts only on drags this panel started. It removes the add-apps tile and the dragged view
     * from every page, then removes the item from the folder. When it is the folder's last item,
     * removal is postponed by setting mNeedRemoveFinalItem.
     */
    @Override
    public final void onDragStart(DropTarget$DragObject dragObject, DragOptions dragOptions) {
        if (dragObject.dragSource != this) {
            return;
        }
        this.mIsNotStartDrag = false;
        this.mNeedRemoveFinalItem = false;
        // Edge zone for auto-scroll in onDragOver: half of one cell height.
        this.mCellOverlap = this.mCurrentPage.getCellHeight() * 0.5f;
        this.tabStrip.animateToVisibility(false);
        this.mCurrentPage.removeView(this.mCurrentAddAppsView);
        View view = this.mCurrentDragView;
        for (int i = 0; i < this.mFolderPages.size(); i++) {
            this.mFolderPages.get(i).removeView(view);
        }

        if (dragObject.dragInfo instanceof ShortcutInfo) {
            this.mItemsInvalidated = true;
            if (this.mCurrentInfo.contents.size() > 1) {
                this.mCurrentInfo.remove((ShortcutInfo) dragObject.dragInfo, true);
            } else {
                this.mNeedRemoveFinalItem = true;
            }
        }
        this.mDragInProgress = true;
    }

    /**
     * Places the dropped item at mEmptyCellRank. A pending shortcut with nothing created yet is
     * handed to the launcher to add. Otherwise an AppInfo is wrapped in a new ShortcutInfo, and
     * the item is added to the folder unless the last-item case is pending.
     */
    @Override
    public final void onDrop(DropTarget$DragObject dragObject) {
        Runnable onCompleteRunnable = null;
        // The completion runnable is passed on only for drops coming from somewhere other than the
        // workspace or a folder panel.
        if (dragObject.dragSource != this.mLauncher.getWorkspace() && !(dragObject.dragSource instanceof Folder2)) {
            onCompleteRunnable = new Folder2$3(this, 1);
        }

        PendingAddShortcutInfo pendingInfo = (dragObject.dragInfo instanceof PendingAddShortcutInfo) ? ((PendingAddShortcutInfo) dragObject.dragInfo) : null;
        ShortcutInfo si = pendingInfo == null ? null : pendingInfo.activityInfo.createShortcutInfo();
        if (pendingInfo != null && si == null) {
            pendingInfo.container = mCurrentInfo.id;
            pendingInfo.rank = this.mEmptyCellRank;
            this.mLauncher.addPendingItem(pendingInfo, pendingInfo.container, pendingInfo.screenId, null, pendingInfo.spanX, pendingInfo.spanY);
            dragObject.deferDragViewCleanupPostAnimation = false;
        } else {
            if (si == null) {
                ItemInfo itemInfo = dragObject.dragInfo;
                if (itemInfo instanceof AppInfo) {
                    si = new ShortcutInfo((AppInfo) itemInfo);
                } else {
                    si = (ShortcutInfo) itemInfo;
                }
            }
            View mCurrentDragView = this.mCurrentDragView;
            if (mCurrentDragView != null) {
                addViewForRank(mCurrentDragView, si, this.mEmptyCellRank);
            }

            // A drag view that never drew cannot be animated, so the item view is simply shown.
            if (!dragObject.dragView.hasDrawn()) {
                dragObject.deferDragViewCleanupPostAnimation = false;
                if (mCurrentDragView != null) {
                    mCurrentDragView.setVisibility(View.VISIBLE);
                }
            } else {
                // Scale is reset to 1 while the target position is measured, and restored
                // afterwards.
                float scaleX = getScaleX();
                float scaleY = getScaleY();
                setScaleX(1.0f);
                setScaleY(1.0f);
                if (mCurrentDragView != null) {
                    this.mLauncher.getDragLayer().animateViewIntoPosition(dragObject.dragView, mCurrentDragView, -1,
                            onCompleteRunnable, null);
                }
                setScaleX(scaleX);
                setScaleY(scaleY);
            }
            this.mItemsInvalidated = true;
            rearrangeChildren();
            if (!this.mNeedRemoveFinalItem) {
                mCurrentInfo.add(si, false);
            }
        }

        this.mDragInProgress = false;
        DragViewStateAnnouncer dragViewStateAnnouncer = dragObject.stateAnnouncer;
        if (dragViewStateAnnouncer != null) {
            dragViewStateAnnouncer.completeAction();
        }
    }

    /**
     * Postpones itself while an uninstall or a move to the desktop is pending, by storing a replay
     * in mDeferredAction. Otherwise it decides whether the drop succeeded, restores the item on
     * failure, renumbers every item by reading order and saves the ranks in one batch.
     */
    @Override
    public final void onDropCompleted(final View target, final DropTarget$DragObject dragObject, final boolean keepSpringLoaded, final boolean success) {
        if (!this.mDeferDropAfterUninstall && !this.mToDesktopEnter) {
            boolean dropSucceeded;
            boolean hadDeferredAction = this.mDeferredAction != null;
            this.mDeferredAction = null;
            // A drop succeeds only if the drag reported success and either nothing was deferred or
            // the deferred target reported success. Example: a deferred uninstall that fails makes
            // the drop fail and puts the item back.
            boolean isOutSidePage = !hadDeferredAction || this.mUninstallSuccessful || this.mToDesktopSuccess;
            dropSucceeded = success && isOutSidePage;
            if (dropSucceeded) {
                // Removes the postponed last item only when it was dragged out of the page.
                if (!(!this.mNeedRemoveFinalItem || !this.mIsOutSide)) {
                    this.mCurrentInfo.remove((ShortcutInfo) dragObject.dragInfo, true);
                }
                rearrangeChildren();
            } else {
                // the drop failed: put the dragged item back into the current page
                this.mCurrentPage.removeView(this.mCurrentAddAppsView);
                // The item goes back at its old rank in the cached reading-order list. As List.add
                // requires, that rank must not exceed the list's current size.
                ShortcutInfo shortcutInfo = (ShortcutInfo) dragObject.dragInfo;
                BubbleTextView restoredView = createNewView(shortcutInfo);
                ArrayList<View> items = getItemsInReadingOrder();
                items.add(shortcutInfo.rank, restoredView);
                arrangeChildren(items.size(), items, true);
                this.mItemsInvalidated = true;
                FolderIcon folderIcon = getFolderIcon(this.mCurrentInfo.id);
                if (folderIcon != null) {
                    folderIcon.onDrop(dragObject);
                }
            }

            // A pending exit alarm means the drag had left the panel; the exit is finished now
            // instead of waiting for the alarm.
            if (target != this) {
                Alarm alarm = this.mOnExitAlarm;
                if (alarm.alarmPending()) {
                    alarm.cancelAlarm();
                    if (!dropSucceeded) {
                        this.mSuppressFolderDeletion = true;
                    }
                    completeDragExit();
                }
            }
            this.mDragInProgress = false;
            this.mCurrentDragView = null;
            // Ranks are renumbered 0, 1, 2 and so on in reading order, so the saved order always
            // matches what is shown.
            ArrayList arrangeItems = getItemsInReadingOrder();
            ArrayList newRank = new ArrayList();
            int i = 0;
            while (i < arrangeItems.size()) {
                ItemInfo item = (ItemInfo) ((View) arrangeItems.get(i)).getTag();
                item.rank = i;
                newRank.add(item);
                i++;
            }

            this.mLauncher.getModelWriter().moveItemsInDatabase(newRank, this.mCurrentInfo.id);
            // Only a failed drop puts the add-apps tile back here; onDragEnd places it as well.
            if (!dropSucceeded) {
                addAddAppsView(this.mCurrentPage, this.mCurrentAddAppsView, getItemCount());
            }
            // Spring-loaded mode ends after 500 ms unless the caller asked to keep it.
            if (!keepSpringLoaded) {
                this.mLauncher.exitSpringLoadedDragModeDelayed(500, null, dropSucceeded);
            }
            return;
        }
        // The stored replay is run by onDragObjectRemoved or dropTargetToDesktop once the result
        // is known.
        this.mDeferredAction = new Folder2$15(this, target, dragObject, keepSpringLoaded, success);
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    /**
     * Looks up the child views and creates the page collections, so no page method may run before
     * inflation finishes. The header is measured with unspecified specs (0, 0) to get its natural
     * height, which calculateScaleAndTranslation adds to the preview's end position.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.headerContainer = findViewById(R.id.header_container);
        this.headerContainer.measure(0, 0);
        this.headerHeight = this.headerContainer.getMeasuredHeight();
        this.mViewPager = (FolderViewPager) findViewById(R.id.viewpager);
        this.tabStrip = (PagerSlidingTabStrip) findViewById(R.id.folder_tab);
        this.flEdit = (FrameLayout) findViewById(R.id.fl_edit);
        this.mEditText = (ExtendedEditText) findViewById(R.id.edit);
        this.mChangeFolderOk = (ImageView) findViewById(R.id.iv_ok);
        this.mViewPager.addOnPageChangeListener(this);
        this.tabStrip.setOnTitleTextClickListener(this);
        this.mEditText.setOnBackKeyListener(this);
        // The handler posts to the looper of the thread that inflates the panel.
        this.mHandler = new Handler(Looper.myLooper());
        this.initAllPageRunnable = new Folder$4(this, 3);
        this.mScrollViews = new ArrayList<View>();
        this.mFolderPages = new ArrayList<CellLayout>();
        this.mAddAppsViews = new HashMap<Integer, View>();
        this.mFolderInfos = new ArrayList<FolderInfo>();
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public final void onItemsChanged(boolean animate) {
    }

    @Override
    public final boolean onLongClick(View view) {
        if (mIsEditingName) {
            mEditText.dispatchBackKey();
            return true;
        }
        Launcher launcher = mLauncher;
        if (!launcher.isDraggingEnabled()) {
            return true;
        }
        DragOptions dragOptions = new DragOptions(1);
        Object tag = view.getTag();
        if (tag instanceof ShortcutInfo) {
            this.mEmptyCellRank = ((ShortcutInfo) tag).rank;
            mCurrentDragView = view;
            mIsNotStartDrag = true;
            mViewPager.getHitRect(mHitRec);
            mFolderLongClickBg = getResources().getDrawable(R.drawable.folder_long_click_bg);
            mFolderLongClickBg.setAlpha(0);
            mCurrentPage.setBackground(mFolderLongClickBg);

            AnimatorSet folderAnim = getFolderBgAnimator(true);
            if (mCurrentAnimator != null && mCurrentAnimator.isRunning()) {
                mCurrentAnimator.cancel();
            }
            folderAnim.addListener(new Folder2$4(this, folderAnim, 1));
            folderAnim.start();
            mCurrentPage.getGlobalVisibleRect(mPageRec);
            mIsOutSide = false;
            mDragController.addDragListener(this);
            if (dragOptions.isAccessibleDrag) {
                mDragController.addDragListener(new Folder2$14(mViewPager, 1));
            }
            launcher.getWorkspace().beginDragShared(view, this, dragOptions);
        }
        return true;
    }

    /**
     * Keeps the last positive measured size for the scale calculations. The constructor seeds it
     * with the display size, so it has a value before the first measure.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width > 0 && height > 0) {
            mWidth = (float) width;
            mHeight = (float) height;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Makes the selected folder current. It fills the page the first time it is selected and picks
     * up that page's add-apps tile. When the folder's container is -100, the workspace scrolls to
     * the folder's screen.
     */
    @Override
    public final void onPageSelected(int pageIndex) {
        mCurrentPageIndex = pageIndex;
        mCurrentPage = mFolderPages.get(mCurrentPageIndex);
        mCurrentInfo = mFolderInfos.get(pageIndex);
        mCurrentFolderIcon = getFolderIcon(mCurrentInfo.id);

        if (!isInit[pageIndex]) {
            initOnePage(mCurrentPage, mCurrentInfo, pageIndex);
            isInit[pageIndex] = true;
        }
        mCurrentAddAppsView = mAddAppsViews.get(pageIndex);

        if (mCurrentInfo.container == -100) {
            long screenId = mCurrentInfo.screenId;
            // indexOf returns -1 when the screen id is not in the workspace order.
            int screenIndex = mLauncher.getWorkspace().getScreenOrder().indexOf(screenId);
            mLauncher.getWorkspace().setCurrentPage(screenIndex);
        }
        mItemsInvalidated = true;
    }

    /**
     * Finds the view whose tag is the same ShortcutInfo object on the current page, removes it
     * from every page, and re-lays the page unless it is animating. The panel closes when the page
     * ends up with no children.
     */
    @Override
    public final void onRemove(ShortcutInfo shortcutInfo) {
        this.mItemsInvalidated = true;
        CellLayout cellLayout = mCurrentPage;
        int j = 0;
        View v = null;
        // The labelled block exits as soon as a match is found. The final assignment runs only
        // when the scan finishes without one, leaving v null.
        outer:
        {
            for (int y = 0; y < cellLayout.getCountY(); y++) {
                for (int x = 0; x < cellLayout.getCountX(); x++) {
                    v = cellLayout.getChildAt(x, y);
                    if (v != null) {
                        ItemInfo info = (ItemInfo) v.getTag();
                        if (info == shortcutInfo) {
                            break outer;
                        }
                    }
                }
            }
            v = null;
        }
        for (int i = 0; i < mFolderPages.size(); i = j) {
            cellLayout = mFolderPages.get(i);
            cellLayout.removeView(v);

            j = i + 1;
        }

        if (this.mState != 1) {
            rearrangeChildren();
        }
        if (getItemCount() < 1 && this.mIsOpen) {
            close(true);
        }
    }

    @Override
    public final void onTitleChanged(CharSequence charSequence) {
    }

    /**
     * Enters title editing for the tapped tab: tabs are hidden, the edit field is shown, pager
     * swiping is locked, the field is filled with the folder title and the keyboard opens. The OK
     * button is bound to this tab index.
     */
    public final void onTitleClick(int index) {
        this.mIsEditingName = true;
        this.tabStrip.setVisibility(View.GONE);
        this.flEdit.setVisibility(View.VISIBLE);
        this.mViewPager.setCanDrag(false);
        FolderInfo folderInfo = this.mFolderInfos.get(index);
        this.mEditText.setText(folderInfo.title);
        this.mEditText.requestFocus();
        this.mEditText.showKeyboard();
        this.mChangeFolderOk.setOnClickListener(new Folder2$22(this, index));
    }

    /**
     * Runs a pending reorder at once instead of waiting for the alarm, so an accessible drop lands
     * on the latest target.
     */
    @Override
    public final void prepareAccessibilityDrop() {
        if (mReorderAlarm.alarmPending()) {
            mReorderAlarm.cancelAlarm();
            ((Folder$12) this.mReorderAlarmListener).onAlarm();
        }
    }

    @Override
    public final void prepareAutoUpdate() {
    }

    /**
     * Moves every item between the empty cell and the target one cell toward the empty cell,
     * lowering or raising its rank by 1. Example: empty 1 and target 3 move the item at 2 to cell
     * 1 and the item at 3 to cell 2, so the empty cell becomes 3.
     */
    public final void realTimeReorder(int empty, int target) {
        if (target == empty) {
            return;
        }
        int step = target > empty ? 1 : -1;
        if ((target - empty) * step <= 0) {
            return;
        }
        View other = null;
        int delay = 0;
        float delayAmount = 30.0f;
        CellLayout mCurrentPage = this.mCurrentPage;
        while (empty != target) {
            int next = empty + step;
            other = mCurrentPage.getChildAt(next % 4, next / 4);
            if (other != null) {
                ItemInfo pageInfo = (ItemInfo) other.getTag();
                int rank = pageInfo.rank - step;
                pageInfo.rank = rank;
            }
            // Each move lasts 230 ms. The start delay grows by a step that shrinks by 10 percent,
            // giving 0, 30, 57, 81 and 102 ms, and it advances only when the move actually
            // animates.
            if (mCurrentPage.animateChildToPosition(other, empty % 4, empty / 4, 230, delay, true, true)) {
                delay = (int) (((float) delay) + delayAmount);
                delayAmount *= 0.9f;
            }
            empty = next;
        }
    }

    /**
     * Re-lays the current page in reading order, saves any changed positions, and invalidates the
     * cache for the next query.
     */
    public final void rearrangeChildren() {
        ArrayList<View> itemsInReadingOrder = getItemsInReadingOrder();
        arrangeChildren(Math.max(-1, itemsInReadingOrder.size()), itemsInReadingOrder, true);
        mItemsInvalidated = true;
    }

    @Override
    public void setInsets(Rect newInsets) {
    }

    /**
     * Fades the shortcuts of every workspace page to endAlpha over 100 ms, skipping pages already
     * at that value. The hotseat is always faded, and all animators start together.
     */
    public void setWorkspaceAlpha(float endAlpha) {
        Workspace workspace = mLauncher.getWorkspace();
        AnimatorSet animatorSet2 = LauncherAnimUtils.createAnimatorSet();
        for (int i = 0; i < workspace.getChildCount(); i++) {
            CellLayout cellLayout = (CellLayout) workspace.getChildAt(i);
            if (((double) cellLayout.getShortcutsAndWidgets().getAlpha()) != ((double) endAlpha)) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(cellLayout.getShortcutsAndWidgets(), View.ALPHA, new float[] {endAlpha});
                animator.setDuration(100L);
                animatorSet2.play(animator);
            }
        }

        ValueAnimator alphaAnim = workspace.createHotseatAlphaAnimator(endAlpha);
        alphaAnim.setDuration(100L);
        animatorSet2.play(alphaAnim);
        animatorSet2.start();
    }

    /**
     * The workspace and its indicator become GONE while the hotseat only becomes INVISIBLE, so the
     * hotseat keeps its space in the layout.
     */
    public void setWorkspaceVisible(boolean visible) {
        Launcher launcher = mLauncher;
        if (visible) {
            launcher.getHotseat().setVisibility(View.VISIBLE);
            launcher.getWorkspace().setVisibility(View.VISIBLE);
            launcher.getWorkspace().getPageIndicator().setVisibility(View.VISIBLE);
            mLauncher.showPrimeTips(-1);
        } else {
            launcher.getWorkspace().setVisibility(View.GONE);
            launcher.getWorkspace().getPageIndicator().setVisibility(View.GONE);
            launcher.getHotseat().setVisibility(View.INVISIBLE);
            mLauncher.hidePrimeTips();
        }
    }

    @Override
    public final boolean supportsAppInfoDropTarget() {
        // The app-info target is turned off for drags from here, while the delete and to-desktop
        // targets are turned on.
        return false;
    }

    @Override
    public final boolean supportsDeleteDropTarget() {
        return true;
    }

    @Override
    public final boolean supportsToDesktopDropTarget() {
        return true;
    }

    private Drawable mFolderLongClickBg;
    protected final Launcher mLauncher;

    /**
     * Rank of the slot the dragged item came from; onDrop puts the item back at this rank.
     */
    int mEmptyCellRank;
    /**
     * The pager's hit rectangle, captured on long click and used as the edge auto-scroll area.
     */
    private final Rect mHitRec = new Rect();
    /**
     * The current page's global visible rectangle from long click; a drag leaving it closes the
     * panel.
     */
    private final Rect mPageRec = new Rect();
    /**
     * Set when a drag leaves the page; onDropCompleted removes a postponed last item only when
     * this is set.
     */
    private boolean mIsOutSide = false;
    /**
     * The start scales and the p-prefixed end values are written by calculateScaleAndTranslation
     * and read through the static accessors during the animations.
     */
    private float mStartScaleX = 1f;
    private float mStartScaleY = 1f;
    private float mWidth;
    private float mHeight;
    private float pEndScaleX;
    private float pEndScaleY;
    private float pEndTranslationX;
    private float pEndTranslationY;
    private float startTranslationX;
    private float startTranslationY;
    /**
     * Fires the reorder listener 250 ms after the target rank last changed.
     */
    private final Alarm mReorderAlarm = new Alarm();
    int mTargetRank;
    int mPrevTargetRank;
    /**
     * Fires the exit listener 400 ms after the drag leaves, unless the drag re-enters first.
     */
    private final Alarm mOnExitAlarm = new Alarm();
    private CellLayout mCurrentPage;
    /**
     * Reading-order cache; it is valid only while mItemsInvalidated is false.
     */
    final ArrayList<View> mItemsInReadingOrder = new ArrayList<View>();
    private final InputMethodManager mInputMethodManager;
    /**
     * True from long click until onDragStart confirms the drag, so onDragEnd can tell a drag that
     * never started.
     */
    private boolean mIsNotStartDrag = true;
    private boolean mIsEditingName = false;
    private BezierInterpolator mOpenInterpolator;
    private BezierInterpolator mCloseInterpolator;
    private boolean mDeferDropAfterUninstall;
    /**
     * Stored onDropCompleted replay, run once the uninstall or to-desktop result arrives.
     */
    Runnable mDeferredAction;
    private boolean mUninstallSuccessful;
    private View mCurrentDragView;
    private AnimatorSet mCurrentAnimator;
    private boolean mDragInProgress = false;
    boolean mItemsInvalidated = false;
    private boolean mSuppressFolderDeletion = false;
    /**
     * Edge-zone height for auto-scroll, half a cell height.
     */
    private float mCellOverlap;
    /**
     * Values -1 to 2 map to none, small, animating and open; only 0 and 1 are assigned in this
     * class apart from the initial -1.
     */
    @ViewDebug.ExportedProperty(category = "launcher", mapping = {@ViewDebug.IntToString(from = -1, to = "STATE_NONE"),
            @ViewDebug.IntToString(from = 0, to = "STATE_SMALL"), @ViewDebug.IntToString(from = 1, to = "STATE_ANIMATING"),
            @ViewDebug.IntToString(from = 2, to = "STATE_OPEN")})
    int mState = -1;
    private boolean mToDesktopEnter = false;
    private boolean mToDesktopSuccess = false;
    private boolean mIsOpen = false;
    private final HashMap<Long, FolderIcon> mFolderIconMap = new HashMap<>();
    private FolderIcon mCurrentFolderIcon;
    private PreviewImageView mPreviewImageView;
    /**
     * Set when the dragged item is its folder's last, so removal waits until onDropCompleted.
     */
    private boolean mNeedRemoveFinalItem = false;
    /**
     * One flag per folder page, true once the page is filled; reset by getFolderInfos.
     */
    private boolean[] isInit;
    private View headerContainer;
    private int headerHeight;

    /**
     * Stays -1 until initViews or onPageSelected sets it; initViewWithSetCurrentPage does nothing
     * while it is out of range.
     */
    private int mCurrentPageIndex = -1;
    private FolderInfo mCurrentInfo = null;
    private ArrayList<CellLayout> mFolderPages;
    private ArrayList<View> mScrollViews;
    private FolderViewPager mViewPager;
    private PagerSlidingTabStrip tabStrip;
    private ImageView mChangeFolderOk;
    private ExtendedEditText mEditText;
    private FrameLayout flEdit;
    private ArrayList<FolderInfo> mFolderInfos;
    /**
     * Add-apps tiles keyed by page index, so each page keeps its own tile.
     */
    private HashMap<Integer, View> mAddAppsViews;
    private Handler mHandler;
    private FolderBgImageView mFolderBg;
    private FolderIcon mOpenFolderIcon;

    final OnAlarmListener mOnExitAlarmListener = new Folder2$19(this);
    final OnAlarmListener mReorderAlarmListener = new Folder$12(this, 1);
    private View mCurrentAddAppsView;
    private FolderIcon mCloseFolderIcon;

    /**
     * Puts the tile at a child index: index 5 gives cell (1,1). The view id 0 is passed because
     * the tile has no item id.
     */
    private static void addAddAppsView(CellLayout cellLayout, View addAppsView, int index) {
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) addAppsView.getLayoutParams();
        lp.cellX = index % 4;
        lp.cellY = index / 4;
        cellLayout.addViewToCellLayout(addAppsView, -1, 0, lp, true);
    }

    /**
     * Sizes the panel to fill its parent with a custom position, and seeds mWidth and mHeight from
     * the display so calculateScaleAndTranslation has a size before the first measure.
     */
    public Folder2(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = getResources();
        int res = resources.getInteger(R.integer.config_folderExpandDuration);
        int durationTemp = resources.getInteger(R.integer.config_materialFolderExpandDuration);
        int staggerTemp = resources.getInteger(R.integer.config_materialFolderExpandStagger);
        mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        mLauncher = Launcher.getLauncher(context);
        setFocusableInTouchMode(true);

        DragLayer.LayoutParams lp = (DragLayer.LayoutParams) getLayoutParams();
        lp = new DragLayer.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.customPosition = true;
        setLayoutParams(lp);

        mWidth = resources.getDisplayMetrics().widthPixels;
        mHeight = resources.getDisplayMetrics().heightPixels;
    }
}
