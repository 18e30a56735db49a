/*
 * Treats the grid as a single row (column 0 when vertical) whose cell count grows or shrinks by
 * one at runtime, re-dividing the measured space among the new count. collapseLayout drops one
 * cell and pulls each child that follows an empty cell back one slot. expandLayout adds one cell
 * at the slot nearest a touch coordinate and pushes the children at or after it forward. Both
 * write the new cell into each child's LayoutParams and its ItemInfo tag, mark the cells occupied,
 * and slide each view to its target over 350 ms. mReorderAnimators holds the running animator for
 * each LayoutParams.
 */
package launcher.pie.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

public class HotseatCellLayout extends CellLayout {
    /**
     * Upper limit, read from resources, on the cell count; expandLayout refuses to grow once
     * either count reaches it.
     */
    public final int MAX_NUM;
    /**
     * Static, so all instances share it and each construction overwrites it with the orientation
     * at that moment.
     */
    private static boolean mIsLandscape = false;
    /**
     * True only in landscape when the transpose resource is set; cells are then added and removed
     * along Y instead of X.
     */
    public final boolean mVertical;

    public HotseatCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        MAX_NUM = context.getResources().getInteger(R.integer.hotseat_max_icon_num);
        mIsLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean transpose = context.getResources().getBoolean(R.bool.hotseat_transpose_layout_with_orientation);
        mVertical = mIsLandscape && transpose;
    }

    /**
     * Removes one cell along the active axis. With an old count of 4, a child at 0, nothing at 1
     * and children at 2 and 3, those two children move to 1 and 2.
     */
    public final void collapseLayout() {
        int newCountX = 0;
        int newCountY = 0;
        if (mVertical) {
            newCountY = getCountY() - 1;
        } else {
            newCountX = getCountX() - 1;
        }
        // A count that was already zero would go negative; nothing is changed then.
        if (newCountX < 0 || newCountY < 0 || getCountX() < 0 || getCountY() < 0) {
            return;
        }
        final ShortcutAndWidgetContainer boardContainer = getShortcutsAndWidgets();
        int cellWidth = mCellWidth;
        int cellHeight = mCellHeight;
        // The whole padded length is split evenly, so 1000 px across a new count of 4 gives 250 px
        // cells. At a new count of zero the division is skipped and the length stays whole.
        if (mVertical) {
            cellWidth = mCellWidth;
            cellHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            if (newCountY != 0) {
                cellHeight = cellHeight / newCountY;
            }
        } else {
            cellWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            cellHeight = mCellHeight;
            if (newCountX != 0) {
                cellWidth = cellWidth / newCountX;
            }
        }
        // The old count is kept before the grid shrinks so the loop below still visits every slot
        // of the old grid, including the one being removed.
        int borderX = 0;
        int borderY = 0;
        if (mVertical) {
            borderY = getCountY();
            setGridSizeWithoutInvalidate(getCountX(), newCountY);
        } else {
            borderX = getCountX();
            setGridSizeWithoutInvalidate(newCountX, getCountY());
        }
        // Gives the child container the new cell size and column count.
        boardContainer.setCellDimensions(cellWidth, cellHeight, getCountX());
        // Shift children into the freed cell and animate them to their new positions
        int emptyPos = -1;
        for (int i = 0; i < (mVertical ? borderY : borderX); i++) {
            View toOffset = mVertical ? boardContainer.getChildAt(0, i) : boardContainer.getChildAt(i, 0);
            // An empty cell becomes the target for the next child found; emptyPos then moves to
            // the cell that child left, so each later child also moves back by one.
            if (toOffset == null) {
                emptyPos = i;
                continue;
            }
            ItemInfo anchorInfo = (ItemInfo) toOffset.getTag();
            if (!(toOffset.getLayoutParams() instanceof LayoutParams)) {
                continue;
            }
            final View child = toOffset;
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            final int fromX = lp.x;
            final int fromY = lp.y;
            // Children before any gap keep their cell but are still re-laid out, because the cell
            // size changed.
            if (emptyPos >= 0) {
                int previousCell;
                if (mVertical) {
                    previousCell = lp.cellY;
                    lp.cellY = emptyPos;
                    anchorInfo.cellY = emptyPos;
                    emptyPos = previousCell;
                } else {
                    previousCell = lp.cellX;
                    lp.cellX = emptyPos;
                    anchorInfo.cellX = emptyPos;
                    emptyPos = previousCell;
                }
            }
            // The temporary cells are synced and the view locked to the grid so that setup writes
            // the target pixel position into lp.x and lp.y, read back as toX and toY.
            lp.tmpCellX = lp.cellX;
            lp.tmpCellY = lp.cellY;
            lp.isLockedToGrid = true;
            final boolean oldUseTmpCoords = lp.useTmpCoords;
            if (mVertical) {
                lp.setup(mCellWidth, cellHeight,
                        getCountX(), boardContainer.invertLayoutHorizontally());
            } else {
                lp.setup(cellWidth, mCellHeight,
                        getCountX(), boardContainer.invertLayoutHorizontally());
            }
            // Unlocking and then rewinding lp to its old pixel position lets the animator drive x
            // and y from start to target.
            lp.isLockedToGrid = false;
            lp.useTmpCoords = oldUseTmpCoords;
            final int toX = lp.x;
            final int toY = lp.y;
            lp.setX(fromX);
            lp.setY(fromY);
            markCellsAsOccupiedForView(child);
            // A reorder animation still running on this view is cancelled first; its cancel flag
            // keeps it from locking the view to the grid, and its end callback drops its map entry
            // before the new animator is stored.
            if (mReorderAnimators.containsKey(lp)) {
                mReorderAnimators.get(lp).cancel();
            }
            // Progress runs from 0 to 1 over 350 ms, and each frame places the view by linear
            // interpolation between its old and new positions.
            ValueAnimator animator = LauncherAnimUtils.ofFloat(0f, 1f);
            animator.setDuration(350);
            mReorderAnimators.put(lp, animator);
            animator.addUpdateListener(
                    new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float progress = ((Float) animation.getAnimatedValue()).floatValue();
                            // Linear interpolation: with fromX 0, a target of 250 and progress 0.4, the
                            // view sits at 100.
                            lp.setX((int) ((1 - progress) * fromX + progress * toX));
                            lp.setY((int) ((1 - progress) * fromY + progress * toY));
                            child.requestLayout();
                        }
                    });
            animator.addListener(
                    new AnimatorListenerAdapter() {
                        boolean cancelled = false;

                        public void onAnimationEnd(Animator animation) {
                            if (!cancelled) {
                                // The animation has finished successfully (i.e., wasn't cancelled), so
                                // we can finalize the layout of the child at this point
                                lp.isLockedToGrid = true;
                                child.requestLayout();
                            }
                            // The entry is cleared whether or not the run was cancelled, so a
                            // finished animation leaves nothing behind in the map.
                            if (mReorderAnimators.containsKey(lp)) {
                                mReorderAnimators.remove(lp);
                            }
                        }

                        public void onAnimationCancel(Animator animation) {
                            cancelled = true;
                        }
                    });
            animator.start();
        }
    }

    /**
     * Adds one cell along the active axis at the slot whose centre lies closest to x (or y when
     * vertical), shifting children at or after that slot forward by one.
     */
    public final void expandLayout(float x, float y) {
        // Reaching MAX_NUM on either count stops growth, even the count on the axis that does not
        // change.
        if (getCountX() >= MAX_NUM || getCountY() >= MAX_NUM) {
            return;
        }
        final ShortcutAndWidgetContainer boardContainer = getShortcutsAndWidgets();
        int childCount = boardContainer.getChildCount();
        int newCountX = 0;
        int newCountY = 0;
        if (mVertical) {
            newCountY = getCountY() + 1;
            // Growth stops once the new count would exceed the number of children by more than
            // one.
            if (newCountY > childCount + 1) {
                return;
            }
        } else {
            newCountX = getCountX() + 1;
            if (newCountX > childCount + 1) {
                return;
            }
        }
        int cellWidth = mCellWidth;
        int cellHeight = mCellHeight;
        if (mVertical) {
            cellWidth = mCellWidth;
            cellHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            if (newCountY != 0) {
                cellHeight = cellHeight / newCountY;
            }
        } else {
            cellWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            cellHeight = mCellHeight;
            if (newCountX != 0) {
                cellWidth = cellWidth / newCountX;
            }
        }
        int[] cellXY = new int[]{0, 0};
        int minDistance = Integer.MAX_VALUE;
        if (mVertical) {
            for (int slot = 0; slot < newCountY; slot++) {
                // Slot centres start at 0 rather than at the padding edge. For 1000 px over 5
                // slots, cells are 200 px with centres 100, 300, 500, 700 and 900; x = 620 is 80
                // from 700, so slot 3 wins. On a tie, the strict comparison keeps the lower slot.
                int value = cellHeight / 2 + slot * cellHeight;
                float distance = y - value;
                if (Math.abs(distance) < minDistance) {
                    minDistance = (int) Math.abs(distance);
                    cellXY[1] = slot;
                }
            }
        } else {
            for (int slot = 0; slot < newCountX; slot++) {
                int value = cellWidth / 2 + slot * cellWidth;
                float distance = x - value;
                if (Math.abs(distance) < minDistance) {
                    minDistance = (int) Math.abs(distance);
                    cellXY[0] = slot;
                }
            }
        }
        // init grid size
        if (mVertical) {
            setGridSizeWithoutInvalidate(getCountX(), newCountY);
        } else {
            setGridSizeWithoutInvalidate(newCountX, getCountY());
        }
        // Cell size and column count must reach the container before the children are re-laid out
        // below.
        boardContainer.setCellDimensions(cellWidth, cellHeight, getCountX());
        for (int i = 0; i < boardContainer.getChildCount(); i++) {
            final View child = boardContainer.getChildAt(i);
            if (!(child.getLayoutParams() instanceof LayoutParams)) {
                continue;
            }
            ItemInfo anchorInfo = (ItemInfo) child.getTag();
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            final int fromX = lp.x;
            final int fromY = lp.y;
            int cellX = lp.cellX;
            int cellY = lp.cellY;
            if (mVertical) {
                // Children at or beyond the chosen slot move one cell forward, in both
                // LayoutParams and the ItemInfo tag, leaving the chosen slot empty.
                if (cellY >= cellXY[1]) {
                    cellY = lp.cellY + 1;
                    lp.cellY = cellY;
                    anchorInfo.cellY++;
                }
            } else {
                if (cellX >= cellXY[0]) {
                    cellX = lp.cellX + 1;
                    lp.cellX = cellX;
                    anchorInfo.cellX++;
                }
            }
            lp.tmpCellX = cellX;
            lp.tmpCellY = cellY;
            lp.isLockedToGrid = true;
            final boolean oldUseTmpCoords = lp.useTmpCoords;
            // useTmpCoords is off only for the setup call, so the target comes from the cell just
            // written; its earlier value is restored afterwards.
            lp.useTmpCoords = false;
            if (mVertical) {
                lp.setup(mCellWidth, cellHeight,
                        getCountX(), boardContainer.invertLayoutHorizontally());
            } else {
                lp.setup(cellWidth, mCellHeight,
                        getCountX(), boardContainer.invertLayoutHorizontally());
            }
            lp.useTmpCoords = oldUseTmpCoords;
            lp.isLockedToGrid = false;
            final int toX = lp.x;
            final int toY = lp.y;
            lp.setX(fromX);
            lp.setY(fromY);
            // As in collapseLayout, a running animator for this view is cancelled before the new
            // one replaces it in mReorderAnimators.
            if (mReorderAnimators.containsKey(lp)) {
                mReorderAnimators.get(lp).cancel();
            }
            ValueAnimator animator = LauncherAnimUtils.ofFloat(0f, 1f);
            animator.setDuration(350);
            mReorderAnimators.put(lp, animator);
            animator.addUpdateListener(
                    new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float progress = ((Float) animation.getAnimatedValue()).floatValue();
                            lp.setX((int) ((1 - progress) * fromX + progress * toX));
                            lp.setY((int) ((1 - progress) * fromY + progress * toY));
                            child.requestLayout();
                        }
                    });
            animator.addListener(
                    new AnimatorListenerAdapter() {
                        boolean canceled = false;

                        public void onAnimationEnd(Animator animation) {
                            // If the animation was cancelled, it means that another animation
                            // has interrupted this one, and we don't want to lock the item into
                            // place just yet.
                            if (!canceled) {
                                lp.isLockedToGrid = true;
                                child.requestLayout();
                            }
                            if (mReorderAnimators.containsKey(lp)) {
                                mReorderAnimators.remove(lp);
                            }
                        }

                        public void onAnimationCancel(Animator animation) {
                            canceled = true;
                        }
                    });
            animator.start();
            // Occupancy records the new cell at once, while the view is still moving toward it.
            markCellsAsOccupiedForView(child);
        }
    }
}
