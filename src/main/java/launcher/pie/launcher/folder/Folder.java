package launcher.pie.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

import launcher.pie.launcher.Alarm;
import launcher.pie.launcher.BubbleTextView;
import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.DragSource;
import launcher.pie.launcher.DropTarget;
import launcher.pie.launcher.DropTarget$DragObject;
import launcher.pie.launcher.ExtendedEditText;
import launcher.pie.launcher.ExtendedEditText$OnBackKeyListener;
import launcher.pie.launcher.FolderInfo;
import launcher.pie.launcher.FolderInfo$FolderListener;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.OnAlarmListener;
import launcher.pie.launcher.R;
import launcher.pie.launcher.ShortcutInfo;
import launcher.pie.launcher.dragndrop.DragController;
import launcher.pie.launcher.dragndrop.DragController$DragListener;
import launcher.pie.launcher.dragndrop.DragLayer;
import launcher.pie.launcher.interpolator.BezierInterpolator;

import unnamed.DragOptions;

/**
 * An open folder over the home screen: its name, which can be edited, and its apps in pages of
 * four by four cells, in rank order. Back or closing puts the name edit into the folder.
 * A long press on an app drags it: within the folder the other apps make room for it where the
 * finger rests (near a side, the folder turns to the page beside it), and once the finger has
 * left the folder for a moment the folder closes, so that the app can be dropped on the home
 * screen. A folder left with one app gives way to that app.
 */
public class Folder extends LinearLayout implements FolderInfo$FolderListener, TextView.OnEditorActionListener,
        ExtendedEditText$OnBackKeyListener, DragSource, DropTarget, DragController$DragListener,
        View.OnLongClickListener {
    static final int PAGE_COLUMNS = 4;
    static final int PAGE_ROWS = 4;
    static final int PAGE_SIZE = PAGE_COLUMNS * PAGE_ROWS;
    private static final int REORDER_DELAY = 250;
    private static final int ON_EXIT_CLOSE_DELAY = 400;
    private static final int RESCROLL_DELAY = 500;
    /**
     * The One UI 3 look, where a folder's icon plate takes the folder's background colour; this
     * launcher's folder icons keep their own plate colour.
     */
    static final boolean IS_ONE_UI3_STYLE = false;

    protected final Launcher mLauncher;
    public FolderInfo mInfo;
    public FolderIcon mFolderIcon;
    public ExtendedEditText mFolderName;
    FolderViewPager mContent;
    DragController mDragController;
    private boolean mIsOpen;
    /** Eases the open and close animations (Folder$6 reads it). */
    private final BezierInterpolator mCloseInterpolator =
            new BezierInterpolator(new PointF(0.0f, 0.0f), new PointF(0.78f, 0.12f));

    /** While an app of the folder is dragged: the rank of the gap it left, and the rank under the finger. */
    int mEmptyCellRank;
    int mTargetRank;
    private int mPrevTargetRank = -1;
    private View mCurrentDragView;
    private final Rect mTempRect = new Rect();
    private final Alarm mReorderAlarm = new Alarm();
    private final Alarm mOnExitAlarm = new Alarm();
    private final Alarm mScrollPauseAlarm = new Alarm();
    /** Moves the gap to the rank under the finger, the apps between sliding over. */
    private final OnAlarmListener mReorderAlarmListener = () -> {
        mContent.realTimeReorder(mEmptyCellRank, mTargetRank);
        mEmptyCellRank = mTargetRank;
    };
    final OnAlarmListener mOnExitAlarmListener = new Folder$13(this);

    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = Launcher.getLauncher(context);
    }

    static Folder fromXml(Launcher launcher) {
        return (Folder) LayoutInflater.from(launcher).inflate(R.layout.user_folder, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = (FolderViewPager) findViewById(R.id.viewpager);
        mFolderName = (ExtendedEditText) findViewById(R.id.edit);
        mFolderName.setOnEditorActionListener(this);
        mFolderName.setOnBackKeyListener(this);
        mFolderName.setCustomSelectionActionModeCallback(new Folder$1());
    }

    void bind(FolderInfo info) {
        mInfo = info;
        info.addListener(this);
        mFolderName.setText(info.title);
    }

    public int getItemCount() {
        return mInfo.contents.size();
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    /** The folder open over the launcher's home screen, or null. */
    public static Folder getOpen(Launcher launcher) {
        DragLayer dragLayer = launcher.getDragLayer();
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            View child = dragLayer.getChildAt(i);
            if (child instanceof Folder && ((Folder) child).mIsOpen) {
                return (Folder) child;
            }
        }
        return null;
    }

    /** Shows the folder over the home screen, its pages filled from its items. */
    public void animateOpen() {
        if (mIsOpen) {
            return;
        }
        if (getParent() == null) {
            DragLayer.LayoutParams lp = new DragLayer.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = android.view.Gravity.CENTER;
            mLauncher.getDragLayer().addView(this, lp);
        }
        mIsOpen = true;
        // Items dragged over the open folder come to it before the home screen under it.
        mDragController = mLauncher.getDragController();
        mDragController.removeDropTarget(this);
        mDragController.addDropTarget(this);
        mFolderName.setText(mInfo.title);
        rebuildPages();
        // Fades in while growing from 0.9 of its size.
        ValueAnimator opening = ValueAnimator.ofFloat(0f, 1f);
        opening.addUpdateListener(new Folder$6(this, 0f, 0f));
        opening.setDuration(200L);
        opening.start();
    }

    public void close(boolean animate) {
        if (!mIsOpen) {
            return;
        }
        mIsOpen = false;
        doneEditingFolderName();
        if (animate) {
            ValueAnimator closing = ValueAnimator.ofFloat(1f, 0f);
            closing.addUpdateListener(new Folder$6(this, 0f, 0f));
            closing.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    resetFolderState(Folder.this);
                }
            });
            closing.setDuration(150L);
            closing.start();
        } else {
            resetFolderState(this);
        }
    }

    public static BezierInterpolator getCloseInterpolator(Folder folder) {
        return folder.mCloseInterpolator;
    }

    /** Once closed, the folder leaves the home screen and takes no more drops. */
    public static void resetFolderState(Folder folder) {
        if (folder.mIsOpen) {
            return;
        }
        folder.clearFocus();
        if (folder.getParent() != null) {
            ((ViewGroup) folder.getParent()).removeView(folder);
        }
        if (folder.mDragController != null) {
            folder.mDragController.removeDropTarget(folder);
        }
    }

    /** The folder's background takes the colour (the folder colour picked for it). */
    public static void applyBackgroundColor(Folder folder, int color) {
        folder.setBackgroundColor(color);
    }

    public static void invalidateBackground(Folder folder) {
        folder.invalidate();
    }

    /** The edited name becomes the folder's title (its icon follows). */
    private void doneEditingFolderName() {
        String newTitle = mFolderName.getText().toString();
        if (!TextUtils.equals(newTitle, mInfo.title)) {
            mInfo.setTitle(newTitle);
            mLauncher.getModelWriter().addOrMoveItemInDatabase(mInfo, mInfo.container, mInfo.screenId, mInfo.cellX, mInfo.cellY);
        }
        mFolderName.clearFocus();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            mFolderName.dispatchBackKey();
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackKey() {
        doneEditingFolderName();
        return true;
    }

    /** The pages anew from the items in rank order; each item's rank becomes its place. */
    private void rebuildPages() {
        FolderPageAdapter adapter = new FolderPageAdapter();
        adapter.list = new ArrayList<>();
        adapter.titles = new ArrayList<>();
        ArrayList<ShortcutInfo> items = new ArrayList<>(mInfo.contents);
        Collections.sort(items, new Folder$20());
        CellLayout page = null;
        BubbleTextView icon = null;
        for (int i = 0; i < items.size(); i++) {
            int inPage = i % PAGE_SIZE;
            if (inPage == 0) {
                page = new CellLayout(getContext());
                page.setGridSize(PAGE_COLUMNS, PAGE_ROWS);
                adapter.list.add(page);
                adapter.titles.add(mInfo.title);
            }
            ShortcutInfo item = items.get(i);
            item.rank = i;
            icon = (BubbleTextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.folder_application, page, false);
            icon.applyFromShortcutInfo(item, false);
            icon.setOnClickListener(mLauncher);
            icon.setOnLongClickListener(this);
            page.addViewToCellLayout(icon, -1, (int) item.id, new CellLayout.LayoutParams(
                    inPage % PAGE_COLUMNS, inPage / PAGE_COLUMNS, 1, 1), true);
        }
        int currentPage = mContent.getCurrentItem();
        mContent.setAdapter(adapter);
        mContent.setCurrentItem(currentPage, false);
        // Shift+Tab on the folder itself moves the focus to its last app.
        setOnKeyListener(icon == null ? null : new Folder$16(this, icon));
    }

    /** Sorts the items by rank, numbers them without gaps and writes down their places. */
    private void saveRanks() {
        Collections.sort(mInfo.contents, new Folder$20());
        for (int i = 0; i < mInfo.contents.size(); i++) {
            ShortcutInfo item = mInfo.contents.get(i);
            item.rank = i;
            item.cellX = i % PAGE_COLUMNS;
            item.cellY = i / PAGE_COLUMNS;
        }
        mLauncher.getModelWriter().moveItemsInDatabase(mInfo.contents, mInfo.id);
        mFolderIcon.onItemsChanged(false);
        if (mIsOpen) {
            rebuildPages();
        }
    }

    /** A long press on an app picks it up to drag. */
    @Override
    public boolean onLongClick(View v) {
        if (!mIsOpen || !mLauncher.isDraggingEnabled() || !(v.getTag() instanceof ShortcutInfo)) {
            return true;
        }
        // The app's place becomes the gap that the reorder moves and the drop fills.
        mEmptyCellRank = ((ShortcutInfo) v.getTag()).rank;
        mCurrentDragView = v;
        mDragController.addDragListener(this);
        mLauncher.getWorkspace().beginDragShared(v, this, new DragOptions(1));
        return true;
    }

    @Override
    public void onDragStart(DropTarget$DragObject d, DragOptions options) {
        if (d.dragSource != this) {
            return;
        }
        // The dragged app's view leaves its page; its cell is the gap.
        if (mCurrentDragView != null && mCurrentDragView.getParent() != null) {
            ((CellLayout) mCurrentDragView.getParent().getParent()).removeView(mCurrentDragView);
        }
    }

    @Override
    public void onDragEnd() {
        mDragController.removeDragListener(this);
    }

    @Override
    public boolean isDropEnabled() {
        return mIsOpen;
    }

    @Override
    public boolean acceptDrop(DropTarget$DragObject d) {
        return d.dragSource == this;
    }

    @Override
    public void onDragEnter(DropTarget$DragObject d) {
        mPrevTargetRank = -1;
        mOnExitAlarm.cancelAlarm();
    }

    @Override
    public void onDragOver(DropTarget$DragObject d) {
        onDragOver$1(d);
    }

    /**
     * The rank under the finger; the apps make room there once the finger rests on it. Near the
     * left or right side of a page the folder turns to the page beside it, and looks at the drag
     * again once the page has settled (Folder$OnScrollFinishedListener).
     */
    void onDragOver$1(DropTarget$DragObject d) {
        if (mScrollPauseAlarm.alarmPending()) {
            return;
        }
        int pageIndex = mContent.getCurrentItem();
        CellLayout page = (CellLayout) ((FolderPageAdapter) mContent.getAdapter()).list.get(pageIndex);
        mLauncher.getDragLayer().getDescendantRectRelativeToSelf(page.getShortcutsAndWidgets(), mTempRect);
        int x = d.x - mTempRect.left;
        int edge = mTempRect.width() / PAGE_COLUMNS / 3;
        int nextPage = x < edge ? pageIndex - 1 : x > mTempRect.width() - edge ? pageIndex + 1 : pageIndex;
        if (nextPage != pageIndex && nextPage >= 0 && nextPage < mContent.getAdapter().getCount()) {
            mReorderAlarm.cancelAlarm();
            mContent.setCurrentItem(nextPage, true);
            mScrollPauseAlarm.setOnAlarmListener(new Folder$OnScrollFinishedListener(this, d));
            mScrollPauseAlarm.setAlarm(RESCROLL_DELAY);
            return;
        }
        int[] cell = page.findNearestArea(x, d.y - mTempRect.top, 1, 1, new int[2]);
        mTargetRank = Math.min(pageIndex * PAGE_SIZE + cell[1] * PAGE_COLUMNS + cell[0], getItemCount() - 1);
        if (mTargetRank != mPrevTargetRank) {
            mReorderAlarm.cancelAlarm();
            mReorderAlarm.setOnAlarmListener(mReorderAlarmListener);
            mReorderAlarm.setAlarm(REORDER_DELAY);
            mPrevTargetRank = mTargetRank;
        }
    }

    /** Leaving the open folder: unless the item was let go, the folder closes after a while. */
    @Override
    public void onDragExit(DropTarget$DragObject d) {
        if (!d.dragComplete) {
            mOnExitAlarm.setOnAlarmListener(mOnExitAlarmListener);
            mOnExitAlarm.setAlarm(ON_EXIT_CLOSE_DELAY);
        }
        mReorderAlarm.cancelAlarm();
        mScrollPauseAlarm.cancelAlarm();
    }

    /** The drag left the folder a while ago (Folder$13): it closes, so the home screen shows. */
    public void completeDragExit() {
        close(true);
    }

    /** Dropped in the folder: the app takes the gap; onDropCompleted writes its place down. */
    @Override
    public void onDrop(DropTarget$DragObject d) {
    }

    @Override
    public void onDropCompleted(View target, DropTarget$DragObject d, boolean isFlingToDelete, boolean success) {
        ShortcutInfo item = (ShortcutInfo) d.dragInfo;
        if (success && target != this) {
            // The app went onto the home screen, into another folder or onto the Remove bar.
            mInfo.remove(item, false);
        } else {
            item.rank = mEmptyCellRank;
        }
        if (target != this && mOnExitAlarm.alarmPending()) {
            mOnExitAlarm.cancelAlarm();
            completeDragExit();
        }
        mCurrentDragView = null;
        saveRanks();
        if (getItemCount() <= 1) {
            replaceFolderWithFinalItem();
        }
    }

    /** The folder (closed first) gives way to its last app, or just goes when it has none (Folder$3). */
    void replaceFolderWithFinalItem() {
        close(false);
        new Folder$3(1, this).run();
    }

    @Override
    public void prepareAccessibilityDrop() {
    }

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

    @Override
    public void onAdd(ShortcutInfo item, int rank) {
    }

    @Override
    public void onRemove(ShortcutInfo item) {
    }

    @Override
    public void onTitleChanged(CharSequence title) {
        if (!mFolderName.hasFocus()) {
            mFolderName.setText(title);
        }
    }

    @Override
    public void onItemsChanged(boolean animate) {
        if (mIsOpen) {
            rebuildPages();
        }
    }
}
