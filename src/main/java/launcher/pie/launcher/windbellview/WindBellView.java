/*
 * Swings a bell (child 1) hanging from a string (child 0): mChange is an angle in degrees, and
 * each draw pass rotates and stretches the string and places the bell on a quadratic Bézier arc
 * under it. startAnim drives mChange 0→10→0 over one second and requests a redraw on every frame.
 * The control points are recomputed from the string's current layout on every draw, so they follow
 * its size and position.
 */
package launcher.pie.launcher.windbellview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WindBellView extends FrameLayout {
    private FrameLayout mWindBellLayout;
    private StringView mStringView;
    /**
     * Bottom centre of the string at rest.
     */
    double dotCenterX;
    double dotCenterY;
    /**
     * Arc control points: the two ends sit level with the string's bottom, offset sideways by
     * string height × tan 10°, and the middle sits half a string height lower.
     */
    double p_x0;
    double p_y0;
    double p_x1;
    double p_y1;
    double p_x2;
    double p_y2;
    /**
     * Rotation in degrees applied to both children; it also selects the point on the arc.
     */
    private int mChange;
    private final int duringTime = 1000;

    public WindBellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(10);
    }

    public WindBellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the value; the caller must invalidate to see it.
     */
    public static void setChange(WindBellView v, int change) {
        v.mChange = change;
    }

    private void setWindBellLayoutChange(Canvas canvas) {
        // Centre pivots make the bell rotate about its own middle.
        mWindBellLayout.setPivotX(mWindBellLayout.getMeasuredWidth() * 0.5f);
        mWindBellLayout.setPivotY(mWindBellLayout.getMeasuredHeight() * 0.5f);

        // Here t = (mChange + 10) / 20, so mChange 0 gives 0.5 and 10 gives 1.0. The bell is
        // then laid out centred on that point at its current size.
        double quaX = p_x0 * Math.pow(1 - ((mChange + 10.0) / 20), 2) + 2 * ((mChange + 10.0) / 20) * (1 - ((mChange + 10.0) / 20)) * p_x1 + ((mChange + 10.0) / 20) * ((mChange + 10.0) / 20) * p_x2;
        double quaY = p_y0 * Math.pow(1 - ((mChange + 10.0) / 20), 2) + 2 * ((mChange + 10.0) / 20) * (1 - ((mChange + 10.0) / 20)) * p_y1 + ((mChange + 10.0) / 20) * ((mChange + 10.0) / 20) * p_y2;
        mWindBellLayout.layout((int) (quaX - mWindBellLayout.getWidth() * 0.5),
                (int) (quaY - mWindBellLayout.getHeight() * 0.5),
                (int) (quaX + mWindBellLayout.getWidth() * 0.5),
                (int) (quaY + mWindBellLayout.getHeight() * 0.5));
        // The bell tilts by the same angle as the string.
        mWindBellLayout.setRotation(mChange);
    }

    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Children are looked up by index on each draw, so the string must be child 0 and the bell
        // frame child 1.
        mStringView = (StringView) getChildAt(0);
        mWindBellLayout = (FrameLayout) getChildAt(1);
        dotCenterX = mStringView.getLeft() + mStringView.getWidth() * 0.5;
        dotCenterY = mStringView.getBottom();
        // For a string 200 px high, tan 10° ≈ 0.176 puts p0 about 35 px left of the centre and p2
        // the same distance right.
        p_x0 = dotCenterX * 1 - mStringView.getHeight() * Math.tan(10 * Math.PI / 180);
        p_y0 = dotCenterY;
        p_x1 = dotCenterX;
        p_y1 = mStringView.getBottom() + mStringView.getHeight() * 0.5;
        p_x2 = dotCenterX + mStringView.getHeight() * Math.tan(10 * Math.PI / 180);
        p_y2 = dotCenterY;
        // Pivot at the top centre so the string rotates and scales from the point where it hangs.
        mStringView.setPivotY(0);
        mStringView.setPivotX(0.5f * mStringView.getMeasuredWidth());
        //计算贝塞尔曲线点，B(t)=P0*(1-t)^2+2*t*(1-t)*P1+t^2*P2 t∈[0,1]
        //t根据mChange大小而变化
        //先根据mChange计算出t
        double quaX = p_x0 * Math.pow(1 - ((double) (mChange + 10) / 20), 2) + 2 * ((double) (mChange + 10) / 20) * (1 - ((double) (mChange + 10) / 20)) * p_x1 + ((double) (mChange + 10) / 20) * ((double) (mChange + 10) / 20) * p_x2;
        double quaY = p_y0 * Math.pow(1 - ((double) (mChange + 10) / 20), 2) + 2 * ((double) (mChange + 10) / 20) * (1 - ((double) (mChange + 10) / 20)) * p_y1 + ((double) (mChange + 10) / 20) * ((double) (mChange + 10) / 20) * p_y2;
        //根据一点计算其该点到原点的距离(x-0)^2+(y-0)*2
        double distance = Math.sqrt(Math.pow(quaX - 0, 2) + Math.pow(quaY - 0, 2));
        // The string's vertical scale is the distance from this view's origin to the arc point
        // divided by the string's height.
        double scaleRate = distance / mStringView.getHeight();
        mStringView.setRotation(mChange);
        mStringView.setScaleY((float) scaleRate);
        setWindBellLayoutChange(canvas);
    }

    public final void startAnim() {
        // One pass of 1000 ms; each call starts its own animator, and each update stores the value
        // and posts a redraw that runs dispatchDraw again.
        ValueAnimator va = ValueAnimator.ofInt(0, 10, 0);
        va.setDuration(duringTime);
        va.setRepeatCount(0);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                setChange(WindBellView.this, currentValue);
                postInvalidate();
            }
        });
        va.start();
    }
}
