package launcher.pie.launcher.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The drawer's loading spinner, which AllAppsContainerView$4 hides once loading ends. */
public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
