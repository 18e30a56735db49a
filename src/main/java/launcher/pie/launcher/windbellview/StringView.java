package launcher.pie.launcher.windbellview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bell's string: a line down the middle of the view. WindBellView rotates it about its top
 * and stretches it to reach the bell.
 */
public class StringView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF9E9E9E);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStrokeWidth(Math.max(2f, getWidth() / 4f));
        canvas.drawLine(getWidth() * 0.5f, 0, getWidth() * 0.5f, getHeight(), mPaint);
    }
}
