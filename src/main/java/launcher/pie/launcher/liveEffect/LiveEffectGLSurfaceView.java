/*
 * Hosts an OpenGL ES 2 surface whose LiveEffectRender draws the active effects. It forwards
 * clicks, touches, page changes, screen state and wallpaper changes to that renderer.
 * setLiveEffectItems reduces the chosen items to the drawable ones and decides whether anything
 * needs drawing. Visibility then drives pausing and resuming, so rendering runs only while the
 * view is visible and has something to draw. After destroy the renderer reference is null, and
 * every forwarding method does nothing.
 */
package launcher.pie.launcher.liveEffect;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import launcher.pie.launcher.Insettable;
import launcher.pie.launcher.color.hao;
import launcher.pie.launcher.liveEffect.particle.ParticleItem;
import launcher.pie.launcher.liveEffect.particle.PictureParticleItem;
import launcher.pie.launcher.liveEffect.wave.WaveItem;

/**
 * View to draw the live effect.
 */
public class LiveEffectGLSurfaceView extends GLSurfaceView implements Insettable {

    /**
     * Reused buffer for the view's screen position. It is refilled before each click or touch is
     * passed on, so the renderer can relate screen coordinates to the view.
     */
    private final int[] mLocationOnScreen = new int[2];
    private LiveEffectRender mLiveEffectRender;
    /**
     * Tracks whether the GL thread has been resumed, so repeated resume calls do not resume it
     * twice.
     */
    private boolean mStart;
    /**
     * True only while the last setLiveEffectItems call left at least one drawable item.
     */
    private boolean mNeedDraw;

    public LiveEffectGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setEGLContextClientVersion(2);
        // Asks for 8 bits per RGBA channel, a 16-bit depth buffer and no stencil. With the
        // translucent format, whatever lies beneath shows through transparent pixels.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(false);
        // Media overlay order places this surface above ordinary surface views but still behind
        // the window's own views.
        setZOrderMediaOverlay(true);
        // Asks to keep the EGL context across pauses so GL resources need not be rebuilt on each
        // resume, where the device allows it.
        setPreserveEGLContextOnPause(true);
        mLiveEffectRender = new LiveEffectRender(context);
        setRenderer(mLiveEffectRender);
    }

    public final void destroy() {
        if (mLiveEffectRender != null) {
            mLiveEffectRender.destroy();
            mLiveEffectRender = null;
        }
    }

    public LiveEffectRender getRender() {
        return mLiveEffectRender;
    }

    public final void handleClick(float screenX, float screenY) {
        if (mLiveEffectRender != null) {
            int[] locationOnScreen = mLocationOnScreen;
            // locationOnScreen and mLocationOnScreen are the same array, so the renderer sees the
            // freshly filled values.
            getLocationOnScreen(mLocationOnScreen);
            mLiveEffectRender.handleClick(screenX, screenY, locationOnScreen);
        }
    }

    public final void handleTouchEvent(MotionEvent motionEvent) {
        if (mLiveEffectRender != null) {
            int[] locationOnScreen = mLocationOnScreen;
            getLocationOnScreen(mLocationOnScreen);
            mLiveEffectRender.handleTouchEvent(motionEvent, locationOnScreen);
        }
    }

    public final void onPageChange(int currentScreenIndex, int screenCount, int timeOut) {
        if (mLiveEffectRender != null) {
            mLiveEffectRender.onPageChange(currentScreenIndex, screenCount, timeOut);
        }
    }

    @Override
    public final void onPause() {
        if (mLiveEffectRender != null) {
            mLiveEffectRender.onPause();
        }
        // The renderer is paused before the GL thread, and mStart is cleared so a later onResume
        // can start the thread again.
        super.onPause();
        mStart = false;
    }

    @Override
    public final void onResume() {
        // Resumes only when there is something to draw and the thread is not already running.
        // Otherwise the call is ignored, including lifecycle calls from the host.
        if (mNeedDraw && !mStart) {
            if (mLiveEffectRender != null) {
                mLiveEffectRender.onResume();
            }
            super.onResume();
            mStart = true;
        }
    }

    @Override
    public final void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        if (mLiveEffectRender != null) {
            mLiveEffectRender.onScreenStateChanged(screenState);
        }
    }

    public final void onWallpaperChange() {
        if (mLiveEffectRender != null) {
            mLiveEffectRender.onWallpaperChange();
        }
    }

    @Override
    public void setInsets(Rect insets) {

    }

    public void setLiveEffectItem(LiveEffectItem liveEffectItem) {
        // A null item becomes a null list, which clears all effects.
        ArrayList<LiveEffectItem> liveEffectItems = null;
        if (liveEffectItem != null) {
            liveEffectItems = new ArrayList<>();
            liveEffectItems.add(liveEffectItem);
        }
        setLiveEffectItems(liveEffectItems);
    }

    public void setLiveEffectItems(ArrayList<LiveEffectItem> liveEffectItems) {
        ArrayList<LiveEffectItem> allui = new ArrayList<>();
        if (liveEffectItems != null) {
            for (LiveEffectItem liveEffectItem : liveEffectItems) {
                // Category items are replaced by the specific variant saved in preferences. For
                // example, a WeatherItem becomes the weather item named by
                // pref_weather_live_effect_name, or the one named rain when that preference is
                // unset.
                if (liveEffectItem instanceof WeatherItem) {
                    ArrayList<LiveEffectItem> weatherEffectItems = LiveEffectItemHelper.getWeatherItems();
                    liveEffectItem = LiveEffectItemHelper.getItemByName(PreferenceManager.getDefaultSharedPreferences(getContext())
                            .getString("pref_weather_live_effect_name", "rain"), weatherEffectItems);
                } else if (liveEffectItem instanceof FlowerItem) {
                    ArrayList<LiveEffectItem> flowerItems = LiveEffectItemHelper.getFlowerItems();
                    liveEffectItem = LiveEffectItemHelper.getItemByName(hao.getPrefFlowerLiveEffectName(getContext()), flowerItems);
                } else if (liveEffectItem instanceof LeavesItem) {
                    ArrayList<LiveEffectItem> leavesItems = LiveEffectItemHelper.getLeavesItems();
                    liveEffectItem = LiveEffectItemHelper.getItemByName(PreferenceManager.getDefaultSharedPreferences(getContext())
                            .getString("pref_leaves_live_effect_name", "leaves0"), leavesItems);
                } else if (liveEffectItem instanceof AnimalsItem) {
                    ArrayList<LiveEffectItem> animalsItems = LiveEffectItemHelper.getsAnimalsItems();
                    liveEffectItem = LiveEffectItemHelper.getItemByName(PreferenceManager.getDefaultSharedPreferences(getContext())
                            .getString("pref_animals_live_effect_name", "firefly"), animalsItems);
                }
                // Only particle, wave and picture-particle items reach the renderer; any other
                // kind is dropped here.
                if (liveEffectItem instanceof ParticleItem || liveEffectItem instanceof WaveItem || liveEffectItem instanceof PictureParticleItem) {
                    allui.add(liveEffectItem);
                }
            }
        }

        // The renderer receives the list even when it is empty, which replaces whatever it was
        // drawing.
        if (mLiveEffectRender != null) {
            mLiveEffectRender.setLiveEffectItems(allui);
        }
        // The flag is set before visibility changes, because the overridden setVisibility calls
        // onResume, which checks mNeedDraw.
        if (allui.size() > 0) {
            mNeedDraw = true;
            this.setVisibility(View.VISIBLE);
        } else {
            mNeedDraw = false;
            this.setVisibility(View.GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE neither pauses nor resumes; only VISIBLE and GONE drive the GL thread.
        if (visibility == View.VISIBLE) {
            this.onResume();
        } else if (visibility == View.GONE) {
            this.onPause();
        }
    }
}
