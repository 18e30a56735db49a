/*
 * Wraps one live-effect program, chosen by an integer type code, and forwards drawing, touch and
 * lifecycle calls to it. The constructor picks both the program and a priority. The shared
 * comparator orders helpers by that priority. Once disposed or release clears the program, every
 * forwarding method does nothing, and the typed getters return null.
 */
package launcher.pie.launcher.liveEffect;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.Comparator;

import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.liveEffect.bezierclock.BezierClock;
import launcher.pie.launcher.liveEffect.blooba.Blooba;
import launcher.pie.launcher.liveEffect.footprint.FootPrint;
import launcher.pie.launcher.liveEffect.gif.GifDrawHelper;
import launcher.pie.launcher.liveEffect.newtoncradle.NewtonCradle;
import launcher.pie.launcher.liveEffect.particle.ParticleProgram;
import launcher.pie.launcher.liveEffect.rgbLight.BreathLight;
import launcher.pie.launcher.liveEffect.rgbLight.RGBLight;
import launcher.pie.launcher.liveEffect.wave.Wave;

public final class EffectDrawHelper {
    /**
     * Sorts by descending priority, so for example a Wave helper (10) comes before Blooba or
     * FootPrint (2), then RGBLight, BreathLight or BezierClock (1), then the rest (0). Equal
     * priorities compare as 0.
     */
    public final static Comparator<EffectDrawHelper> mEffectComparator = new Comparator<EffectDrawHelper>() {
        @Override
        public int compare(EffectDrawHelper o1, EffectDrawHelper o2) {
            if (o1.getPriority() > o2.getPriority()) {
                return -1;
            } else if (o1.getPriority() < o2.getPriority()) {
                return 1;
            } else {
                return 0;
            }
        }
    };
    /**
     * Becomes true on the first onSurfaceChanged call and is never reset, even after release.
     */
    private boolean isInit = false;
    private LauncherHelper program;
    /**
     * Copied from the item at construction, so later changes to the item do not affect it.
     */
    private final int frame;
    private int priority = 0;

    public EffectDrawHelper(Context context, int type, LiveEffectItem item) {
        this.frame = item.getFrame();
        // Wave and BezierClock receive no item. Any code outside 0 to 8 leaves program null and
        // priority 0, which makes the helper inert.
        switch (type) {
            case 0:
                program = new ParticleProgram(context);
                ((ParticleProgram) program).setLiveEffectItem(item);
                priority = 0;
                break;
            case 1:
                program = new Wave(context);
                priority = 10;
                break;
            case 2:
                program = new RGBLight(context);
                ((RGBLight) program).setLiveEffectItem(item);
                priority = 1;
                break;
            case 3:
                program = new BreathLight(context);
                ((BreathLight) program).setLiveEffectItem(item);
                priority = 1;
                break;
            case 4:
                program = new Blooba(context);
                ((Blooba) program).setLiveEffectItem(item);
                priority = 2;
                break;
            case 5:
                program = new BezierClock(context);
                priority = 1;
                break;
            case 6:
                program = new FootPrint(context);
                ((FootPrint) program).setLiveEffectItem(item);
                priority = 2;
                break;
            case 7:
                program = new NewtonCradle(context);
                ((NewtonCradle) program).setLiveEffectItem(item);
                priority = 0;
                break;
            case 8:
                this.program = new GifDrawHelper(context);
                ((GifDrawHelper) program).setLiveEffectItem(item);
                priority = 0;
                break;
        }
    }

    /**
     * Clears the reference after forwarding, so a second call, or a later call to release, does
     * nothing.
     */
    public void disposed() {
        if (program != null) {
            program.disposed();
            program = null;
        }
    }

    public void draw() {
        if (program != null) {
            program.draw();
        }
    }

    public void draw(Canvas canvas) {
        if (program != null) {
            program.draw(canvas);
        }
    }

    /**
     * Returns null when the program is a different type or has been cleared.
     */
    public BezierClock getBezierClock() {
        if (program instanceof BezierClock) {
            return (BezierClock) program;
        }
        return null;
    }

    public BreathLight getBreathLight() {
        if (program instanceof BreathLight)
            return (BreathLight) program;
        return null;
    }

    public int getFrame() {
        return frame;
    }

    public GifDrawHelper getGifDrawHelper() {
        if (program instanceof GifDrawHelper) {
            return (GifDrawHelper) program;
        }
        return null;
    }

    public int getPriority() {
        return priority;
    }

    public RGBLight getRgbLight() {
        if (program instanceof RGBLight) return (RGBLight) program;
        return null;
    }

    public void handleClick(float x, float y, int[] centerArea) {
        if (program != null) {
            program.handleClick(x, y, centerArea);
        }
    }

    public void handleTouchEvent(MotionEvent event, int[] centerArea) {
        if (program != null) {
            program.handleTouchEvent(event, centerArea);
        }
    }

    public boolean isGif() {
        return program instanceof GifDrawHelper;
    }

    public boolean isInit() {
        return isInit;
    }

    /**
     * Only currentPage and pageCount are forwarded; orientationDelta is dropped.
     */
    public void onPageChange(int orientationDelta, int currentPage, int pageCount) {
        if (program != null) {
            program.onPageChange(currentPage, pageCount);
        }
    }

    public void onPause() {
        if (program != null) {
            program.onPause();
        }
    }

    public void onResume() {
        if (program != null) {
            program.onResume();
        }
    }

    public void onScreenStateChanged(int screenSate) {
        if (program != null) {
            program.onScreenStateChanged(screenSate);
        }
    }

    public void onStart() {
        if (program != null) {
            program.onStart();
        }
    }

    public void onStop() {
        if (program != null) {
            program.onStop();
        }
    }

    /**
     * isInit is set even when there is no program, so it means only that a surface size has been
     * received.
     */
    public void onSurfaceChanged(int width, int height) {
        if (program != null) {
            program.onSurfaceChanged(width, height);
        }
        isInit = true;
    }

    public void onSurfaceCreated() {
        if (program != null) {
            program.onSurfaceCreated();
        }
    }

    public void onWallpaperChange() {
        if (program != null) {
            program.onWallpaperChange();
        }
    }

    /**
     * Like disposed, but calls the program's release instead, and clears the reference afterwards.
     */
    public void release() {
        if (program != null) {
            program.release();
            program = null;
        }
    }
}
