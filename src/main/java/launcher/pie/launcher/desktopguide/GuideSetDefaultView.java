/*
 * Plays a replaying demo of a finger pressing, scrolling and tapping a switch over three image
 * layers. onFinishInflate builds six ValueAnimators that move or scale the finger and swap the
 * background and foreground images, then chains them in one AnimatorSet. Each start of the set
 * resets the layers, and each end waits one second and calls showAnim again. showAnim starts the
 * set only while animNumber is non-zero and counts it down, so from 5 the demo runs five times.
 * destroy cancels everything and nulls the animators, which ends the loop.
 */
package launcher.pie.launcher.desktopguide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;

public class GuideSetDefaultView extends FrameLayout {
    ImageView ivBackground;
    ImageView ivForeground;
    ImageView ivFinger;

    public AnimatorSet animatorSet;
    private ValueAnimator narrowValueAnimator;
    private ValueAnimator enlargeValueAnimator;
    private ValueAnimator scrollAnimator;
    private ValueAnimator fingerMoveAnim;
    private ValueAnimator fingerOpenSwitchAnim;
    private ValueAnimator fingerLeave;

    /**
     * Counts the runs showAnim may still start. Every call made while it is non-zero decrements
     * it, even when animatorSet is already null.
     */
    public int animNumber = 5;

    public GuideSetDefaultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call at most once and only after inflation, because every animator is dereferenced without a
     * null check. Listeners are removed before cancel so that cancelling the set does not reach
     * its onAnimationEnd and queue another showAnim.
     */
    public final void destroy() {
        animatorSet.removeAllListeners();
        animatorSet.cancel();

        narrowValueAnimator.removeAllUpdateListeners();
        narrowValueAnimator.cancel();

        enlargeValueAnimator.removeAllUpdateListeners();
        enlargeValueAnimator.cancel();

        scrollAnimator.removeAllUpdateListeners();
        scrollAnimator.cancel();

        fingerMoveAnim.removeAllUpdateListeners();
        fingerMoveAnim.cancel();

        fingerOpenSwitchAnim.removeAllUpdateListeners();
        fingerOpenSwitchAnim.cancel();

        fingerLeave.removeAllUpdateListeners();
        fingerLeave.cancel();

        // With these fields null, a showAnim already posted by a finished run starts nothing.
        animatorSet = null;
        narrowValueAnimator = null;
        enlargeValueAnimator = null;
        scrollAnimator = null;
        fingerMoveAnim = null;
        fingerOpenSwitchAnim = null;
        fingerLeave = null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ivBackground = (ImageView) findViewById(R.id.iv_background);
        ivForeground = (ImageView) findViewById(R.id.iv_foreground);
        ivFinger = (ImageView) findViewById(R.id.iv_finger);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Press step: the finger shrinks from full size to 0.8, and when the step ends the
        // foreground switches to guid_foregroud_guide2.
        narrowValueAnimator = ValueAnimator.ofFloat(1.0f, 0.8f);
        narrowValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentFraction = (float) animation.getAnimatedValue();
                ivFinger.setScaleX(currentFraction);
                ivFinger.setScaleY(currentFraction);
            }
        });

        narrowValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                ivForeground.setBackgroundResource(R.drawable.guid_foregroud_guide2);
            }
        });

        // Release step: the finger grows back to full size and the foreground returns to
        // guid_foregroud_guide1.
        enlargeValueAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
        enlargeValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentFraction = (float) animation.getAnimatedValue();
                ivFinger.setScaleX(currentFraction);
                ivFinger.setScaleY(currentFraction);
            }
        });

        enlargeValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                ivForeground.setBackgroundResource(R.drawable.guid_foregroud_guide1);
            }
        });


        float startY = 0;
        float endY = -Utilities.pxFromDp(80,  displayMetrics);
        float threshold = -Utilities.pxFromDp(30, displayMetrics);
        float fingerOffset = Utilities.pxFromDp(30,  displayMetrics);
        // The background slides up from 0 to -pxFromDp(80). The finger follows at value plus
        // pxFromDp(30) only while the value is above -pxFromDp(30). At the start it sits
        // pxFromDp(30) below its origin, and at -pxFromDp(10) it sits pxFromDp(20) below. Past the
        // threshold it keeps its last position near 0 while the background goes on moving.
        scrollAnimator = ValueAnimator.ofFloat(startY, endY);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentFraction = (float) animation.getAnimatedValue();
                ivBackground.setTranslationY(currentFraction);
                if (currentFraction > threshold) {
                    ivFinger.setTranslationY(currentFraction + fingerOffset);
                }
            }
        });

        // Moves the finger right from 0 to pxFromDp(20). Only X is set, so the vertical offset
        // left by the scroll step stays.
        fingerMoveAnim = ValueAnimator.ofFloat(0, Utilities.pxFromDp(20, displayMetrics));
        fingerMoveAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentFraction = (float) animation.getAnimatedValue();
                ivFinger.setTranslationX(currentFraction);
            }
        });


        // Tap on the switch: the finger shrinks to 0.8 and stays there, and the end of this step
        // swaps the background to guide02_2.
        fingerOpenSwitchAnim = ValueAnimator.ofFloat(1, 0.8f);
        fingerOpenSwitchAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentFraction = (float) animation.getAnimatedValue();
                ivFinger.setScaleX(currentFraction);
                ivFinger.setScaleY(currentFraction);
            }
        });

        fingerOpenSwitchAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                ivBackground.setBackgroundResource(R.drawable.guide02_2);
            }
        });


        // Each frame adds the current animated value to the finger's existing translation, so the
        // motion accumulates. Frames at values 10 and 30 move it 10 and then 30 more, 40 in total.
        // The final distance therefore depends on how many frames run.
        fingerLeave = ValueAnimator.ofFloat(0, 150);
        fingerLeave.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = ivFinger.getTranslationX();
                float y = ivFinger.getTranslationY();
                float currentFraction = (float) animation.getAnimatedValue();
                ivFinger.setTranslationX(x + currentFraction);
                ivFinger.setTranslationY(y + currentFraction);
            }
        });

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(narrowValueAnimator, enlargeValueAnimator, scrollAnimator, fingerMoveAnim, fingerOpenSwitchAnim,fingerLeave);
        // A duration set on an AnimatorSet applies to every child. Each of the six steps lasts
        // 1000 ms, so a run takes about 6 s before the 1 s pause.
        animatorSet.setDuration(1000);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Resetting the finger transform and both images at each start lets every replay
                // begin from the same frame, undoing the scale, offsets and image swaps of the
                // previous run.
                ivFinger.setTranslationX(0);
                ivFinger.setTranslationY(0);
                ivFinger.setScaleY(1);
                ivFinger.setScaleX(1);
                ivBackground.setBackgroundResource(R.drawable.guide02);
                ivForeground.setBackgroundResource(R.drawable.guide02_1);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showAnim();
                    }
                }, 1000);

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }


    public final void showAnim() {
        if (animNumber != 0) {
            if (animatorSet != null) {
                animatorSet.start();
            }
            animNumber--;
        }
    }
}
