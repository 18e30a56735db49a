/*
 * Draws a 3x3 dot grid and records a single touch stroke as an ordered list of the cells it passes
 * over, each at most once. onTouchEvent turns finger positions into cells through hit and addCell,
 * then asks for a redraw. onDraw paints the joining lines, a trailing line to the finger and the
 * dots from the same pattern and selected state. The listener hears onPatternStart when a finger
 * goes down. When the finger lifts it hears onPatternDetected with a copy of the cells, or
 * onPatternCleared if no dot was touched or the stroke was cancelled.
 */
package launcher.pie.launcher.locker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A 3x3 grid of dots the user joins with one stroke to draw a pattern. The listener is told when a
 * stroke starts, is cleared, and ends with the cells in the order they were touched.
 */
public class LockPatternView extends View {

    /** How the drawn pattern is shown: Correct and Animate in the normal colour, Wrong in red. */
    public enum DisplayMode {
        Correct, Animate, Wrong
    }

    /** One dot of the grid. */
    public static final class Cell {
        /**
         * Row and column run from 0 to 2 when the cell comes from hit; a Cell has no equals, so
         * two cells for the same dot are not equal.
         */
        public final int row;
        public final int column;

        public Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    /**
     * Calls arrive in stroke order: onPatternStart on touch down, then exactly one of the other
     * two when the stroke ends.
     */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternDetected(ArrayList<Cell> pattern);
    }

    /**
     * Cells in the order the stroke reached them; the same dots are marked in selected.
     */
    private final ArrayList<Cell> pattern = new ArrayList<>();
    /**
     * Indexed [row][column]; duplicates are caught here rather than by comparing Cell objects.
     */
    private final boolean[][] selected = new boolean[3][3];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    /**
     * Both this flag and the View's own enabled state must be true for touches to be handled.
     */
    private boolean inputEnabled = true;
    /**
     * -1 means no finger is down, so onDraw draws no trailing line; only touchX is checked, so
     * touchY may keep an old value.
     */
    private float touchX = -1;
    private float touchY = -1;

    public LockPatternView(Context context) {
        this(context, null);
    }

    /**
     * Only style and cap are fixed here; onDraw sets the line's colour and width on every frame.
     */
    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void enableInput() {
        inputEnabled = true;
    }

    /**
     * Once input is disabled, later events of a stroke already in progress are refused, so that
     * stroke never reports an end.
     */
    public void disableInput() {
        inputEnabled = false;
    }

    /**
     * clearPattern puts the mode back to Correct.
     */
    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public ArrayList<Cell> getPattern() {
        // A copy, so callers cannot change the view's own list.
        return new ArrayList<>(pattern);
    }

    /** Removes the drawn pattern and shows the grid as new. */
    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : selected) {
            java.util.Arrays.fill(row, false);
        }
        displayMode = DisplayMode.Correct;
        touchX = -1;
        // Resetting touchX also removes the trailing line on the next draw.
        invalidate();
    }

    private float cellSize(boolean horizontal) {
        // A third of the padded content width or height, e.g. 300 px wide with no padding gives
        // 100 px per cell.
        return (horizontal ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        // The middle of the column's cell: with 100 px cells, column 1 is at padding + 150.
        return getPaddingLeft() + cellSize(true) * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellSize(false) * (row + 0.5f);
    }

    /** The cell whose dot is within a third of a cell of (x, y), or null. */
    private Cell hit(float x, float y) {
        // Dot centres are a whole cell apart and this radius is at most a third of a cell, so the
        // touch zones never overlap and at most one cell can match. With 100 by 120 px cells the
        // radius is about 33 px.
        float radius = Math.min(cellSize(true), cellSize(false)) / 3f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                if (Math.hypot(x - centerX(column), y - centerY(row)) <= radius) {
                    return new Cell(row, column);
                }
            }
        }
        return null;
    }

    private void addCell(Cell cell) {
        // A dot is added only the first time the stroke enters its zone. A fast stroke between
        // dots that are not neighbours does not add the dots it passes between.
        if (cell != null && !selected[cell.row][cell.column]) {
            selected[cell.row][cell.column] = true;
            pattern.add(cell);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here also refuses the rest of the gesture.
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch wipes the previous pattern and any Wrong colouring before the
                // listener is told.
                clearPattern();
                if (listener != null) {
                    listener.onPatternStart();
                }
                // fall through: the first touch may already select a dot
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                addCell(hit(touchX, touchY));
                invalidate();
                return true;
            // The pattern stays on screen after the finger lifts until clearPattern is called.
            case MotionEvent.ACTION_UP:
                touchX = -1;
                invalidate();
                if (listener != null) {
                    if (pattern.isEmpty()) {
                        listener.onPatternCleared();
                    } else {
                        // The listener gets its own copy of the list.
                        listener.onPatternDetected(new ArrayList<>(pattern));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                return true;
            // Other actions, such as extra pointers, are not handled.
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = displayMode == DisplayMode.Wrong ? Color.RED : Color.WHITE;
        float size = Math.min(cellSize(true), cellSize(false));
        linePaint.setColor(color);
        // The stroke scales with the smaller cell side, e.g. about 8 px for 100 px cells.
        linePaint.setStrokeWidth(size / 12f);
        // Joins each pair of cells in touch order, so n cells give n-1 segments.
        for (int i = 1; i < pattern.size(); i++) {
            Cell from = pattern.get(i - 1);
            Cell to = pattern.get(i);
            canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), linePaint);
        }
        if (!pattern.isEmpty() && touchX >= 0) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, linePaint);
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // Selected dots use the mode colour at radius size/6; the others are grey at
                // size/10, e.g. about 17 px and 10 px for 100 px cells.
                dotPaint.setColor(selected[row][column] ? color : Color.GRAY);
                canvas.drawCircle(centerX(column), centerY(row), size / (selected[row][column] ? 6f : 10f), dotPaint);
            }
        }
    }
}
