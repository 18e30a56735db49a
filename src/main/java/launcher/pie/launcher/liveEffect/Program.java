package launcher.pie.launcher.liveEffect;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * Base class for a live effect renderer. Subclasses must implement only onSurfaceCreated,
 * onSurfaceChanged and release. Every other hook, including both draw variants, does nothing by
 * default, so subclasses override only what their host calls.
 */
public abstract class Program {

    /**
     * Called when the surface is created.
     */
    public abstract void onSurfaceCreated();

    /**
     * Called when the surface size changes.
     *
     * @param width  The width of the canvas.
     * @param height The height of the canvas.
     */
    public abstract void onSurfaceChanged(int width, int height);

    /**
     * Called when it's time to draw.
     */
    public void draw() {

    }

    /**
     * Called when it's time to draw.
     *
     * @param canvas canvas to draw on
     */
    public void draw(Canvas canvas) {
    }

    /**
     * Sets the live effect item this program renders.
     *
     * @param liveEffectItem the live effect item
     */
    public void setLiveEffectItem(LiveEffectItem liveEffectItem) {
    }

    /**
     * Called when it's time to release the resources.
     */
    public abstract void release();

    /**
     * Called when the desktop page scrolls.
     *
     * @param position             position
     * @param positionOffset       positionOffset
     * @param positionOffsetPixels positionOffsetPixels
     */
    public void onPageChange(int position, int positionOffset, int positionOffsetPixels) {
    }

    /**
     * Does nothing by default. Paired with onResume.
     */
    public void onPause() {

    }

    public void onResume() {

    }

    /**
     * Does nothing by default. This is separate from release(), which every subclass must
     * implement.
     */
    public void disposed() {
    }

    /**
     * Called when the wallpaper may have changed.
     */
    public void onWallpaperChange() {
    }

    /**
     * @param event event
     * @param size  size
     */
    public void handleTouchEvent(MotionEvent event, int[] size) {
    }

    /**
     * Called when a click happens.
     *
     * @param x    x position
     * @param y    y position
     * @param size size
     */
    public void handleClick(float x, float y, int[] size) {
    }

    /**
     * Called when the screen state changes.
     *
     * @param screenState screenState
     */
    public void onScreenStateChanged(int screenState) {
    }

    /**
     * Does nothing by default. Paired with onStop.
     */
    public void onStart() {
    }

    public void onStop() {
    }
}
