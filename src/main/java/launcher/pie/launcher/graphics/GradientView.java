package launcher.pie.launcher.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import launcher.pie.launcher.color.hao;

/**
 * The drawer's background behind the home screen: the drawer colour (or the blurred wallpaper)
 * shown at the strength of the transition's progress, 0 none, 1 full.
 */
public class GradientView extends View {
    private float mProgress;
    private Drawable mBlurDrawable;

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    public void updateBlurDrawable(Drawable blurDrawable) {
        mBlurDrawable = blurDrawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBlurDrawable != null) {
            mBlurDrawable.setBounds(0, 0, getWidth(), getHeight());
            mBlurDrawable.setAlpha((int) (255 * mProgress));
            mBlurDrawable.draw(canvas);
        } else {
            // The colour is read as drawn, so a colour chosen in the settings shows at once.
            int color = hao.getDrawerBgColor(getContext());
            int alpha = (int) (((color >>> 24) & 0xFF) * mProgress);
            canvas.drawColor((alpha << 24) | (color & 0x00FFFFFF));
        }
    }
}
