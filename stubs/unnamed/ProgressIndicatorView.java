// Stand-in for Material's BaseProgressIndicator (not served): a ProgressBar whose drawables fade in and out;
// hide() posts the step that makes the view invisible once both are hidden.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressIndicatorView extends ProgressBar {
    public ProgressIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        VisibilityAnimatedDrawable bar = new VisibilityAnimatedDrawable(0xFF6200EE);
        setProgressDrawable(bar);
    }

    public void hide() {
        post(new DispatchRunnable7(4, this));
    }
}
