package launcher.pie.launcher.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.dragndrop.DragLayer;

/**
 * The letter bubble over the screen for the drawer's A-Z ruler (hidden until shown); its bubble is a
 * circle unless a background path is given. show gives it a letter and shows it; cancel hides it.
 */
public class RulerViewTextToast {
    private final Launcher mLauncher;
    private final DragLayer mParent;
    private final BubbleView mView;

    public RulerViewTextToast(Launcher launcher, DragLayer parent) {
        mLauncher = launcher;
        mParent = parent;
        mView = new BubbleView(launcher);
        mView.setGravity(Gravity.CENTER);
        mView.setVisibility(View.GONE);
        int size = launcher.getResources().getDimensionPixelSize(R.dimen.ruler_toast_size);
        parent.addView(mView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    }

    /** Shows the bubble with this letter. */
    public void show(String letter) {
        mView.setText(letter);
        mView.setVisibility(View.VISIBLE);
    }

    public void cancel() {
        mView.setVisibility(View.GONE);
    }

    /** The bubble takes the ruler's colour. */
    public void setBackgroundColor() {
        mView.mPaint.setColor(mLauncher.getResources().getColor(R.color.color_ruler));
        mView.mPaint.setAlpha(0xCC);
        mView.invalidate();
    }

    /** The letter takes the drawer's text colour. */
    public void setTextColor() {
        mView.setTextColor(mLauncher.getResources().getColor(R.color.all_apps_search_text));
    }

    /** The letter fills about half the bubble. */
    public void setTextSize() {
        int size = mLauncher.getResources().getDimensionPixelSize(R.dimen.ruler_toast_size);
        mView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size / 2f);
    }

    /** The bubble's outline, in a 100 by 100 box scaled to the bubble. */
    public void setBackgroundPath(Path path) {
        mView.mPath = path;
        mView.invalidate();
    }

    private static final class BubbleView extends TextView {
        final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path mPath;

        BubbleView(android.content.Context context) {
            super(context);
            mPaint.setColor(0xCC000000);
            setTextColor(0xFFFFFFFF);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mPath != null) {
                canvas.save();
                canvas.scale(getWidth() / 100f, getHeight() / 100f);
                canvas.drawPath(mPath, mPaint);
                canvas.restore();
            } else {
                canvas.drawOval(new RectF(0, 0, getWidth(), getHeight()), mPaint);
            }
            super.onDraw(canvas);
        }
    }
}
