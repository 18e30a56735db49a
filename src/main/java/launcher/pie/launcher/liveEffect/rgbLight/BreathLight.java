/*
 * Draws two blurred, gradient-filled glows that bulge in from the left and right edges, fading in
 * and out over a time cycle. Each draw works out the elapsed part of the cycle. That progress sets
 * the paint alpha through the trapezoid interpolator. When a cycle ends, drawing moves to the next
 * color pair, wrapping at the end. setBreathColors turns plain colors into pairs of lighter and
 * original colors. setLiveEffectItem loads the colors, width and length from preferences.
 * onSurfaceChanged supplies the size that the path is built from.
 */
package launcher.pie.launcher.liveEffect.rgbLight;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.preference.PreferenceManager;

import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.liveEffect.LiveEffectItem;
import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

import unnamed.ColorAlphaUtils;
import unnamed.MiscUtils;

public final class BreathLight extends LauncherHelper {
    private final TrapezoidInterpolator mAlphaInterpolator;
    private Context mContext;
    private long mStartTime;
    private float mProgress;
    /**
     * Cycle length in milliseconds; when it is 0, draw leaves mProgress and the color index
     * unchanged.
     */
    private int mCycleTime = 10000;
    private int mCurrentBreathColor;
    private int mWidth;
    private int mHeight;
    private int[][] mBreathColors;
    /**
     * How far the glow reaches inward, and the length of its gradient.
     */
    private int mEdgeWidth = 32;
    private Paint mPaint;
    private BreathLightItem mBreathLightItem;
    private Path mBreathLightPath;
    /**
     * Glow length as a fraction of the height, kept between 0.1 and 1 by setLength.
     */
    private float mLength = 0.8f;

    public BreathLight(Context context) {
        mContext = context;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the blur radius of 65 softens the filled path into a
        // glow.
        Paint paint = new Paint(1);
        mPaint = paint;
        paint.setMaskFilter(new BlurMaskFilter(65, BlurMaskFilter.Blur.NORMAL));
        mBreathLightPath = new Path();
        // Each entry is a gradient pair, edge color then inner color, used until setBreathColors
        // replaces them.
        mBreathColors = new int[4][];
        mBreathColors[0] = new int[]{-1859932, -833961};
        mBreathColors[1] = new int[]{-7764505, -10133506};
        mBreathColors[2] = new int[]{-4726470, -6900170};
        mBreathColors[3] = new int[]{-4077871, -7431773};
        mAlphaInterpolator = new TrapezoidInterpolator(0.5f, 0.6f);
    }

    @Override
    public void onSurfaceCreated() {
    }

    @Override
    public void draw(Canvas canvas) {
        if (mCycleTime != 0) {
            // A start time of 0 means a new cycle, so the clock restarts from this frame.
            if (mStartTime == 0) {
                mStartTime = System.currentTimeMillis();
            }
            long currentTimeMillis = System.currentTimeMillis() - mStartTime;
            // Example: with a 4000 ms cycle and 4100 ms elapsed, the cycle restarts, the next
            // color pair is chosen, and progress drops to 0.
            if (currentTimeMillis > ((long) mCycleTime)) {
                mStartTime = 0;
                mCurrentBreathColor++;
                currentTimeMillis = 0;
            }
            // Wraps to the first pair, and also resets the index if fewer pairs have since been
            // set.
            if (mCurrentBreathColor >= mBreathColors.length) {
                mCurrentBreathColor = 0;
            }
            // Example: 1000 ms into a 4000 ms cycle gives progress 0.25.
            mProgress = ((float) currentTimeMillis) / ((float) mCycleTime);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAlpha((int) (mAlphaInterpolator.getInterpolation(mProgress) * 255.0f));
        // With no color pairs, or a pair with fewer than two colors, nothing is drawn.
        if (mBreathColors == null || mBreathColors.length <= 0) {
            return;
        }
        int[] colors = mBreathColors[mCurrentBreathColor];
        if (colors == null || colors.length < 2) {
            return;
        }
        // The left path's gradient runs horizontally from x 0 to edgeWidth, so colors[0] sits at
        // the screen edge.
        updateBreathLightPath(true);
        Paint paint = mPaint;
        float f = (float) (mHeight / 2);
        int edgeWidth = mEdgeWidth;
        paint.setShader(new LinearGradient(0, f, (float) edgeWidth, (float) (mHeight / 2), colors, null, Shader.TileMode.CLAMP));
        canvas.drawPath(mBreathLightPath, mPaint);
        // The same Path object is rebuilt for the right side, and its gradient runs from the right
        // edge inward.
        updateBreathLightPath(false);
        int width = mWidth;
        paint.setShader(new LinearGradient((float) width, (float) (mHeight / 2), (float) (width - edgeWidth), (float) (mHeight / 2), colors, null, Shader.TileMode.CLAMP));
        canvas.drawPath(mBreathLightPath, mPaint);
    }

    // Builds a curved strip that bulges in from the left or right screen edge
    private void updateBreathLightPath(boolean left) {
        // Cleared first, because one Path is reused for both sides on every frame.
        mBreathLightPath.reset();
        // Example: height 1000 and mLength 0.8 give length 800, top 100, middle 500 and bottom
        // 900. With edgeWidth 32, the left control x is 32.
        int length = (int) (((float) mHeight) * mLength);
        int endX = 0;
        int edgeX = left ? 0 : mWidth;
        int top = (mHeight - length) / 2;
        int controlX = left ? edgeX + mEdgeWidth : edgeX - mEdgeWidth;
        int middle = (length / 2) + top;
        // The first curve's control y comes from MiscUtils.scaleAndOffset of the top-to-middle
        // span, offset by top; the second curve does the same from the middle.
        float scaleAndOffset = MiscUtils.scaleAndOffset(middle - top, 3.0f, 4.0f, (float) top);
        // The path runs from the edge at the top, out to controlX at the middle, and back to the
        // edge at the bottom; close joins it along the edge.
        mBreathLightPath.moveTo((float) edgeX, (float) top);
        mBreathLightPath.quadTo((float) controlX, scaleAndOffset, (float) controlX, (float) middle);
        if (!left) {
            endX = mWidth;
        }
        int bottom = (mHeight + length) / 2;
        mBreathLightPath.quadTo((float) controlX, MiscUtils.scaleAndOffset(bottom - middle, 1.0f, 4.0f, (float) middle), (float) endX, (float) bottom);
        mBreathLightPath.close();
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        // Stores the new size only when it differs; the path reads mWidth and mHeight on every
        // draw.
        if (mWidth != width || mHeight != height) {
            mWidth = width;
            mHeight = height;
        }
    }

    @Override
    public void release() {
        // Drops the context, item, path, paint and colors held by this light.
        mContext = null;
        mBreathLightItem = null;
        mBreathLightPath = null;
        mPaint = null;
        mBreathColors = null;
    }

    public void setBreathColors(int[] colors) {
        // Each input color becomes a pair: a lighter version first, then the original. An empty
        // array leaves no pairs, so draw returns early.
        int length = colors.length;
        mBreathColors = new int[length][];
        for (int i = 0; i < length; i++) {
            int[] pair = mBreathColors[i] = new int[2];
            int color = colors[i];
            Color.alpha(color);
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            float[] hsl = new float[3];
            ColorAlphaUtils.colorToHsl(color, hsl);
            // Lighter variant of the color for the gradient start
            hsl[2] = Math.min(hsl[2] + 0.2f, 1.0f);
            pair[0] = ColorAlphaUtils.hslToColor(hsl);
            mBreathColors[i][1] = colors[i];
        }
    }

    public void setEdgeWidth(int edgeWidth) {
        mEdgeWidth = edgeWidth;
    }

    public void setLength(float f) {
        // Clamps the fraction to between 0.1 and 1: 1.5 becomes 1.0 and 0.05 becomes 0.1.
        mLength = Math.max(0.1f, Math.min(1.0f, f));
    }

    public void setLiveEffectItem(LiveEffectItem liveEffectItem) {
        mBreathLightItem = (BreathLightItem) liveEffectItem;
        setBreathColors(LauncherHelper.getPrefBreathLightColors(mContext));
        // The cycle is set to 4000 ms whatever item is passed.
        mCycleTime = 4000;
        // Backdates the start time so the current progress fraction carries over. Progress 0.5
        // puts the start 2000 ms in the past.
        mStartTime = System.currentTimeMillis() - ((long) (mProgress * ((float) mCycleTime)));
        // Width and length come from default shared preferences, falling back to 32 and 0.8.
        mEdgeWidth = PreferenceManager.getDefaultSharedPreferences(mContext).getInt(
                "pref_breath_light_width",
                32);
        setLength(PreferenceManager.getDefaultSharedPreferences(mContext).getFloat(
                "pref_breath_light_length",
                0.8f));
    }
}
