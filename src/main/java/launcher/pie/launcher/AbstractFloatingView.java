package launcher.pie.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import launcher.pie.launcher.dragndrop.DragLayer;

/**
 * Base of the views that float over the workspace (popups, sheets, folders) in the drag layer;
 * each knows whether it is open, its type bit and how to close itself.
 */
public abstract class AbstractFloatingView extends LinearLayout {
    protected boolean mIsOpen;

    public AbstractFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    /** Whether the view is of one of the types in the mask. */
    protected abstract boolean isOfType(int typeMask);

    protected abstract void handleClose(boolean animate);

    public final void close(boolean animate) {
        handleClose(animate);
        mIsOpen = false;
    }

    /** The open floating view of one of the types, or null. */
    public static AbstractFloatingView getOpenView(Launcher launcher, int typeMask) {
        DragLayer dragLayer = launcher.getDragLayer();
        if (dragLayer == null) {
            return null;
        }
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            View child = dragLayer.getChildAt(i);
            if (child instanceof AbstractFloatingView) {
                AbstractFloatingView view = (AbstractFloatingView) child;
                if (view.isOfType(typeMask) && view.isOpen()) {
                    return view;
                }
            }
        }
        return null;
    }

    /** Closes every open floating view. */
    public static void closeAllOpenViews(Launcher launcher, boolean animate) {
        DragLayer dragLayer = launcher.getDragLayer();
        if (dragLayer == null) {
            return;
        }
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            View child = dragLayer.getChildAt(i);
            if (child instanceof AbstractFloatingView && ((AbstractFloatingView) child).isOpen()) {
                ((AbstractFloatingView) child).close(animate);
            }
        }
    }
}
