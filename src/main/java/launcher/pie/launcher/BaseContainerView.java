package launcher.pie.launcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A full-screen container (the app drawer) with a content view (main_content) over a reveal view
 * (reveal_view) that carries its background; updateBackground insets that background, e.g. to
 * keep clear of the system bars in the vertical bar layout.
 */
public abstract class BaseContainerView extends FrameLayout {
    protected final Drawable mBaseDrawable;
    private View mContent;
    private View mRevealView;

    public BaseContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBaseDrawable = new ColorDrawable();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = findViewById(R.id.main_content);
        mRevealView = findViewById(R.id.reveal_view);
        updateBackground(0, 0, 0, 0);
    }

    /** Sets the reveal view's background inset by the paddings, and a clear one on the content. */
    public void updateBackground(int left, int top, int right, int bottom) {
        mRevealView.setBackground(new InsetDrawable(mBaseDrawable, left, top, right, bottom));
        mContent.setBackground(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), left, top, right, bottom));
    }

    public final View getContentView() {
        return mContent;
    }

    public final View getRevealView() {
        return mRevealView;
    }

    /** The view that receives the touches delegated to this container. */
    public abstract View getTouchDelegateTargetView();
}
