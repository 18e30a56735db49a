package launcher.pie.launcher.keyboard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a highlight behind the list item that has keyboard focus; the items' focus listener
 * (getFocusListener) redraws the list when the focus moves.
 */
public class FocusedItemDecorator extends RecyclerView.ItemDecoration {
    private final RecyclerView mList;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final View.OnFocusChangeListener mFocusListener;

    public FocusedItemDecorator(RecyclerView list) {
        mList = list;
        mPaint.setColor(0x40FFFFFF);
        mFocusListener = (v, hasFocus) -> mList.invalidate();
    }

    public View.OnFocusChangeListener getFocusListener() {
        return mFocusListener;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        View focused = parent.getFocusedChild();
        if (focused != null) {
            float radius = focused.getWidth() / 8f;
            c.drawRoundRect(focused.getLeft(), focused.getTop(), focused.getRight(), focused.getBottom(),
                    radius, radius, mPaint);
        }
    }
}
