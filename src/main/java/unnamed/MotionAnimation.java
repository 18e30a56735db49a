/*
 * Drives one time-based transition on a MotionLayout by stepping a progress fraction between 0 and
 * 1 on each animate() call and passing the interpolated value to controller.f. The constructor
 * registers the object in layoutHost.animations and runs the first frame at once. Each frame
 * measures real elapsed time, so progress moves at a fixed rate whatever the frame rate. On
 * completion the object is added to layoutHost.finished, and the layout is invalidated while
 * progress is unfinished or controller.f returns true.
 */
package unnamed;

import android.graphics.Rect;
import android.view.animation.Interpolator;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.ArrayList;

public final class MotionAnimation {
    /**
     * Fraction of the transition completed, clamped to the range 0 to 1 after every step.
     */
    public float progress;
    public final ObjectHolder pool = new ObjectHolder(20);
    public boolean reverse = false;
    public final Rect bounds = new Rect();
    public boolean oneShot;
    public final UsageItemBinding layoutHost;
    public final z43 controller;
    public final int duration;
    /**
     * System.nanoTime() at the previous step; the difference from the current time gives the
     * elapsed time of each frame.
     */
    public long lastNanos;
    public final Interpolator interpolator;
    public final int startTag;
    public final int endTag;
    /**
     * Progress gained per millisecond; Float.MAX_VALUE for a zero length, so the next step jumps
     * straight to the clamped end.
     */
    public float invDuration;

    public MotionAnimation(UsageItemBinding layoutHost, z43 controller, int i, int duration, int i2, Interpolator interpolator,
                           int startTag, int endTag) {
        this.oneShot = false;
        this.layoutHost = layoutHost;
        this.controller = controller;
        this.duration = duration;
        this.lastNanos = System.nanoTime();
        if (((ArrayList) layoutHost.animations) == null) {
            layoutHost.animations = new ArrayList<>();
        }
        ((ArrayList) layoutHost.animations).add(this);
        this.interpolator = interpolator;
        this.startTag = startTag;
        this.endTag = endTag;
        // Mode 3 marks a one-shot run, whose forward completion is never queued in finished.
        if (i2 == 3) {
            this.oneShot = true;
        }
        // The rate comes from argument i, not from duration. For example, i = 250 gives 0.004 per
        // millisecond, so a 16 ms frame advances progress by 0.064.
        this.invDuration = (i == 0) ? Float.MAX_VALUE : (1.0f / i);
        // Runs the first frame immediately; the elapsed time is near zero because lastNanos was
        // set a moment earlier.
        animate();
    }

    public final void animate() {
        boolean reverse = this.reverse;
        int endTag = this.endTag;
        int startTag = this.startTag;
        Interpolator interpolator = this.interpolator;
        z43 controller = this.controller;
        UsageItemBinding layoutHost = this.layoutHost;
        if (reverse) {
            long nanoTime = System.nanoTime();
            long elapsed = nanoTime - this.lastNanos;
            this.lastNanos = nanoTime;
            // elapsed * 1e-6 converts nanoseconds to milliseconds before they are scaled by
            // invDuration.
            float f = (this.progress - ((float) (elapsed * 1.0E-6) * this.invDuration));
            this.progress = f;
            if (f < 0.0f) {
                this.progress = 0.0f;
            }
            float f2 = this.progress;
            float interpolation2 = interpolator != null ? interpolator.getInterpolation(f2) : f2;
            // The boolean result keeps invalidation going even after progress has reached 0.
            boolean fF = controller.f(interpolation2, nanoTime, this.pool, controller.b);
            if (this.progress <= 0.0f) {
                // On reaching the end, the current time is stored under startTag and endTag is
                // cleared; a value of -1 disables either tag. Reverse completion is always queued
                // as finished.
                if (startTag != -1) {
                    controller.b.setTag(startTag, Long.valueOf(System.nanoTime()));
                }
                if (endTag != -1) {
                    controller.b.setTag(endTag, null);
                }
                ((ArrayList) layoutHost.finished).add(this);
            }
            // Invalidates while progress is above 0 or controller.f asked for another frame; both
            // branches return the same way.
            if (this.progress > 0.0f || fF) {
                ((MotionLayout) layoutHost.layout).invalidate();
                return;
            }
            return;
        }
        long nanoTime2 = System.nanoTime();
        long elapsed2 = nanoTime2 - this.lastNanos;
        this.lastNanos = nanoTime2;
        float f3 = this.progress + ((float) (elapsed2 * 1.0E-6) * this.invDuration);
        this.progress = f3;
        if (f3 >= 1.0f) {
            this.progress = 1.0f;
        }
        float f4 = this.progress;
        if (interpolator != null) {
            f4 = interpolator.getInterpolation(f4);
        }
        boolean fF2 = controller.f(f4, nanoTime2, this.pool, controller.b);
        // Same tag handling as the reverse path, but only runs that are not one-shot are queued as
        // finished, so a one-shot run stays parked at 1.
        if (this.progress >= 1.0f) {
            if (startTag != -1) {
                controller.b.setTag(startTag, Long.valueOf(System.nanoTime()));
            }
            if (endTag != -1) {
                controller.b.setTag(endTag, null);
            }
            if (!this.oneShot) {
                ((ArrayList) layoutHost.finished).add(this);
            }
        }
        if (this.progress < 1.0f || fF2) {
            ((MotionLayout) layoutHost.layout).invalidate();
        }
    }

    /**
     * Switches to counting progress down from its current value. The rate is recomputed from
     * duration, unless duration is -1, in which case the rate derived from constructor argument i
     * is kept.
     */
    public final void startReverse() {
        this.reverse = true;
        int i = this.duration;
        if (i != -1) {
            this.invDuration = i == 0 ? Float.MAX_VALUE : 1.0f / i;
        }
        ((MotionLayout) this.layoutHost.layout).invalidate();
        // Resetting the timestamp stops time that passed before the reversal from being subtracted
        // on the next step.
        this.lastNanos = System.nanoTime();
    }
}
