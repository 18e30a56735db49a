/*
 * Keeps the colour as hue, saturation and value floats plus an alpha byte, and getColor rebuilds
 * the ARGB int from them. layoutParts turns the view size and the alpha-bar setting into three
 * rectangles that onDraw and onTouchEvent both use. A touch-down picks the part to edit, and each
 * later move edits that part, redraws and tells the listener.
 */
package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ColorPickerListener;

/**
 * Picks a colour by touch: a saturation/value square for the current hue, a hue bar on its right
 * and, when shown, an alpha bar below. Each change goes to the listener.
 */
public class ColorPickerView extends View {
    /**
     * Which part a gesture edits; set only on ACTION_DOWN, so a drag that leaves the part keeps
     * moving its marker, pinned at the edge.
     */
    private static final int TARGET_NONE = 0;
    private static final int TARGET_SQUARE = 1;
    private static final int TARGET_HUE = 2;
    private static final int TARGET_ALPHA = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final RectF square = new RectF();
    private final RectF hueBar = new RectF();
    private final RectF alphaBar = new RectF();
    private float hue;
    private float saturation;
    private float value;
    private int alpha = 0xff;
    private boolean alphaSliderVisible;
    private int target = TARGET_NONE;
    private ColorPickerListener listener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setOnColorChangedListener(ColorPickerListener listener) {
        this.listener = listener;
    }

    public void setAlphaSliderVisible(boolean visible) {
        alphaSliderVisible = visible;
        // Lays the parts out at once because onSizeChanged runs only when the size changes; before
        // the first layout the size is 0, and onSizeChanged sets the real rectangles later.
        layoutParts(getWidth(), getHeight());
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(alpha, new float[] {hue, saturation, value});
    }

    /** Shows color; with callback the listener hears of it as of a change by touch. */
    public void setColor(int color, boolean callback) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        value = hsv[2];
        alpha = Color.alpha(color);
        invalidate();
        // With callback false the colour is only shown, so a caller can seed the picker without
        // its listener hearing of it.
        if (callback && listener != null) {
            listener.onColorChanged(getColor());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        layoutParts(w, h);
    }

    /**
     * Example at density 2, 400 by 300 px, with the alpha bar: bar 48, gap 16, bottom 236, square
     * 0..336 by 0..236, hue bar 352..400 by 0..236, alpha bar 0..400 by 252..300.
     */
    private void layoutParts(int w, int h) {
        float bar = 24 * density;
        float gap = 8 * density;
        float bottom = alphaSliderVisible ? h - bar - gap : h;
        square.set(0, 0, Math.max(0, w - bar - gap), bottom);
        hueBar.set(w - bar, 0, w, bottom);
        alphaBar.set(0, h - bar, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // White at the top to black at the bottom, multiplied by white at the left to the pure hue
        // at the right, puts saturation across and value down: the top-right corner is the pure
        // hue and the whole bottom edge is black.
        Shader valueShader = new LinearGradient(square.left, square.top, square.left, square.bottom,
                Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader hueShader = new LinearGradient(square.left, square.top, square.right, square.top,
                Color.WHITE, Color.HSVToColor(new float[] {hue, 1f, 1f}), Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(valueShader, hueShader, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(square, paint);
        // The stops run from hue 360 at the top to 0 at the bottom, red at both ends, matching
        // hueY and the touch mapping.
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[] {360f - i * 60f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(0, hueBar.top, 0, hueBar.bottom, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(hueBar, paint);
        if (alphaSliderVisible) {
            int opaque = Color.HSVToColor(new float[] {hue, saturation, value});
            // Runs from the opaque colour at the left to the same RGB with alpha 0 at the right;
            // the mask clears only the alpha byte.
            paint.setShader(new LinearGradient(alphaBar.left, 0, alphaBar.right, 0,
                    opaque, opaque & 0x00ffffff, Shader.TileMode.CLAMP));
            canvas.drawRect(alphaBar, paint);
        }
        // The paint is shared, so the shader is dropped before the white markers are drawn and
        // FILL is restored at the end for the next onDraw.
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(square.left + saturation * square.width(), square.top + (1f - value) * square.height(),
                6 * density, paint);
        // Hue 90 in a 236 px high bar: (1 - 0.25) * 236 = 177 px down.
        float hueY = hueBar.top + (1f - hue / 360f) * hueBar.height();
        canvas.drawRect(hueBar.left, hueY - 2 * density, hueBar.right, hueY + 2 * density, paint);
        if (alphaSliderVisible) {
            float alphaX = alphaBar.left + (1f - alpha / 255f) * alphaBar.width();
            canvas.drawRect(alphaX - 2 * density, alphaBar.top, alphaX + 2 * density, alphaBar.bottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            target = square.contains(x, y) ? TARGET_SQUARE : hueBar.contains(x, y) ? TARGET_HUE
                    : alphaSliderVisible && alphaBar.contains(x, y) ? TARGET_ALPHA : TARGET_NONE;
        }
        // Returning false on ACTION_DOWN outside every part means the view gets no further events
        // of that gesture.
        if (target == TARGET_NONE) {
            return false;
        }
        if (target == TARGET_SQUARE) {
            // Clamping pins a drag past an edge at 0 or 1; value grows upward, so a touch at the
            // top gives value 1.
            saturation = clamp((x - square.left) / square.width());
            value = 1f - clamp((y - square.top) / square.height());
        } else if (target == TARGET_HUE) {
            hue = (1f - clamp((y - hueBar.top) / hueBar.height())) * 360f;
        } else {
            alpha = Math.round((1f - clamp((x - alphaBar.left) / alphaBar.width())) * 255f);
        }
        // The target is cleared only after the release position is applied, so the last point
        // still counts.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            target = TARGET_NONE;
        }
        invalidate();
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        return true;
    }

    private static float clamp(float f) {
        return Math.max(0f, Math.min(1f, f));
    }
}
