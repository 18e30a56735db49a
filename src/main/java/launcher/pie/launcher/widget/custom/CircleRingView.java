/*
 * Draws a gauge for either battery level or memory use: a faint 270-degree ring, a brighter arc
 * for the current percentage, text at the bottom and the top compound drawable shrunk in the
 * centre. Battery values arrive through a receiver registered on attach and unregistered on
 * detach, and are also read when window visibility changes, while memory values are read only
 * then. onMeasure sets the rectangle that draw uses, and process and message carry values from the
 * updates to drawing.
 */
package launcher.pie.launcher.widget.custom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

import launcher.pie.launcher.R;
import launcher.pie.launcher.util.OsUtil;

import unnamed.ActionClickListener;
import unnamed.hd2;
import unnamed.y65;

public final class CircleRingView extends TextView {

    public static final int DEFAULT_VALUE = 0;
    private BroadcastReceiver batteryReceiver;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, so the ring arcs are smoothed.
     */
    private final Paint ringPaint = new Paint(1);
    private final String TYPE_BATTERY;
    private final String TYPE_MEMORY;
    private String type;
    /**
     * Percentage from 0 to 100, which draw maps to a share of the 270-degree sweep.
     */
    private float process;
    private final RectF rect;
    private String message;

    public CircleRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.TYPE_BATTERY = "battery";
        this.TYPE_MEMORY = "memory";
        this.type = "battery";
        // Placeholder values, shown until the first battery or memory update replaces them.
        this.process = 70.0F;
        this.rect = new RectF();
        this.message = "75%";
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleRingView);
            // A missing attribute falls back to battery, and only the battery type gets a click
            // listener.
            String typeAttr = array.getString(0);
            if (typeAttr == null) {
                typeAttr = "battery";
            }
            this.type = typeAttr;
            if (typeAttr.equals("battery")) {
                this.setOnClickListener(new ActionClickListener(2, context));
            }
            array.recycle();
        }
    }

    public CircleRingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final Paint getRingPaint() {
        return this.ringPaint;
    }


    public final String getTYPE_BATTERY() {
        return this.TYPE_BATTERY;
    }


    public final String getTYPE_MEMORY() {
        return this.TYPE_MEMORY;
    }


    public final String getType() {
        return this.type;
    }


    public final void setType( String type) {
        this.type = type;
    }


    public final float getProcess() {
        return this.process;
    }


    public final void setProcess(float process) {
        this.process = process;
    }


    public final RectF getRect() {
        return this.rect;
    }


    public final String getMessage() {
        return this.message;
    }


    public final void setMessage( String message) {
        this.message = message;
    }


    public final BroadcastReceiver getBatteryReceiver() {
        return this.batteryReceiver;
    }


    public final void setBatteryReceiver(BroadcastReceiver batteryReceiver) {
        this.batteryReceiver = batteryReceiver;
    }

    // Only picks up the text color; all drawing happens in draw().
    @Override
    public final void onDraw( Canvas canvas) {
        // super.onDraw is not called, so TextView paints neither its text nor its drawables, and
        // draw paints both itself with the color set here.
        this.getPaint().setColor(this.getCurrentTextColor());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float leftPadding = (float)this.getPaddingLeft();
        float topPadding = (float)this.getPaddingTop();
        float righPadding = (float) (this.getMeasuredWidth() - this.getPaddingRight());
        float bottomPadding = (float) (this.getMeasuredHeight() - this.getPaddingBottom());
        // The rect is the view's bounds inset by padding; for a 100 by 100 view with 8 px padding
        // it spans 8,8 to 92,92.
        this.rect.set(leftPadding, topPadding, righPadding, bottomPadding);
    }

    @Override
    public final void draw( Canvas canvas) {
        // super.draw runs onDraw first, so the paint already holds the current text color when it
        // is copied to the ring paint.
        super.draw(canvas);
        int color = this.getPaint().getColor();
        this.ringPaint.setColor(color);

        // The track uses half alpha; it starts at 135 degrees and sweeps 270 clockwise to end at
        // 45 degrees, which leaves a gap at the bottom.
        this.ringPaint.setAlpha(128);
        this.ringPaint.setStrokeWidth(2.0F * Resources.getSystem().getDisplayMetrics().density);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(this.rect, 135.0F, 270.0F, false, this.ringPaint);
        this.ringPaint.setAlpha(255);
        // Full-alpha progress arc from the same start; a process of 40 sweeps 108 degrees.
        canvas.drawArc(this.rect, 135.0F, 270.0F * this.process / 100.0F, false, this.ringPaint);
        float textWidth = this.getPaint().measureText(this.message);
        // The text is centred horizontally, and its baseline is lifted by the font's bottom metric
        // so descenders stay inside the view.
        canvas.drawText(this.message, 0, this.message.length(), (this.getMeasuredWidth() - textWidth) / 2.0F, (float)this.getMeasuredHeight() - this.getPaint().getFontMetrics().bottom, this.getPaint());
        // Index 1 is the top compound drawable; in a 100 by 100 view it is sized 40 by 40 and
        // translated to 30,30, which centres it.
        Drawable drawable = this.getCompoundDrawables()[1];
        if (drawable != null) {
            drawable.getBounds().set(0, 0, (int)((float)this.getMeasuredWidth() * 0.4F), (int)((float)this.getMeasuredHeight() * 0.4F));
            canvas.save();
            canvas.translate((this.getMeasuredWidth() - drawable.getBounds().width()) / 2.0F, (this.getMeasuredHeight() - drawable.getBounds().height()) / 2.0F);
            drawable.draw(canvas);
            canvas.restore();
        }

    }

    final void updateBatteryLevel( Intent intent) {
        // The level extra is taken directly as the percentage, with 100 when it is absent.
        int level = intent.getIntExtra("level", 100);
        this.process = (float)level;
        this.message = level + "%";
        this.invalidate();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        String currentType = this.type;
        if (hd2.i(currentType, this.TYPE_BATTERY)) {
            // A null receiver only reads the sticky battery broadcast.
            Intent intent = y65.Q(this.getContext(), null, new IntentFilter("android.intent.action.BATTERY_CHANGED"), null, null, 4);
            // When no intent comes back, process and message keep their current values.
            if (intent != null) {
                this.updateBatteryLevel(intent);
                return;
            }
        } else if (hd2.i(currentType, this.TYPE_MEMORY)) {
            long total = OsUtil.getTotalMemorytoLong();
            long avail = OsUtil.getAvailMemorytoLong(this.getContext());
            // The numerator and denominator are divided by the same factor, so this is the used
            // share in percent; a total of 4096 with 1024 available gives 75.
            this.process = (total - avail) / 1024.0F / 1024.0F / (total / 1024.0F / 1024.0F) * 100.0F;
            DecimalFormat format = new DecimalFormat("###0.0GB");
            // Dividing by 1024 cubed gives GB with one decimal, and the pattern appends the
            // letters GB, so 1.5 becomes 1.5GB.
            String availText = format.format(Float.valueOf(avail / 1024.0F / 1024.0F / 1024.0F));
            this.message = availText;
        }

    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (hd2.i(this.type, TYPE_BATTERY)) {
            // A new receiver is created on each attach and kept in the field, so detach
            // unregisters that same instance.
            this.batteryReceiver = new BatteryLevelReceiver(this);
            try {
                y65.Q(this.getContext(), this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), null, null, 4);
            } catch (Throwable e) {
            }
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (hd2.i(this.type, this.TYPE_BATTERY)) {
            try {
                // Unregistering a receiver that was never registered throws, and that error is
                // swallowed here.
                this.getContext().unregisterReceiver(this.batteryReceiver);
            } catch (Throwable e) {
            }
        }

    }
}
