/*
 * Builds a widget view from a full-size container and a title line anchored to the bottom, and
 * subclasses put their content in the container. The container's background is either the drawable
 * that was set or a top-to-bottom gradient between two colours with rounded corners. Each setter
 * stores its value and redraws at once through updateBackground.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import launcher.pie.launcher.LauncherCustomWidgetHostView;
import launcher.pie.launcher.R;

/**
 * Base of the library's home-screen widgets: a rounded container that the widget fills, over a
 * title line. The container shows the background drawable given, else a vertical gradient.
 */
public abstract class BaseWidgetView extends LauncherCustomWidgetHostView {
    private final LayoutInflater mInflater;
    private final FrameLayout mWidgetContainer;
    private final TextView mTitleView;
    private Drawable mContainerBackground;
    /**
     * Both ends start white, so until a setter changes them the default gradient is a solid white.
     */
    private int mStartColor = 0xFFFFFFFF;
    private int mEndColor = 0xFFFFFFFF;

    public BaseWidgetView(Context context) {
        super(context, null);
        mInflater = LayoutInflater.from(context);
        mWidgetContainer = new FrameLayout(context);
        // The container is added first so that the title, added second, draws over its bottom
        // edge.
        addView(mWidgetContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleView.setTextColor(0xFFFFFFFF);
        mTitleView.setText(getTitle());
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // This runs last because it needs the container to exist, and the colour fields are
        // already white by this point.
        updateBackground();
    }

    public final LayoutInflater getMInflater() {
        return mInflater;
    }

    public final FrameLayout getWidgetContainer() {
        return mWidgetContainer;
    }

    public final void setWidgetTitleVisible(boolean visible) {
        mTitleView.setVisibility(visible ? VISIBLE : GONE);
    }

    public final int getPaddingHorizontal() {
        // For example, a left padding of 8 and a right padding of 12 give 20.
        return getPaddingLeft() + getPaddingRight();
    }

    public final int getPaddingVertical() {
        return getPaddingTop() + getPaddingBottom();
    }

    public final void setGradientStartColor(int color) {
        mStartColor = color;
        updateBackground();
    }

    public final void setGradientEndColor(int color) {
        mEndColor = color;
        updateBackground();
    }

    /** A null drawable brings back the gradient at the next updateBackground. */
    public final void setContainerBackground(Drawable drawable) {
        mContainerBackground = drawable;
        updateBackground();
    }

    /** Shows the container's background drawable, or the gradient of the current colours. */
    public final void updateBackground() {
        Drawable background = mContainerBackground;
        if (background == null) {
            // A new gradient is built from the current colours on each call, so a colour change is
            // shown on the next call.
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{mStartColor, mEndColor});
            // The corner radius is read from the widget_background_corner dimension and applies
            // only to the gradient. A drawable that was set is shown exactly as given.
            gradient.setCornerRadius(getResources().getDimension(R.dimen.widget_background_corner));
            background = gradient;
        }
        mWidgetContainer.setBackground(background);
    }
}
