package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the dialog window that fall in its inset margin, outside the drawn card, count as
 * touches outside the dialog (so a dialog that closes on an outside touch closes).
 */
public final class DialogTouchListener implements View.OnTouchListener {
    private final Dialog dialog;
    private final Rect insets;

    public DialogTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        this.insets = insets;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View content = view.findViewById(android.R.id.content);
        int left = insets.left + (content != null ? content.getLeft() : 0);
        int top = insets.top + (content != null ? content.getTop() : 0);
        int right = (content != null ? content.getRight() : view.getWidth()) - insets.right;
        int bottom = (content != null ? content.getBottom() : view.getHeight()) - insets.bottom;
        if (new Rect(left, top, right, bottom).contains((int) event.getX(), (int) event.getY())) {
            return false;
        }
        MotionEvent outside = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outside.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        view.performClick();
        boolean handled = dialog.onTouchEvent(outside);
        outside.recycle();
        return handled;
    }
}
