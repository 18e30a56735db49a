/*
 * Drives a GLSurfaceView renderer that turns a list of LiveEffectItem objects into
 * EffectDrawHelper instances and draws them each frame over a fully transparent clear. Callers
 * pass items in with setLiveEffectItems, but the helper list is only rebuilt inside onDrawFrame,
 * on the GL thread. In that frame the previous helpers are disposed, and any helper not yet
 * initialized is set up with the stored surface size before its first draw. Lifecycle, touch,
 * click, wallpaper and screen events are passed on to the current helpers. Page changes that
 * arrive while no helpers exist are kept and replayed to helpers as they are initialized.
 */
package launcher.pie.launcher.liveEffect;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import launcher.pie.launcher.liveEffect.particle.ParticleItem;
import launcher.pie.launcher.liveEffect.particle.PictureParticleItem;
import launcher.pie.launcher.liveEffect.wave.WaveItem;

import unnamed.CollectionUtils2;

public final class LiveEffectRender implements GLSurfaceView.Renderer
{
    private Context mContext;
    /**
     * Source items for the next rebuild; when null, the rebuild leaves no helpers at all.
     */
    private ArrayList<LiveEffectItem> mLiveEffectItems;
    /**
     * Helpers drawn each frame in the order set by EffectDrawHelper.mEffectComparator; null before
     * the first rebuild and after destroy.
     */
    private ArrayList<EffectDrawHelper> mEffectDrawHelpers;
    /**
     * Helpers replaced by a rebuild, held only until the same frame disposes them.
     */
    private ArrayList<EffectDrawHelper> mOldEffectDrawHelpers;

    /**
     * Starts true so the first frame builds helpers; a pending rebuild waits while mContext is
     * null.
     */
    private boolean mNeedChangeItem = true;
    /**
     * Last size from onSurfaceChanged, used to size helpers that onDrawFrame initializes later.
     */
    private int mWidth;
    private int mHeight;

    /**
     * End time of the last frame in milliseconds; while it is zero the frame limit is skipped.
     */
    private long mLastFrameTime;

    // page change received before any helper existed, applied to the helpers initialized next
    private boolean onPageChangeUpdate = false;
    private int pageCount = 0;
    private int index = -1;
    private int homePageIndex = -1;

    public LiveEffectRender(Context context)
    {
        this.mContext = context;
    }

    /**
     * destroy render
     */
    public final void destroy()
    {
        // With the context null, onDrawFrame stops rebuilding helpers even if a change is still
        // pending.
        mContext = null;
        if (mLiveEffectItems != null)
        {
            mLiveEffectItems.clear();
            mLiveEffectItems = null;
        }
        if (mEffectDrawHelpers != null)
        {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers)
            {
                effectDrawHelper.release();
            }
            mEffectDrawHelpers.clear();
            mEffectDrawHelpers = null;
        }
    }

    /**
     * Every helper receives the same event and region; nothing happens while there are no helpers.
     */
    public final void handleTouchEvent(MotionEvent motionEvent, int[] region)
    {
        if (mEffectDrawHelpers != null)
        {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers)
            {
                effectDrawHelper.handleTouchEvent(motionEvent, region);
            }
        }
    }

    public final void handleClick(float x, float y, int[] region)
    {
        if (mEffectDrawHelpers != null)
        {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers)
            {
                effectDrawHelper.handleClick(x, y, region);
            }
        }
    }

    /**
     * The list is only stored here, so if several calls come between frames, the next frame builds
     * helpers from the last list only.
     */
    public final void setLiveEffectItems(ArrayList<LiveEffectItem> liveEffectItems)
    {
        this.mLiveEffectItems = liveEffectItems;
        this.mNeedChangeItem = true;
    }

    public final void onResume()
    {
        // Restarting the frame clock means the first frame after resume is limited against the
        // resume time, not against the last frame before the pause.
        mLastFrameTime = System.currentTimeMillis();
        if (mEffectDrawHelpers != null)
        {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers)
            {
                effectDrawHelper.onResume();
            }
        }
    }

    public final void onPause()
    {
        if (mEffectDrawHelpers != null)
        {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers)
            {
                effectDrawHelper.onPause();
            }
        }
    }

    public final void onWallpaperChange()
    {
        if (mEffectDrawHelpers != null)
        {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers)
            {
                effectDrawHelper.onWallpaperChange();
            }
        }
    }

    public final void onScreenStateChanged(int screenState)
    {
        if (mEffectDrawHelpers != null)
        {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers)
            {
                effectDrawHelper.onScreenStateChanged(screenState);
            }
        }
    }

    @Override
    public final void onDrawFrame(GL10 gl10)
    {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        // Only the colour buffer is cleared, to fully transparent.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Swapping lists here, and not in setLiveEffectItems, keeps helper creation and disposal
        // on the GL thread.
        if (this.mNeedChangeItem && this.mContext != null)
        {
            this.mOldEffectDrawHelpers = this.mEffectDrawHelpers;
            this.mEffectDrawHelpers = null;
            if (this.mLiveEffectItems != null)
            {
                this.mEffectDrawHelpers = new ArrayList<>();

                for (LiveEffectItem liveEffectItem : this.mLiveEffectItems)
                {
                    int helperType;
                    // ParticleItem and PictureParticleItem both get helper type 0, WaveItem gets
                    // type 1, and any other item is skipped without a helper.
                    if ((liveEffectItem instanceof ParticleItem))
                    {
                        helperType = 0;
                    }
                    else
                    {
                        if (!(liveEffectItem instanceof PictureParticleItem))
                        {
                            if ((liveEffectItem instanceof WaveItem))
                            {
                                this.mEffectDrawHelpers.add(new EffectDrawHelper(this.mContext, 1, liveEffectItem));
                            }
                            continue;
                        }
                        helperType = 0;
                    }
                    this.mEffectDrawHelpers.add(new EffectDrawHelper(this.mContext, helperType, liveEffectItem));
                }
                // The sort fixes the draw order, because the loop below draws helpers in list
                // order.
                Collections.sort(this.mEffectDrawHelpers, EffectDrawHelper.mEffectComparator);
            }

            this.mNeedChangeItem = false;
        }

        // Old helpers are disposed in the same frame that built their replacements.
        if (this.mOldEffectDrawHelpers != null)
        {
            for (EffectDrawHelper effectDrawHelper : this.mOldEffectDrawHelpers)
            {
                effectDrawHelper.disposed();
            }
            this.mOldEffectDrawHelpers.clear();
            this.mOldEffectDrawHelpers = null;
        }
        if (this.mEffectDrawHelpers != null)
        {
            for (EffectDrawHelper effectDrawHelper : this.mEffectDrawHelpers)
            {
                int width = this.mWidth;
                int height = this.mHeight;
                // A helper that is not yet initialized is set up here with the stored surface
                // size, so it never draws before it has dimensions.
                if (!effectDrawHelper.isInit())
                {
                    effectDrawHelper.onSurfaceCreated();
                    effectDrawHelper.onSurfaceChanged(width, height);
                    // A stored page change is delivered to every helper initialized in this frame,
                    // and is cleared once the frame has delivered it.
                    if (this.onPageChangeUpdate)
                    {
                        effectDrawHelper.onPageChange(this.pageCount, this.index, this.homePageIndex);
                    }
                }

                effectDrawHelper.draw();
            }
            // The pending page change is cleared only after at least one helper has received it;
            // with an empty or null list it waits for later helpers.
            if (!this.mEffectDrawHelpers.isEmpty())
            {
                this.onPageChangeUpdate = false;
            }
        }

        // limit to roughly 60 frames per second
        if (this.mLastFrameTime != 0)
        {
            long elapsedMillis = System.currentTimeMillis() - this.mLastFrameTime;

            // Frames closer than 16 ms apart are padded by sleeping. For example, 10 ms after the
            // last frame the thread sleeps 6 ms, while 20 ms after it there is no sleep.
            if (elapsedMillis < 16)
            {
                try
                {
                    Thread.sleep(16L - elapsedMillis);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                System.currentTimeMillis();
            }
        }

        // The stamp is taken after any sleep, so the next frame measures from the end of this one.
        this.mLastFrameTime = System.currentTimeMillis();
    }

    /**
     * The size is stored first so that helpers created in later frames receive it as well.
     */
    @Override
    public final void onSurfaceChanged(GL10 gl10, int width, int height)
    {
        this.mWidth = width;
        this.mHeight = height;

        if (this.mEffectDrawHelpers != null)
        {
            for (EffectDrawHelper effectDrawHelper : this.mEffectDrawHelpers)
            {
                effectDrawHelper.onSurfaceChanged(width, height);
            }
        }
    }

    /**
     * Only helpers that already exist are set up here; helpers built later are set up in
     * onDrawFrame once isInit reports false.
     */
    @Override
    public final void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig)
    {
        if (this.mEffectDrawHelpers != null)
        {
            for (EffectDrawHelper effectDrawHelper : this.mEffectDrawHelpers)
            {
                effectDrawHelper.onSurfaceCreated();
            }
        }
    }

    public final void onPageChange(int pageCount, int index, int homePageIndex)
    {
        if (!CollectionUtils2.isEmpty(mEffectDrawHelpers))
        {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers)
            {
                effectDrawHelper.onPageChange(pageCount, index, homePageIndex);
            }
        }
        else
        {
            // Each call overwrites the stored values, so only the last page change before helpers
            // exist is replayed.
            this.pageCount = pageCount;
            this.index = index;
            this.homePageIndex = homePageIndex;
            this.onPageChangeUpdate = true;
        }
    }
}
