/*
 * Drives a TransformSetImageView from gestures. A fast horizontal fling animates its PROGRESS
 * property, a scroll pans its matrix horizontally within limits, and a double tap is consumed with
 * no effect. Both fling directions first cancel any running animator and store the new one on the
 * view, so the next fling can cancel it. Each new animator also gets a DispatchAnimatorListener of
 * kind 13.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import com.welrovan.theme.store.TransformSetImageView;

public final class ImageFlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TransformSetImageView imageView;
    /**
     * Minimum horizontal speed, 2000, that |vx| must exceed; flingThreshold, 40, is the minimum
     * horizontal distance between the two events.
     */
    public final int flingVelocity;
    public final int flingThreshold = 40;

    public ImageFlingGestureListener(TransformSetImageView imageView) {
        this.imageView = imageView;
        this.flingVelocity = 2000;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        // Returning true marks the double tap as handled, with nothing else done.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent event, MotionEvent event2, float vx, float vy) {
        // A leftward fling needs the first event more than 40 px right of the second and |vx|
        // above 2000.
        boolean isFlingLeftAndFastEnough = event.getX() - event2.getX() > (float)flingThreshold && Math.abs(vx) > (float)flingVelocity;
        TransformSetImageView imageView2;

        if (isFlingLeftAndFastEnough) {

            // power grows with speed and is capped at 1: |vx| 3000 gives 3000 / 2000 / 2 = 0.75,
            // and any |vx| of 4000 or more gives 1.
            float power = Math.min(1f, (Math.abs(vx) / flingVelocity) / 2f);
            imageView2 = this.imageView;

            // The end value comes from DrawImage.lerp with 1, the current progress and power; the
            // animation lasts 400 ms and decelerates.
            ObjectAnimator animator = ObjectAnimator.ofFloat(
                    imageView2,
                    TransformSetImageView.PROGRESS,
                    new float[]{imageView2.progress, DrawImage.lerp(1f, imageView2.progress, power, imageView2.progress)}
            );
            animator.setDuration(400L);
            animator.setInterpolator(new DecelerateInterpolator());
            Animator current = imageView2.animator;
            if (current != null) {
                current.cancel();
            }
            imageView2.animator = animator;
            animator.addListener(new DispatchAnimatorListener(13, imageView2));
            imageView2.animator.start();
            // Returning here means the rightward check below is never reached for the same fling;
            // both paths return the superclass result.
            return super.onFling(event, event2, vx, vy);
        }

        if (event2.getX() - event.getX() > (float)flingThreshold && Math.abs(vx) > (float)flingVelocity) {

            float power = Math.min(1f, (Math.abs(vx) / (float)flingVelocity) / 2f);
            imageView2 = this.imageView;

            // A rightward fling moves progress toward 0 by the fraction power: progress 0.8 with
            // power 0.75 ends at 0.8 - 0.6 = 0.2.
            ObjectAnimator animator = ObjectAnimator.ofFloat(
                    imageView2,
                    TransformSetImageView.PROGRESS,
                    new float[]{imageView2.progress, imageView2.progress - (float) (imageView2.progress * power)}
            );
            animator.setDuration(400L);
            animator.setInterpolator(new DecelerateInterpolator());
            Animator current = imageView2.animator;
            if (current != null) {
                current.cancel();
            }
            imageView2.animator = animator;
            animator.addListener(new DispatchAnimatorListener(13, imageView2));
            imageView2.animator.start();
        }

        return super.onFling(event, event2, vx, vy);
    }


    @Override
    public final boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        float[] arrayOfValues = new float[9];
        this.imageView.matrix.getValues(arrayOfValues);
        Log.e("TransformSetImageView", "onScroll: tanslateX = " + arrayOfValues[2]);
        Log.e("TransformSetImageView", "onScroll: tanslateY = " + arrayOfValues[5]);
        // Matrix values 2 and 5 are the x and y translation. The pan is applied only if the new x
        // translation stays between minTranslateX and 0. E.g. x of -50 with distanceX 30 becomes
        // -80 and is applied only when minTranslateX is at most -80. Vertical scroll is ignored,
        // yet the matrix is always reapplied and the view redrawn.
        if (arrayOfValues[2] + -distanceX <= 0.0F && arrayOfValues[2] + -distanceX >= this.imageView.minTranslateX)
            this.imageView.matrix.postTranslate(-distanceX, 0.0F);
        this.imageView.setImageMatrix(this.imageView.matrix);
        this.imageView.invalidate();
        return true;
    }
}
