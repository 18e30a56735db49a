// Stand-in for pl.droidsonroids.gif.GifDrawable (android-gif-drawable, an AAR not served as a jar here): an
// animated GIF drawable; its frames are decoded by Glide's gifdecoder (a served jar).
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the whole GIF with Glide's StandardGifDecoder and draws a copy of the current frame,
 * advancing through a self-scheduled runnable, whereas android-gif-drawable's GifDrawable decodes
 * natively through GIFLIB.
 */
public class GifDrawable extends Drawable implements Animatable {
    private final StandardGifDecoder mDecoder = new StandardGifDecoder(new GifDecoder.BitmapProvider() {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    });
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private Bitmap mFrame;
    private boolean mRunning;
    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            showNextFrame();
            if (mRunning && mDecoder.getFrameCount() > 1) {
                scheduleSelf(this, SystemClock.uptimeMillis() + Math.max(10, mDecoder.getNextDelay()));
            }
        }
    };

    public GifDrawable(Resources res, int id) throws IOException {
        try (InputStream in = res.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            if (mDecoder.read(out.toByteArray()) != GifDecoder.STATUS_OK || mDecoder.getFrameCount() == 0) {
                throw new IOException("Not a GIF: resource " + id);
            }
        }
        showNextFrame();
    }

    private void showNextFrame() {
        mDecoder.advance();
        Bitmap next = mDecoder.getNextFrame();
        if (next != null) {
            mFrame = next.copy(Bitmap.Config.ARGB_8888, false);
        }
        invalidateSelf();
    }

    public int getNumberOfFrames() {
        return mDecoder.getFrameCount();
    }

    /**
     * An index outside 0 to frame count minus one gives -1 from Glide's decoder here, where
     * android-gif-drawable's GifDrawable throws IndexOutOfBoundsException.
     */
    public int getFrameDuration(int index) {
        return mDecoder.getDelay(index);
    }

    public int getDuration() {
        int total = 0;
        for (int i = 0; i < mDecoder.getFrameCount(); i++) {
            total += mDecoder.getDelay(i);
        }
        return total;
    }

    /** Decodes the frames up to the given one (a frame builds on the ones before) and returns a copy of it. */
    public Bitmap seekToFrameAndGet(int index) {
        mDecoder.resetFrameIndex();
        for (int i = 0; i <= index; i++) {
            showNextFrame();
        }
        return mFrame.copy(Bitmap.Config.ARGB_8888, false);
    }

    public void recycle() {
        stop();
        mDecoder.clear();
        if (mFrame != null) {
            mFrame.recycle();
            mFrame = null;
        }
    }

    @Override
    public void start() {
        if (!mRunning) {
            mRunning = true;
            scheduleSelf(mNextFrame, SystemClock.uptimeMillis() + Math.max(10, mDecoder.getNextDelay()));
        }
    }

    @Override
    public void stop() {
        mRunning = false;
        unscheduleSelf(mNextFrame);
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public int getIntrinsicWidth() {
        return mDecoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mDecoder.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mFrame != null && !mFrame.isRecycled()) {
            canvas.drawBitmap(mFrame, null, getBounds(), mPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
