package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A view that holds back a state change until the posted refresh applies it. */
public class DrawableStateView extends View {
    public int[] pendingState;

    public DrawableStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }

    /** Keeps the new state and refreshes on the next frame. */
    public void postState(int[] state) {
        pendingState = state;
        post(new DispatchRunnable(12, this));
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = pendingState;
        if (state == null) {
            return super.onCreateDrawableState(extraSpace);
        }
        return mergeDrawableStates(super.onCreateDrawableState(extraSpace + state.length), state);
    }
}
