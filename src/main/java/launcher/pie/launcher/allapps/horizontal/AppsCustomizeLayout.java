package launcher.pie.launcher.allapps.horizontal;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import launcher.pie.launcher.Insettable;
import launcher.pie.launcher.R;

/**
 * The horizontal app drawer's pane (its paged view and page indicator), kept clear of the
 * system bars.
 */
public class AppsCustomizeLayout extends FrameLayout implements Insettable {
    public AppsCustomizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands the pane (with its page indicator) to its paged view. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        AppsCustomizePagedView pagedView = findViewById(R.id.apps_customize_pane_content);
        if (pagedView != null) {
            pagedView.setParentView(this);
        }
    }

    @Override
    public void setInsets(Rect insets) {
        setPadding(insets.left, insets.top, insets.right, insets.bottom);
    }
}
