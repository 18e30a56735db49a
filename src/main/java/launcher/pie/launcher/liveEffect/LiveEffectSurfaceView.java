/*
 * Draws one or more live effects on a translucent surface from its own render thread.
 * setLiveEffectItems turns items into draw helpers, sorts them and paces frames at the highest
 * frame rate any helper asks for. Surface callbacks start and end the thread, while onPause and
 * onResume park and wake it through a shared lock and a start flag. Each frame is drawn under the
 * holder's monitor, which setLiveEffectItems and surfaceDestroyed also take, so helpers are not
 * swapped and the surface is not torn down mid-frame. Touch, page and lifecycle events are
 * forwarded to every helper.
 */
package launcher.pie.launcher.liveEffect;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Collections;

import launcher.pie.launcher.Insettable;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.liveEffect.bezierclock.BezierClock;
import launcher.pie.launcher.liveEffect.bezierclock.BezierClockItem;
import launcher.pie.launcher.liveEffect.blooba.WaterDropItem;
import launcher.pie.launcher.liveEffect.footprint.FootPrintItem;
import launcher.pie.launcher.liveEffect.gif.GifItem;
import launcher.pie.launcher.liveEffect.newtoncradle.NewtonCradleItem;
import launcher.pie.launcher.liveEffect.rgbLight.BreathLight;
import launcher.pie.launcher.liveEffect.rgbLight.BreathLightItem;
import launcher.pie.launcher.liveEffect.rgbLight.RGBLight;
import launcher.pie.launcher.liveEffect.rgbLight.RGBLightItem;

public class LiveEffectSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable,
    Insettable {
    /**
     * True between surfaceCreated and surfaceDestroyed; the render loop keeps running only while
     * it holds.
     */
    private boolean mCreate;
    private Canvas mCanvas;
    private Thread mThread;
    /**
     * True lets the render thread draw; false parks it on mLock.
     */
    private boolean mStart;

    private Context mContext;
    private ArrayList<EffectDrawHelper> mEffectDrawHelpers;
    /**
     * True only when at least one helper exists; otherwise draw skips painting.
     */
    private boolean mNeedDraw;
    private final SurfaceHolder mHolder;
    private final Object mLock = new Object();
    private LiveEffectSurfaceView$OnRequestIconLocationListener mOnRequestIconLocationListener;
    private int mWidth;
    private int mHeight;
    /**
     * Milliseconds per frame. The starting 25 ms gives 40 frames a second until a helper's frame
     * rate replaces it.
     */
    private int mTimeInFrame = 25;
    /**
     * Zero until the first frame, so the first call never sleeps.
     */
    private long mLastFrameTime;
    /**
     * Screen position filled by handleClick and reused by handleTouchEvent.
     */
    private final int[] mLocationOnScreen = new int[2];

    public LiveEffectSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        mHolder = getHolder();
        mHolder.addCallback(this);
        // The translucent format, with the surface kept under the window, lets cleared pixels show
        // what lies behind.
        setZOrderOnTop(false);
        setZOrderMediaOverlay(true);
        mHolder.setFormat(PixelFormat.TRANSLUCENT);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    private void draw() {
        try {
            if (mNeedDraw) {
                synchronized (mHolder) {
                    mCanvas = mHolder.lockCanvas();
                    if (mCanvas != null) {
                        // Clearing to transparent first wipes the last frame; without it, effects
                        // would smear across frames.
                        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        try {
                            if (mEffectDrawHelpers != null && mNeedDraw) {
                                for (EffectDrawHelper helper : mEffectDrawHelpers) {
                                    // Helpers built after the surface existed missed its
                                    // callbacks. They are set up here with the last stored size
                                    // before their first draw.
                                    if (!helper.isInit()) {
                                        int width = this.mWidth;
                                        int height = this.mHeight;
                                        helper.onSurfaceCreated();
                                        helper.onSurfaceChanged(width, height);
                                    }

                                    // The listener must be a Launcher. It receives the gif's
                                    // bottom-centre points and a flag saying whether they should
                                    // move.
                                    if (helper.isGif()
                                        && helper.getGifDrawHelper().isGifOnIcon()
                                        && mOnRequestIconLocationListener != null) {
                                        LiveEffectSurfaceView$OnRequestIconLocationListener listener = mOnRequestIconLocationListener;

                                        ArrayList<PointF> bottomCenterPoint = helper.getGifDrawHelper().getBottomCenterPoint();
                                        boolean needChangeLocation = helper.getGifDrawHelper().isNeedChangeLocation();
                                        Launcher.class.cast(listener).onRequestIconLocation(bottomCenterPoint, needChangeLocation);
                                    }

                                    helper.draw(mCanvas);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        mHolder.unlockCanvasAndPost(mCanvas);
                    }
                }
            }


            // With a 25 ms budget and a frame that took 10 ms, the thread sleeps 15 ms. Frames
            // slower than the budget do not sleep.
            if (mLastFrameTime != 0L) {
                long elapsed = System.currentTimeMillis() - mLastFrameTime;
                if (elapsed < mTimeInFrame) {
                    try {
                        Thread.sleep(mTimeInFrame - elapsed);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }

                    System.currentTimeMillis();
                }
            }

            // Stamped after any sleep, so the next frame's elapsed time counts from here.
            mLastFrameTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Wakes a parked render thread so it can see that mCreate turned false and leave its loop.
     */
    private void resumeThread() {
        if (!mStart) {
            synchronized (mLock) {
                mStart = true;
                mLock.notifyAll();
                return;
            }
        }

    }

    /**
     * After this call the view holds no helpers, context or listener.
     */
    public final void destroy() {
        releaseResources();


        mContext = null;
        mOnRequestIconLocationListener = null;
    }

    /**
     * Returns the first non-null clock in sorted helper order. Returns null when there are no
     * helpers or none of them has a clock.
     */
    public BezierClock getBezierClock() {
        BezierClock bezierClock = null;
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                bezierClock = helper.getBezierClock();
                if (bezierClock != null) {
                    return bezierClock;
                }
            }
        }

        return bezierClock;
    }

    /**
     * Same search as getBezierClock, for the breath light.
     */
    public BreathLight getBreathLight() {
        BreathLight breathLight = null;
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                breathLight = helper.getBreathLight();
                if (breathLight != null) {
                    return breathLight;
                }
            }
        }

        return breathLight;
    }


    /**
     * Same search as getBezierClock, for the RGB light.
     */
    public RGBLight getRGBLight() {
        RGBLight rgbLight = null;
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                rgbLight = helper.getRgbLight();
                if (rgbLight != null) {
                    return rgbLight;
                }
            }
        }

        return rgbLight;
    }

    /**
     * Refreshes the view's screen position before passing the tap to each helper.
     */
    public final void handleClick(float x, float y) {
        if (mEffectDrawHelpers != null) {
            this.getLocationOnScreen(mLocationOnScreen);
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.handleClick(x, y, mLocationOnScreen);
            }
        }

    }

    /**
     * Uses the screen position stored by the last handleClick, which is all zeros before any
     * click.
     */
    public final void handleTouchEvent(MotionEvent event) {

        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.handleTouchEvent(event, mLocationOnScreen);
            }
        }
    }

    public final void onPageChange(int position, int positionOffset, int positionOffsetPixels) {

        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.onPageChange(position, positionOffset, positionOffsetPixels);
            }
        }

    }

    public final void onPause() {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.onPause();
            }
        }

        // Clearing mStart makes the render thread park on mLock after the frame in progress.
        synchronized (mLock) {
            mStart = false;
        }
    }

    public final void onResume() {

        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.onResume();
            }
        }

        // Wakes the thread only when there is something to draw; helpers are resumed either way.
        if (!mStart && mNeedDraw) {
            synchronized (mLock) {
                mStart = true;
                mLock.notifyAll();
            }


        }
    }

    @Override
    public final void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.onScreenStateChanged(screenState);
            }
        }

    }

    public final void onStart() {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.onStart();
            }

        }
    }

    public final void onStop() {

        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.onStop();
            }
        }

    }

    public final void releaseResources() {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.release();
            }
            mEffectDrawHelpers.clear();
            // Nulled so every loop over helpers, including the one in draw, treats the view as
            // empty until new items arrive.
            mEffectDrawHelpers = null;
        }
    }

    @Override
    public final void run() {
        while (mCreate) {
            // Draws one frame per pass while mStart holds. Otherwise it notifies and waits on
            // mLock until onResume or resumeThread wakes it.
            while (true) {
                if (mStart) {
                    draw();
                    break;
                }
                synchronized (mLock) {
                    try {
                        mLock.notify();
                        mLock.wait();
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }

                }
            }
        }
        synchronized (mLock) {
            mThread.getName();
            // Cleared so the next surfaceCreated starts a fresh thread; a surface created while
            // this thread was leaving gets its fresh thread here.
            mThread = null;
            if (mCreate) {
                mThread = new Thread(this);
                mThread.start();
            }
        }

    }

    @Override
    public void setInsets(Rect insets) {

    }

    /**
     * A null item yields a null list, which removes every effect and hides the view.
     */
    public void setLiveEffectItem(LiveEffectItem item) {
        ArrayList<LiveEffectItem> items = null;
        if (item != null) {
            items = new ArrayList<>();
            items.add(item);
        }
        this.setLiveEffectItems(items);

    }

    public void setLiveEffectItems(ArrayList<LiveEffectItem> items) {
        // Turning mNeedDraw off first makes a concurrent draw skip painting while the helpers are
        // replaced.
        mNeedDraw = false;
        if (mCreate) {
            synchronized (mHolder) {
                try {
                    // Wipes the current frame so the old effect does not linger while the new set
                    // is built.
                    mCanvas = mHolder.lockCanvas();
                    if (mCanvas != null) {
                        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        mHolder.unlockCanvasAndPost(mCanvas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Parks the render thread; onResume below restarts it if any helper is built.
            this.onPause();
        }

        // Taken on mHolder so the swap cannot happen while draw is iterating the old list.
        synchronized (mHolder) {
            this.releaseResources();
            mEffectDrawHelpers = new ArrayList<>();
        }
        ArrayList<LiveEffectItem> groupItems;
        if (items != null) {
            for (LiveEffectItem item : items) {
                EffectDrawHelper helper = null;
                LiveEffectItem resolvedItem = item;
                // Group items resolve to the concrete effect chosen in preferences
                if (item instanceof AnimalsItem) {
                    groupItems = LiveEffectItemHelper.getsAnimalsItems();
                    SharedPreferences animalsPrefs = PreferenceManager.getDefaultSharedPreferences
                        (mContext);
                    String animalsName = animalsPrefs.getString("pref_animals_live_effect_name", "firefly");
                    // The stored name picks one effect from the group. For example, with no
                    // preference saved, an animals item resolves to firefly.
                    resolvedItem = LiveEffectItemHelper.getItemByName(animalsName, groupItems);
                } else if (item instanceof NeonLightItem) {
                    groupItems = LiveEffectItemHelper.getNeonLightItems();
                    SharedPreferences neonPrefs = PreferenceManager.getDefaultSharedPreferences
                        (mContext);
                    String neonName = neonPrefs.getString("pref_neon_light_live_effect_name", "lamb1");
                    resolvedItem = LiveEffectItemHelper.getItemByName(neonName, groupItems);
                } else if (item instanceof FootItem) {
                    groupItems = LiveEffectItemHelper.getFootPrintItems();
                    SharedPreferences footPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                    String footName = footPrefs.getString("pref_footprint_live_effect_name", "footprint_default");
                    resolvedItem = LiveEffectItemHelper.getItemByName(footName, groupItems);
                }

                // Each concrete item class gets its own helper type code. Items of any other class
                // get no helper and are dropped.
                if (resolvedItem instanceof RGBLightItem) {
                    helper = new EffectDrawHelper(mContext, 2, resolvedItem);
                } else if (resolvedItem instanceof BreathLightItem) {
                    helper = new EffectDrawHelper(mContext, 3, resolvedItem);
                } else if (resolvedItem instanceof WaterDropItem) {
                    helper = new EffectDrawHelper(mContext, 4, resolvedItem);
                } else if (resolvedItem instanceof BezierClockItem) {
                    helper = new EffectDrawHelper(mContext, 5, resolvedItem);
                } else if (resolvedItem instanceof FootPrintItem) {
                    helper = new EffectDrawHelper(mContext, 6, resolvedItem);
                } else if (resolvedItem instanceof NewtonCradleItem) {
                    helper = new EffectDrawHelper(mContext, 7, resolvedItem);
                } else if (resolvedItem instanceof GifItem) {
                    helper = new EffectDrawHelper(mContext, 8, resolvedItem);
                }

                if (helper != null) {
                    mEffectDrawHelpers.add(helper);
                }
            }
        }

        // The helper's comparator sets the draw order and the order in which the getters search.
        Collections.sort(mEffectDrawHelpers, EffectDrawHelper.mEffectComparator);
        int maxFrame = 0;
        for (EffectDrawHelper helper : mEffectDrawHelpers) {

            int frame = helper.getFrame();
            if (frame > maxFrame) {
                maxFrame = frame;
            }
        }

        // The fastest helper sets the pace: a maximum of 60 frames gives 1000/60, truncated to 16
        // ms. With no positive rate, the previous interval stays.
        if (maxFrame > 0) {
            mTimeInFrame = (int) (1000.0F / (float) maxFrame);
        }

        if (mEffectDrawHelpers.size() > 0) {
            mNeedDraw = true;
        } else {
            mNeedDraw = false;
        }

        // The view is hidden when no helper was built.
        if (mNeedDraw) {
            this.setVisibility(VISIBLE);
            this.onResume();
        } else {
            this.setVisibility(GONE);
        }

    }

    public void setOnRequestIconLocationListener(LiveEffectSurfaceView$OnRequestIconLocationListener listener) {
        this.mOnRequestIconLocationListener = listener;
    }


    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.onSurfaceChanged(width, height);
            }
        }

        // Stored for helpers that are first set up later inside draw.
        this.mWidth = width;
        this.mHeight = height;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {

        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.onSurfaceCreated();
            }
        }

        // Held under mLock so this check cannot interleave with the exiting thread's reset of
        // mThread.
        synchronized (mLock) {
            mCreate = true;
            if (mThread == null) {
                mThread = new Thread(this);
                mThread.start();
            }
            mThread.getName();
        }

    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {

        mCreate = false;
        // Wakes a parked thread so it leaves its loop.
        this.resumeThread();

        // Entering and leaving the holder's monitor waits out any frame still being drawn, so the
        // surface is no longer in use when this callback returns.
        synchronized (mHolder) {
        }


    }

    /**
     * Two-argument form used for layout inflation, with no default style.
     */
    public LiveEffectSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
