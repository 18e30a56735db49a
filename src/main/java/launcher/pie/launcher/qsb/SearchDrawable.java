/*
 * Paints a search-bar background in one of five shapes chosen by an integer, filled with one
 * color, and for shapes 3 and 4 draws a logo bitmap over it. The constructor reads the logo
 * resource ids once and, when the shape and logo index allow, renders the chosen logo into mBmp.
 * Each later draw reads mShape, mColor and mBmp. update changes only shape and color, while
 * setLogo and setScaleLogo replace the bitmap, at full size or shrunk to 70 percent; all three
 * redraw through invalidateSelf.
 */
package launcher.pie.launcher.qsb;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;

public final class SearchDrawable extends Drawable {
    private final Paint mPaint;
    private final Paint mRectPaint;
    /**
     * mStart and mRoundStart are 10 dp and 14 dp converted to pixels once at construction; they
     * shift the shape 3 and shape 4 drawing to the right.
     */
    private final int mStart, mRoundStart, mDefaultAlpha = 51;
    private final Context mContext;
    /**
     * Resource ids from R.array.pref_search_logo; a logo index is used only when it is below this
     * array's length, and an entry with no resource id reads as 0.
     */
    private final int[] mLogoIds;
    private int mShape, mColor, mLogo;
    /**
     * Logo drawn by shapes 3 and 4; it stays null unless the constructor, setLogo or setScaleLogo
     * fills it, and draw skips it while null.
     */
    private Bitmap mBmp;

    public SearchDrawable(Context context, int shape, int color, int logo) {
        mShape = shape;
        mColor = color;
        mLogo = logo;
        mContext = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        mRectPaint.setColor(Color.BLACK);
        mRectPaint.setAlpha(mDefaultAlpha);
        mStart = Utilities.pxFromDp(10, context.getResources().getDisplayMetrics());
        mRoundStart = Utilities.pxFromDp(14, context.getResources().getDisplayMetrics());

        // The typed array is copied into a plain int array and recycled right away, so later logo
        // changes need only the id array.
        TypedArray ta = context.getResources().obtainTypedArray(R.array.pref_search_logo);
        int n = ta.length();
        mLogoIds = new int[n];
        for (int i = 0; i < n; ++i) mLogoIds[i] = ta.getResourceId(i, 0);
        ta.recycle();

        // A bitmap is built here only for the two shapes that draw one; for shape 4 with logo 2 or
        // 3 it is shrunk, so a 100 by 100 logo becomes 70 by 70.
        if (mLogo < mLogoIds.length && (shape == 3 || shape == 4)){
            if (shape == 4 && (mLogo >= 2 && mLogo <=3)){
                Bitmap original = drawableToBitmap(mContext.getDrawable(mLogoIds[mLogo]));
                Matrix matrix = new Matrix();
                matrix.postScale(0.7f, 0.7f);
                mBmp = Bitmap.createBitmap(original, 0, 0, original.getWidth(),
                        original.getHeight(), matrix, true);
            } else
                mBmp = drawableToBitmap(mContext.getDrawable(mLogoIds[mLogo]));
        }
    }

    /**
     * Renders a drawable at its intrinsic size into a new bitmap, with an alpha channel
     * (ARGB_8888) unless the drawable reports itself opaque, in which case RGB_565 is used. The
     * drawable needs a positive intrinsic width and height, since createBitmap rejects sizes of
     * zero or less; as a side effect its bounds are reset to that size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable){
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 :
                Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect rect = getBounds();
        int w = rect.width();
        int h = rect.height();
        Paint paint = mPaint;
        // Stroke width and style are reset on every call because shape 2 switches the shared paint
        // to an 8 px stroke, which would otherwise carry over to the filled shapes.
        paint.setStrokeWidth(0.0F);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mColor);
        // Shapes outside 0 to 4 draw nothing.
        switch (mShape) {
            case 0:
                // Corner radius is a fixed 10 px, not scaled by screen density.
                float r = 10;
                canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
                break;
            case 1:
                Path path = new Path();
                // Pill shape: a half circle of diameter h on the left, sweeping from the bottom
                // (-270, the same as 90 degrees) through the left side to the top, a straight top
                // edge, a mirrored half circle on the right, then the bottom edge back; filling
                // closes the path.
                float ovalR = h / 2;
                path.arcTo(new RectF(0, 0, h, h), -270, 180);
                path.lineTo(w - ovalR, 0);
                path.arcTo(new RectF(w - h, 0, w, h), -90, 180);
                path.lineTo(ovalR, h);
                canvas.drawPath(path, paint);
                break;
            case 2:
                // Only this case outlines the full bounds instead of filling a shape.
                paint.setStrokeWidth(8.0F);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(rect, paint);
                break;
            case 3:
                // Same pill as shape 1 but starting mStart pixels from the left, built from two
                // arcs and a middle rectangle; with useCenter false each filled 180 degree arc
                // covers the area up to its chord, which is the whole half disc.
                float radius = h / 2;
                RectF leftArc = new RectF(mStart, 0, mStart + h, h);
                RectF rightArc = new RectF(w - h, 0, w, h);
                RectF middleRect = new RectF(radius + mStart, 0, w - radius, h);
                RectF tempRect = new RectF(0, 0, radius + mStart, h);
                mRectPaint.setColor(mColor);
                mRectPaint.setAlpha(mDefaultAlpha);
                canvas.drawArc(leftArc, -270, 180, false, paint);
                canvas.drawRect(middleRect, paint);
                canvas.drawArc(rightArc, -90, 180, false, paint);
                if (mBmp != null){
                    // The logo is centered in the span from mStart to w: with w = 400, h = 100,
                    // mStart = 30 and a 90 by 60 bitmap, dx = 140 and dy = 20, so it is drawn at x
                    // = 170, whose center 215 is the middle of 30 to 400.
                    int dx = (w - mStart - mBmp.getWidth())/2;
                    int dy = (h - mBmp.getHeight())/2;
                    canvas.drawBitmap(mBmp, dx + mStart, dy,  null);
                }
                break;
            case 4:
                // A single circle of diameter h whose left edge sits mRoundStart pixels from the
                // left; the width w is not used.
                float circleRadius = h / 2;
                RectF r11 = new RectF(0, 0, mRoundStart + circleRadius, h);
                mRectPaint.setColor(mColor);
                mRectPaint.setAlpha(mDefaultAlpha);
                canvas.drawCircle(mRoundStart + circleRadius, circleRadius, circleRadius, paint);
                if (mBmp != null){
                    // The logo is centered inside the circle's h by h square; h = 100 and a 70
                    // pixel wide bitmap give dx = 15, so x = mRoundStart + 15.
                    int dx = (h - mBmp.getWidth())/2;
                    int dy = (h - mBmp.getHeight())/2;
                    canvas.drawBitmap(mBmp, mRoundStart + dx, dy, null);
                }
                break;
        }
    }

    @Override
    public final void setAlpha(int alpha) { }
    @Override
    public final void setColorFilter(ColorFilter cf) { mPaint.setColorFilter(cf); }
    @Override
    public final int getOpacity() { return PixelFormat.TRANSLUCENT; }

    /**
     * Only shape and color change and mBmp is kept, so a drawable built with a shape other than 3
     * or 4 still has no logo after switching to one until setLogo or setScaleLogo is called.
     */
    public final void update(int shape, int color) {
        mShape = shape;
        mColor = color;
        invalidateSelf();
    }

    /**
     * An index at or beyond the id array's length updates mLogo but keeps the previous bitmap; the
     * logo is rendered at full size whatever the shape.
     */
    public final void setLogo(int logo){
        mLogo = logo;
        if (mLogo < mLogoIds.length)
            mBmp = drawableToBitmap(mContext.getDrawable(mLogoIds[mLogo]));
        invalidateSelf();
    }

    /**
     * Works like setLogo but shrinks the rendered logo to 70 percent in each dimension, as the
     * constructor does for shape 4 with logo 2 or 3.
     */
    public final void setScaleLogo(int logo){
        mLogo = logo;
        if (mLogo < mLogoIds.length){
            Bitmap original = drawableToBitmap(mContext.getDrawable(mLogoIds[mLogo]));
            Matrix matrix = new Matrix();
            matrix.postScale(0.7f, 0.7f);
            mBmp = Bitmap.createBitmap(original, 0, 0, original.getWidth(),
                    original.getHeight(), matrix, true);
        }
        invalidateSelf();
    }

}
