/*
 * Draws fading, tinted trails of foot bitmaps on a canvas. The constructor builds two independent
 * trails. Each draw call advances every trail's clock, starts one more print at fixed intervals,
 * and fades every started print from opaque to invisible. When a trail's cycle ends,
 * resetStartLocation picks a new random colour, start point, stride and heading and lays the
 * prints out again. onSurfaceChanged supplies the size used for start points, and
 * setLiveEffectItem must load the foot bitmaps before the first draw.
 */
package launcher.pie.launcher.liveEffect.footprint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.util.ArrayList;
import java.util.Random;

import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.liveEffect.LiveEffectItem;

import unnamed.ColorAlphaUtils;

public final class FootPrint extends LauncherHelper {

    static final class Foot {
        float angle;
        int aliveTime;
        float x;
        float y;
        boolean isLeft;
        boolean beginDraw;
        long beginDrawTime;
    }

    /**
     * A trail of prints that share one colour and one clock. aliveTime is a quarter of the cycle,
     * so a 10000 ms cycle fades each print over 2500 ms. Prints alternate sides, with even indexes
     * on the left.
     */
    static final class FootItem {
        final ArrayList<Foot> feet;
        final int cycleTime;
        final int aliveTime;
        int color;
        long startTime;
        final FootPrint footPrint;

        FootItem(final FootPrint footPrint, final int footCount, final int cycleTime) {
            this.footPrint = footPrint;
            this.startTime = 0;
            this.color = Color.WHITE;
            this.cycleTime = cycleTime;
            this.aliveTime = cycleTime / 4;
            this.feet = new ArrayList<>();
            for (int i = 0; i < footCount; i++) {
                Foot f = new Foot();
                f.beginDraw = false;
                f.isLeft = i % 2 == 0;
                feet.add(f);
            }
        }
    }

    private final PointF left = new PointF();
    private final PointF right = new PointF();

    private Context mContext;

    private final Random mRandom;
    private Paint mPaint;
    private Matrix mMatrix;
    private ArrayList<FootItem> mFootItems;
    private Bitmap mFootLeft, mFootRight;
    private int mWidth, mHeight;

    @Override
    public final void onSurfaceCreated() {
        // nothing
    }

    @Override
    public final void release() {
        // Nulls the list, paint, matrix and bitmaps, so calling draw or setLiveEffectItem after
        // this would throw.
        mContext = null;
        mPaint = null;
        mMatrix = null;
        mFootItems.clear();
        mFootItems = null;
        mFootLeft = null;
        mFootRight = null;
    }

    /**
     * One id uses the same bitmap for both feet, and two ids give left then right. Any other count
     * leaves the bitmaps as they were.
     */
    public final void setLiveEffectItem(final LiveEffectItem item) {
        int[] footIDs = ((FootPrintItem) item).getResourcesID();
        if (footIDs.length == 1) {
            mFootLeft = BitmapFactory.decodeResource(mContext.getResources(), footIDs[0]);
            mFootRight = mFootLeft;
        } else if (footIDs.length == 2) {
            mFootLeft = BitmapFactory.decodeResource(mContext.getResources(), footIDs[0]);
            mFootRight = BitmapFactory.decodeResource(mContext.getResources(), footIDs[1]);
        }
    }

    /**
     * All four quadrant branches below reduce to the same vectors. The right side starts at
     * offset*(cos θ, sin θ) from the left side. Each print sits startOffset*(sin θ, -cos θ) from
     * its side's start, which is screen-up turned θ clockwise. This matches the bitmap rotation in
     * draw.
     */
    private void resetStartLocation(final FootItem item) {
        item.color = this.mRandom.nextInt();
        // Forces the random colour to be opaque, because fading comes from the paint alpha
        // instead.
        item.color = ColorAlphaUtils.setAlphaComponent(item.color, 255);
        ArrayList<Foot> feet = item.feet;
        int startX = 0, startY = 0, endX = 0, endY = 0;
        // nextInt needs a positive bound, so until a size is known, trails start at the origin.
        if (this.mWidth > 0 && this.mHeight > 0) {
            startX = this.mRandom.nextInt(this.mWidth);
            startY = this.mRandom.nextInt(this.mHeight);
        }
        // distance between two successive prints of the same foot
        int step = this.mRandom.nextInt(40) + 80;
        int offset = 80;
        int angle = this.mRandom.nextInt(360);
        // the second foot starts beside the first one, depending on the walking angle
        if (angle <= 90) {
            double a = (angle * Math.PI) / 180;
            endX = (int) (startX + offset * Math.cos(a));
            endY = (int) (startY + offset * Math.sin(a));
        } else if (angle <= 180) {
            double a = ((180 - angle) * Math.PI) / 180;
            endX = (int) (startX - offset * Math.cos(a));
            endY = (int) (startY + offset * Math.sin(a));
        } else if (angle <= 270) {
            double a = ((270 - angle) * Math.PI) / 180;
            endX = (int) (startX - offset * Math.sin(a));
            endY = (int) (startY - offset * Math.cos(a));
        } else if (angle <= 360) {
            double a = ((360 - angle) * Math.PI) / 180;
            endX = (int) (startX + offset * Math.cos(a));
            endY = (int) (startY - offset * Math.sin(a));
        }
        this.left.set(startX, startY);
        this.right.set(endX, endY);
        // startOffset grows by one step per print, not per side, so sides alternate and each print
        // lands one step further on. Example: start (200,500), angle 0, step 100 gives left
        // (200,400), right (280,300), left (200,200).
        int startOffset = 0;
        for (final Foot foot : feet) {
            foot.beginDraw = false;
            foot.aliveTime = item.aliveTime;
            foot.angle = angle;
            if (foot.isLeft) {
                startX = (int) this.left.x;
                startY = (int) this.left.y;
            } else {
                startX = (int) this.right.x;
                startY = (int) this.right.y;
            }
            startOffset += step;
            if (angle <= 90) {
                double a = (angle * Math.PI) / 180;
                foot.x = (float) (startX + startOffset * Math.sin(a));
                foot.y = (float) (startY - startOffset * Math.cos(a));
            } else if (angle <= 180) {
                double a = ((180 - angle) * Math.PI) / 180;
                foot.x = (float) (startX + startOffset * Math.sin(a));
                foot.y = (float) (startY + startOffset * Math.cos(a));
            } else if (angle <= 270) {
                double a = ((270 - angle) * Math.PI) / 180;
                foot.x = (float) (startX - startOffset * Math.cos(a));
                foot.y = (float) (startY + startOffset * Math.sin(a));
            } else if (angle <= 360) {
                double a = ((360 - angle) * Math.PI) / 180;
                foot.x = (float) (startX - startOffset * Math.sin(a));
                foot.y = (float) (startY - startOffset * Math.cos(a));
            }
        }
    }

    @Override
    public final void draw(final Canvas canvas) {
        this.mPaint.setColor(Color.BLUE);
        PorterDuffColorFilter filter;
        for (final FootItem item : this.mFootItems) {
            int cycleTime = item.cycleTime;
            int aliveTime = item.aliveTime;
            ArrayList<Foot> feet = item.feet;
            // A startTime of 0 means the cycle has not begun, so it is stamped here.
            if (item.startTime == 0) {
                item.startTime = System.currentTimeMillis();
            }
            long time = System.currentTimeMillis() - item.startTime;
            if (time > cycleTime) {
                item.startTime = 0;
                item.footPrint.resetStartLocation(item);
                time = 0;
            }
            // Prints start one every actionMs/size ms. For 15 prints over 10000 ms this is 10000 -
            // (2500 - 666) = 8166, so a print starts every 544 ms and the last one at 7616 ms.
            int actionMs = cycleTime - (aliveTime - cycleTime / feet.size());
            int index = (int) time / (actionMs / feet.size());
            // Late in the cycle the index runs past the last print (10000/544 gives 18), so this
            // check keeps it in range.
            if (index < feet.size()) {
                Foot f = feet.get(index);
                if (!f.beginDraw) {
                    f.beginDraw = true;
                    f.beginDrawTime = System.currentTimeMillis();
                }
            }
            // SRC_IN keeps the bitmap's shape and replaces its colour with the trail colour.
            filter = new PorterDuffColorFilter(item.color, PorterDuff.Mode.SRC_IN);
            this.mPaint.setColorFilter(filter);
            for (Foot f : feet) {
                actionMs = (int) f.aliveTime;
                // Alpha falls linearly from 1 to 0 over aliveTime ms after the print began,
                // clamped to that range. A print that has never started has beginDrawTime 0, so it
                // stays invisible.
                float alpha = 1F - Math.min(Math.max(0.0F, (float) (System.currentTimeMillis() - f.beginDrawTime) / actionMs), 1F);
                this.mPaint.setAlpha((int) (255 * alpha));
                Bitmap stamp = f.isLeft ? this.mFootLeft : this.mFootRight;
                // Scales the stamp to 80 px wide, rotates it about its top-left corner by the
                // heading, then moves that corner to the print position.
                float scale = 80.0F / stamp.getWidth();
                this.mMatrix.setScale(scale, scale);
                this.mMatrix.postRotate(f.angle);
                this.mMatrix.postTranslate(f.x, f.y);
                canvas.drawBitmap(stamp, this.mMatrix, this.mPaint);
            }
        }
    }

    @Override
    public final void onSurfaceChanged(final int width, final int height) {
        this.mWidth = width;
        this.mHeight = height;
        for (FootItem item : this.mFootItems) {
            // Restarts each trail's clock and lays the trail out again against the new size.
            item.startTime = System.currentTimeMillis();
            resetStartLocation(item);
        }
    }

    public FootPrint(final Context context) {
        this.mContext = context;
        this.mRandom = new Random();
        this.mPaint = new Paint();
        this.mMatrix = new Matrix();
        this.mFootItems = new ArrayList<>();
        // Two trails: 15 prints over 10 s and 10 prints over 6 s.
        FootItem item = new FootItem(this, 15, 10000);
        this.mFootItems.add(item);
        item = new FootItem(this, 10, 6000);
        this.mFootItems.add(item);
    }
}
