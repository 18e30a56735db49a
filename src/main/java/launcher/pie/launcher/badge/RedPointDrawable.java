package launcher.pie.launcher.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.setting.SettingsProvider;

/**
 * A notification badge, drawn as a filled circle in the bounds: a plain dot, or with the count in
 * it, in the colour and style the badge settings give.
 */
public class RedPointDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean dot = true;
    private int count;

    public RedPointDrawable() {
        paint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Takes the badge settings: its colour (pref_badge_color) and dot or number style (pref_badge_only_dots). */
    public static void update(RedPointDrawable drawable, Context context) {
        drawable.paint.setColor(LauncherHelper.getBadgeColor(context));
        drawable.dot = SettingsProvider.isBadgeStyleDot(context);
        drawable.invalidateSelf();
    }

    /** The number the number style shows. */
    public void setCount(int count) {
        this.count = count;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
        if (!dot && count > 0) {
            textPaint.setTextSize(radius);
            canvas.drawText(count > 99 ? "99+" : String.valueOf(count), bounds.exactCenterX(),
                    bounds.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
