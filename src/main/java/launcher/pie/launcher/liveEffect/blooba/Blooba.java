package launcher.pie.launcher.liveEffect.blooba;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.liveEffect.LiveEffectItem;

/**
 * Water drops: the item's picture, count times, each drop drifting at its own speed and bouncing
 * off the screen edges. A touch pushes the drops near it away from the finger.
 */
public final class Blooba extends LauncherHelper {
    /** One drop: its centre and its speed in px per frame. */
    static final class Drop {
        float x;
        float y;
        float speedX;
        float speedY;
        float radius;
    }

    private static final float MAX_SPEED = 6.0f;
    private Context mContext;
    private final Random mRandom = new Random();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    final ArrayList<Drop> mDrops = new ArrayList<>();
    private Bitmap mBitmap;
    private int mCount;
    private int mWidth;
    private int mHeight;

    public Blooba(Context context) {
        mContext = context;
    }

    public void setLiveEffectItem(LiveEffectItem item) {
        WaterDropItem dropItem = (WaterDropItem) item;
        mBitmap = BitmapFactory.decodeResource(mContext.getResources(), dropItem.getResourceID());
        mCount = dropItem.getCount();
    }

    @Override
    public void onSurfaceCreated() {
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        mWidth = width;
        mHeight = height;
        mDrops.clear();
        // drops are a twelfth of the shorter side across, placed at random and moving at random
        float radius = Math.min(width, height) / 24.0f;
        for (int i = 0; i < mCount; i++) {
            Drop drop = new Drop();
            drop.radius = radius * (0.6f + mRandom.nextFloat() * 0.8f);
            drop.x = drop.radius + mRandom.nextFloat() * Math.max(0, width - 2 * drop.radius);
            drop.y = drop.radius + mRandom.nextFloat() * Math.max(0, height - 2 * drop.radius);
            drop.speedX = (mRandom.nextFloat() * 2 - 1) * MAX_SPEED;
            drop.speedY = (mRandom.nextFloat() * 2 - 1) * MAX_SPEED;
            mDrops.add(drop);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for (Drop drop : mDrops) {
            drop.x += drop.speedX;
            drop.y += drop.speedY;
            // bounce off the edges
            if (drop.x < drop.radius || drop.x > mWidth - drop.radius) {
                drop.speedX = -drop.speedX;
                drop.x = Math.max(drop.radius, Math.min(mWidth - drop.radius, drop.x));
            }
            if (drop.y < drop.radius || drop.y > mHeight - drop.radius) {
                drop.speedY = -drop.speedY;
                drop.y = Math.max(drop.radius, Math.min(mHeight - drop.radius, drop.y));
            }
            if (mBitmap != null) {
                canvas.save();
                canvas.translate(drop.x - drop.radius, drop.y - drop.radius);
                canvas.scale(2 * drop.radius / mBitmap.getWidth(), 2 * drop.radius / mBitmap.getHeight());
                canvas.drawBitmap(mBitmap, 0, 0, mPaint);
                canvas.restore();
            }
        }
    }

    /**
     * location is this view's place on the screen; the event is in screen coordinates. Drops
     * within four radii of the finger are sent away from it at full speed.
     */
    @Override
    public void handleTouchEvent(MotionEvent event, int[] location) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return;
        }
        float x = event.getRawX() - location[0];
        float y = event.getRawY() - location[1];
        for (Drop drop : mDrops) {
            float dx = drop.x - x;
            float dy = drop.y - y;
            float distance = (float) Math.hypot(dx, dy);
            if (distance < drop.radius * 4 && distance > 0) {
                drop.speedX = dx / distance * MAX_SPEED;
                drop.speedY = dy / distance * MAX_SPEED;
            }
        }
    }

    @Override
    public void release() {
        mDrops.clear();
        mBitmap = null;
        mContext = null;
    }
}
