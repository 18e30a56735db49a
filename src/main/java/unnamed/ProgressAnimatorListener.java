/*
 * Copies each animation frame value into one slot of a progress button's value array and requests
 * a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.welrovan.theme.store.livewallpaper.videowallpaper.DownloadProgressButton;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  
  public final DownloadProgressButton button;
  public final int index;

  public ProgressAnimatorListener(DownloadProgressButton button, int index) {
    this.button = button;
    this.index = index;
  }

  @Override // android.animation.ValueAnimator.AnimatorUpdateListener
  public final void onAnimationUpdate(ValueAnimator animator) {
    // The cast expects the animator to produce Float values, and index must be a valid slot of
    // animatedValues.
    button.animatedValues[index] = (Float) animator.getAnimatedValue();
    // postInvalidate works from any thread and queues a redraw, which reads the value just stored.
    button.postInvalidate();
  }
}
