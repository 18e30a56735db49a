/*
 * Plays a short frame animation at one or more spots on a canvas. setLiveEffectItem loads the
 * frames, either from an animated GIF resource or from a list of drawables, and records each
 * frame's cumulative start time. Each draw call measures the time since the loop began, looks up
 * the frame for that moment, and draws it once per point, with the point marking the bottom
 * centre. It also raises a flag for one draw, read through isNeedChangeLocation, once more than 10
 * seconds have passed and the loop is back on its first frame.
 */
package launcher.pie.launcher.liveEffect.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.IOException;
import java.util.ArrayList;

import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.liveEffect.LiveEffectItem;

import pl.droidsonroids.gif.GifDrawable;

public final class GifDrawHelper extends LauncherHelper {

    private Context mContext;

    private ArrayList<Bitmap> mBitmaps;
    private int mDuration;
    private GifItem mGifItem;
    private int[] mFrameDuration;
    private int mHeight;
    private int mWidth;
    /**
     * Holds one entry per copy to draw. A point with non-zero x and y is that copy's bottom
     * centre; otherwise a default spot is used. getBottomCenterPoint returns this list itself, so
     * changes made through it move the copies.
     */
    private ArrayList<PointF> mPoints;
    private final RectF mDstRect;
    private final Rect mSrcRect;
    private int mCurrentDuration;
    /**
     * A value of 0 in this field or in mStartTime means that timer has not started; draw stamps
     * the current time on its next use.
     */
    private long mChangeLocationStartTime;
    private long mStartTime;
    private boolean mNeedChangeLocation;
    private boolean isGifOnIcon;
    private float mOffsetY;

    public final ArrayList<PointF> getBottomCenterPoint() {
        return this.mPoints;
    }

    @Override
    public final void onSurfaceCreated() {
        // nothing
    }

    @Override
    public final void release() {
        mContext = null;
        mGifItem = null;
        mBitmaps.clear();
        mBitmaps = null;
        mPoints.clear();
        mPoints = null;
    }

    public final void setLiveEffectItem(final LiveEffectItem item) {
        this.mGifItem = (GifItem) item;
        if (this.mGifItem.isGifResources()) {
            int gifResourceId = this.mGifItem.getGifResourceId();
            this.mBitmaps.clear();
            try {
                GifDrawable gif = new GifDrawable(this.mContext.getResources(), gifResourceId);
                int frameNum = gif.getNumberOfFrames();
                this.mDuration = gif.getDuration();
                // Has one extra slot: entry i is the start of frame i, and the last entry is the
                // total. Frame times of 100, 200 and 100 give 0, 100, 300, 400.
                this.mFrameDuration = new int[frameNum + 1];
                for (int i = 0; i < frameNum; i++) {
                    if (i == 0) {
                        this.mFrameDuration[i] = 0;
                    }
                    this.mFrameDuration[i + 1] = this.mFrameDuration[i] + gif.getFrameDuration(i);
                    this.mBitmaps.add(gif.seekToFrameAndGet(i));
                }
                gif.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ExceptionInInitializerError ignored) {
            }
        } else {
            int[] resourceIDs = this.mGifItem.getResourceIDs();
            int[] frameTimes = this.mGifItem.getFrameTimes();
            this.mBitmaps.clear();
            this.mFrameDuration = new int[resourceIDs.length + 1];
            for (int i = 0; i < resourceIDs.length; i++) {
                if (i == 0) {
                    this.mFrameDuration[i] = 0;
                }
                this.mFrameDuration[i + 1] = this.mFrameDuration[i] + frameTimes[i];

                Bitmap bitmap = BitmapFactory.decodeResource(this.mContext.getResources(), resourceIDs[i]);
                // Copies each decoded frame into a mutable ARGB_8888 bitmap.
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                this.mBitmaps.add(bitmap);
            }
            // Here the loop length is the sum of the frame times, whereas the GIF branch takes the
            // decoder's own duration.
            this.mDuration = this.mFrameDuration[resourceIDs.length];
        }
        int size = this.mGifItem.getCount();
        this.mPoints.clear();
        // Every copy starts at (0,0), which draw treats as unset.
        for (int i = 0; i < size; i++) {
            this.mPoints.add(new PointF());
        }
        this.isGifOnIcon = true;
        this.mOffsetY = this.mGifItem.getOffsetY();
    }

    // mFrameDuration holds the cumulative start time of each frame
    private int getBitmapIndex() {
        // Returns the first frame whose end is at or after the current time, so a time exactly on
        // a boundary stays with the earlier frame. With 0, 100, 300, 400, a time of 150 or 300
        // gives 1 and 301 gives 2. Fewer than two frames, or a time past the last end, gives 0.
        if (this.mFrameDuration != null && this.mFrameDuration.length > 2) {
            for (int i = 0; i < this.mFrameDuration.length - 1; i++) {
                if (this.mCurrentDuration == this.mFrameDuration[0]) {
                    return i;
                }
                if (this.mCurrentDuration == this.mFrameDuration[i + 1]) {
                    return i;
                }
                if (this.mCurrentDuration > this.mFrameDuration[0]
                        && this.mCurrentDuration < this.mFrameDuration[i + 1]) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public final void draw(final Canvas canvas) {
        // With no duration the clock never advances, so frame 0 is shown.
        if (this.mDuration > 0) {
            if (this.mStartTime == 0) {
                this.mStartTime = System.currentTimeMillis();
            }
            this.mCurrentDuration = (int) (System.currentTimeMillis() - this.mStartTime);
            // Past the loop length the clock restarts from 0.
            if (this.mCurrentDuration > this.mDuration) {
                this.mCurrentDuration = 0;
                this.mStartTime = 0;
            }
            if (this.mChangeLocationStartTime == 0) {
                this.mChangeLocationStartTime = System.currentTimeMillis();
            }
            // Set only when over 10000 ms have passed and the first frame is showing. The timer
            // then resets, so the flag stays true for a single draw call.
            this.mNeedChangeLocation = ((int) (System.currentTimeMillis() - this.mChangeLocationStartTime) > 10000) && getBitmapIndex() == 0;
            if (this.mNeedChangeLocation) {
                this.mChangeLocationStartTime = 0;
            }
        }
        Bitmap bitmap;
        if (mFrameDuration != null && mBitmaps.size() > 0) {
            int index = getBitmapIndex();
            if (index < this.mBitmaps.size()) {
                bitmap = this.mBitmaps.get(index);
            } else {
                bitmap = null;
            }
            if (bitmap != null) {
                int bw = bitmap.getWidth();
                int bh = bitmap.getHeight();

                this.mSrcRect.set(0, 0, bw, bh);

                // Half of the 130 px drawn width.
                int drawWidth = 65;
                // height for a total draw width of 130, keeping the aspect ratio
                float dh = 130.0F / bitmap.getWidth() * bitmap.getHeight();
                float cw, ch;
                for (final PointF point : this.mPoints) {
                    // The fallback spot is width/(count+1) across, using integer division, and
                    // half the height down.
                    cw = this.mWidth / (this.mPoints.size() + 1);
                    ch = (float) this.mHeight / 2;
                    if (point.x != 0 && point.y != 0) {
                        cw = point.x;
                        ch = point.y;
                    }
                    // The point is the bottom centre, moved down by mOffsetY. Example: a 200x100
                    // frame gives dh 65, so point (300,800) with offset 6 yields the rect 235,
                    // 741, 365, 806.
                    this.mDstRect.set(cw - drawWidth, ch - dh + this.mOffsetY, cw + drawWidth, ch + this.mOffsetY);
                    // Skips copies lying wholly off the left or right edge.
                    if (this.mDstRect.right > 0 && this.mDstRect.left < this.mWidth) {
                        canvas.drawBitmap(bitmap, this.mSrcRect, this.mDstRect, null);
                    }
                }
            }
        }
    }

    public final boolean isGifOnIcon() {
        return this.isGifOnIcon;
    }

    public final boolean isNeedChangeLocation() {
        return this.mNeedChangeLocation;
    }

    @Override
    public final void onSurfaceChanged(final int width, final int height) {
        this.mWidth = width;
        this.mHeight = height;
    }

    public GifDrawHelper(final Context context) {
        this.mContext = context;
        this.mBitmaps = new ArrayList<>();
        this.mDstRect = new RectF();
        this.mSrcRect = new Rect();
        this.mPoints = new ArrayList<>();
    }
}
