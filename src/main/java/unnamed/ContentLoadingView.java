package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A loading indicator that shows only after showDelay ms, so quick loads never flash it. */
public class ContentLoadingView extends FrameLayout {
    public long showDelay;
    private final DispatchRunnable showTask = new DispatchRunnable(4, this);

    public ContentLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        removeCallbacks(showTask);
        postDelayed(showTask, Math.max(showDelay, 0));
    }

    public void hide() {
        removeCallbacks(showTask);
        setVisibility(GONE);
    }
}
