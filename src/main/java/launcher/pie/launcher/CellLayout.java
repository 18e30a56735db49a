/*
 * Lays out one home-screen page as a grid: onMeasure splits the space inside the padding into
 * countX by countY cells, unless setCellDimensions fixed their size, and hands that size to the
 * item container, which places each child from its LayoutParams. mOccupied records which cells
 * hold an item; it is filled as views are added with markCells, cleared per view on removal, and
 * rebuilt when the grid size changes. A hold on a placed widget is turned into the page's own long
 * press by a delayed check that touch interception starts and that moving or lifting the finger
 * cancels.
 */
package launcher.pie.launcher;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One page of the home screen: a grid of countX by countY cells. Items sit in a
 * ShortcutAndWidgetContainer (child 1) over a page background (child 0).
 */
public class CellLayout extends ViewGroup {
    protected int mCellWidth;
    protected int mCellHeight;
    /**
     * -1 means the cell size is not fixed and onMeasure works it out from the page size;
     * setCellDimensions sets a value and stops that.
     */
    private int mFixedCellWidth = -1;
    private int mFixedCellHeight = -1;
    private int mCountX;
    private int mCountY;
    /**
     * Indexed [column][row]; true where a child's span covers the cell.
     */
    private boolean[][] mOccupied;
    protected final HashMap<LayoutParams, Animator> mReorderAnimators = new HashMap<>();
    private final View mBackground;
    private final ShortcutAndWidgetContainer mShortcutsAndWidgets;
    private View.OnTouchListener mInterceptTouchListener;
    /** Where the last press on the page went down. */
    private float mDownX, mDownY;
    /** Set once a hold on a placed widget was the page's long press: the page then takes the gesture. */
    private boolean mHasPerformedLongPress;
    /**
     * Cancelling first stops the pressed widget's own pending long press, so only the page's
     * fires; the page takes the gesture only if performLongClick reports it handled.
     */
    private final Runnable mCheckForWidgetLongPress = () -> {
        cancelLongPress();
        mHasPerformedLongPress = performLongClick();
    };

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        InvariantDeviceProfile inv = LauncherAppState.getIDP(context);
        mCountX = inv.numColumns;
        mCountY = inv.numRows;
        mOccupied = new boolean[mCountX][mCountY];
        // Starts invisible and is added before the container, so it draws under the items until
        // setBackgroundAlpha shows it.
        mBackground = new View(context);
        mBackground.setAlpha(0f);
        addView(mBackground);
        mShortcutsAndWidgets = new ShortcutAndWidgetContainer(context);
        mShortcutsAndWidgets.setCellDimensions(mCellWidth, mCellHeight, mCountX);
        addView(mShortcutsAndWidgets);
    }

    public ShortcutAndWidgetContainer getShortcutsAndWidgets() {
        return mShortcutsAndWidgets;
    }

    public int getCountX() {
        return mCountX;
    }

    public int getCountY() {
        return mCountY;
    }

    public int getCellHeight() {
        return mCellHeight;
    }

    public void setGridSize(int x, int y) {
        setGridSizeWithoutInvalidate(x, y);
        requestLayout();
    }

    public void setGridSizeWithoutInvalidate(int x, int y) {
        mCountX = x;
        mCountY = y;
        // Math.max keeps a negative size from failing the array allocation; the children already
        // in place are then marked again on the new grid.
        mOccupied = new boolean[Math.max(x, 0)][Math.max(y, 0)];
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
            markCellsAsOccupiedForView(mShortcutsAndWidgets.getChildAt(i));
        }
    }

    public void setCellDimensions(int width, int height) {
        mFixedCellWidth = mCellWidth = width;
        mFixedCellHeight = mCellHeight = height;
        mShortcutsAndWidgets.setCellDimensions(mCellWidth, mCellHeight, mCountX);
    }

    public void setInvertIfRtl(boolean invert) {
        mShortcutsAndWidgets.setInvertIfRtl(invert);
    }

    /** The page background shows while pages move; the TouchWiz effect fades it. */
    public void setBackgroundAlpha(float alpha) {
        // Cancels any running fade so it cannot override the alpha set here.
        mBackground.animate().cancel();
        mBackground.setAlpha(alpha);
    }

    public void setBackgroundAlphaWithAnim() {
        // Fades the page background out over 300 ms.
        mBackground.animate().alpha(0f).setDuration(300).start();
    }

    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams params,
            boolean markCells) {
        final LayoutParams lp = params;
        if (child instanceof BubbleTextView) {
            ((BubbleTextView) child).setTextVisibility(true);
        }
        // Only the top-left cell is checked against the grid; a span running past the edge is
        // still added, and the occupancy marking stops at the edge.
        if (lp.cellX >= 0 && lp.cellX <= mCountX - 1 && lp.cellY >= 0 && lp.cellY <= mCountY - 1) {
            // A negative span stands for the whole grid in that direction.
            if (lp.cellHSpan < 0) {
                lp.cellHSpan = mCountX;
            }
            if (lp.cellVSpan < 0) {
                lp.cellVSpan = mCountY;
            }
            child.setId(childId);
            mShortcutsAndWidgets.addView(child, index, lp);
            // Must follow addView: markCellsForView ignores a view whose parent is not the
            // container.
            if (markCells) {
                markCellsAsOccupiedForView(child);
            }
            return true;
        }
        return false;
    }

    /** A listener that may take the page's touches before its items (the drawer's drag start). */
    public void setOnInterceptTouchListener(View.OnTouchListener listener) {
        mInterceptTouchListener = listener;
    }

    /**
     * The page watches each press before its items: a hold on a placed widget is the page's long press
     * (the widget's content may take its touches), after which the page takes the rest of the gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mHasPerformedLongPress = false;
            View pressed = getPressedChild();
            // Only a widget item arms the page's long press; icons and empty cells leave long
            // pressing to the children or the intercept listener.
            if (pressed != null && pressed.getTag() instanceof LauncherAppWidgetInfo) {
                postDelayed(mCheckForWidgetLongPress, ViewConfiguration.getLongPressTimeout());
            }
        } else {
            watchPress(ev);
        }
        // Once the long press fired, every later event of the gesture is intercepted; otherwise
        // the intercept listener decides, and it is not asked after the long press.
        return mHasPerformedLongPress
                || mInterceptTouchListener != null && mInterceptTouchListener.onTouch(this, ev);
    }

    /** A finger that moves past the touch slop, or lifts, makes no long press. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            watchPress(ev);
        }
        return super.onTouchEvent(ev);
    }

    private void watchPress(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Lifting or cancelling before the timeout drops the pending check, so a tap on a widget
        // makes no long press.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(mCheckForWidgetLongPress);
        } else if (action == MotionEvent.ACTION_MOVE && Math.hypot(ev.getX() - mDownX, ev.getY() - mDownY)
                > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            removeCallbacks(mCheckForWidgetLongPress);
            cancelLongPress();
        }
    }

    /** The item at the cell where the last press on the page went down, or null. */
    public View getPressedChild() {
        // Uses the down point saved by onInterceptTouchEvent, so the result is only meaningful
        // after a press has come in.
        int[] cell = findNearestArea((int) mDownX, (int) mDownY, 1, 1, new int[2]);
        return getChildAt(cell[0], cell[1]);
    }

    /** Empties the grid and hands back its icon views, for a rebuilt page to reuse. */
    public ArrayList<BubbleTextView> removeAllViewAndCacheBubbleTextView() {
        ArrayList<BubbleTextView> icons = new ArrayList<>();
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
            View child = mShortcutsAndWidgets.getChildAt(i);
            if (child instanceof BubbleTextView) {
                icons.add((BubbleTextView) child);
            }
        }
        removeAllViews();
        return icons;
    }

    @Override
    public void removeAllViews() {
        // Only the container's children are removed; the page background and the container stay,
        // and occupancy is reset with a fresh array.
        mOccupied = new boolean[mCountX][mCountY];
        mShortcutsAndWidgets.removeAllViews();
    }

    @Override
    public void removeView(View view) {
        // Cells are cleared first, while the view's parent is still the container; after removal
        // markCellsForView would skip it.
        markCellsForView(view, false);
        mShortcutsAndWidgets.removeView(view);
    }

    /** The cell (in result) whose area holds the pixel, clamped to the grid; occupancy aside. */
    public int[] findNearestArea(int pixelX, int pixelY, int spanX, int spanY, int[] result) {
        // Java division truncates toward zero. Example: padding 10, cell width 100, pixel 255
        // gives (255 - 10) / 100 = 2; a pixel inside the left padding gives 0 or a negative value,
        // which the clamp below lifts to 0.
        int x = mCellWidth > 0 ? (pixelX - getPaddingLeft()) / mCellWidth : 0;
        int y = mCellHeight > 0 ? (pixelY - getPaddingTop()) / mCellHeight : 0;
        // Clamps so the span fits: with 4 columns and span 2, x can be at most 2; if the span is
        // wider than the grid, max makes it 0.
        result[0] = Math.max(0, Math.min(x, mCountX - spanX));
        result[1] = Math.max(0, Math.min(y, mCountY - spanY));
        return result;
    }

    public View getChildAt(int x, int y) {
        return mShortcutsAndWidgets.getChildAt(x, y);
    }

    public void markCellsAsOccupiedForView(View view) {
        markCellsForView(view, true);
    }

    private void markCellsForView(View view, boolean value) {
        if (view == null || view.getParent() != mShortcutsAndWidgets
                || !(view.getLayoutParams() instanceof LayoutParams)) {
            return;
        }
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        // Both loops stop at the grid's edge, and negative cells are skipped, so an item partly
        // off the grid marks only its visible cells.
        for (int x = lp.cellX; x < lp.cellX + lp.cellHSpan && x < mCountX; x++) {
            for (int y = lp.cellY; y < lp.cellY + lp.cellVSpan && y < mCountY; y++) {
                if (x >= 0 && y >= 0) {
                    mOccupied[x][y] = value;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int childHeight = height - getPaddingTop() - getPaddingBottom();
        // Example: width 1080 with 20 px padding on each side and 4 columns gives (1080 - 40) / 4
        // = 260 px cells.
        if (mFixedCellWidth < 0 && mCountX > 0) {
            mCellWidth = childWidth / mCountX;
        }
        if (mFixedCellHeight < 0 && mCountY > 0) {
            mCellHeight = childHeight / mCountY;
        }
        mShortcutsAndWidgets.setCellDimensions(mCellWidth, mCellHeight, mCountX);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(childWidth, 0), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(childHeight, 0), MeasureSpec.EXACTLY);
        // The background covers the whole page, padding included; the container gets only the area
        // inside the padding.
        mBackground.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        mShortcutsAndWidgets.measure(childWidthSpec, childHeightSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mBackground.layout(0, 0, r - l, b - t);
        mShortcutsAndWidgets.layout(getPaddingLeft(), getPaddingTop(),
                r - l - getPaddingRight(), b - t - getPaddingBottom());
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colours the page background child rather than the page itself, so setBackgroundAlpha and
        // its fade apply to the colour.
        mBackground.setBackgroundColor(color);
    }

    /**
     * Where a child sits: its cell and span, or (while it moves) tmpCellX/tmpCellY, and the
     * pixel position worked out from them by setup.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int cellX;
        public int cellY;
        public int tmpCellX;
        public int tmpCellY;
        public boolean useTmpCoords;
        public int cellHSpan;
        public int cellVSpan;
        public boolean isLockedToGrid = true;
        public boolean canReorder = true;
        public int x;
        public int y;

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            // Cell 0,0 with a 1 by 1 span, since the source carries no cell position.
            super(source);
            cellHSpan = 1;
            cellVSpan = 1;
        }

        public void setup(int cellWidth, int cellHeight, int colCount, boolean invertHorizontally) {
            // When unlocked, the size and position already set are left as they are.
            if (isLockedToGrid) {
                final int myCellHSpan = cellHSpan;
                final int myCellVSpan = cellVSpan;
                int myCellX = useTmpCoords ? tmpCellX : cellX;
                int myCellY = useTmpCoords ? tmpCellY : cellY;
                if (invertHorizontally) {
                    // Mirrors the column for right-to-left. Example: 4 columns, cellX 0, span 1
                    // gives 4 - 0 - 1 = 3, so with 260 px cells x = 780.
                    myCellX = colCount - myCellX - cellHSpan;
                }
                // Margins sit inside the span: a 2-cell span of 260 px cells with 8 px side
                // margins is 520 - 16 = 504 px wide.
                width = myCellHSpan * cellWidth - leftMargin - rightMargin;
                height = myCellVSpan * cellHeight - topMargin - bottomMargin;
                x = myCellX * cellWidth + leftMargin;
                y = myCellY * cellHeight + topMargin;
            }
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getX() {
            return x;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getY() {
            return y;
        }
    }
}
