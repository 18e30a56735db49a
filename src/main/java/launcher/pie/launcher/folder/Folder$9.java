/*
 * End-of-animation listener for a folder whose flag is used differently by each mode. Mode 0
 * slides the folder name back to no offset, plays the entry animation if there is one and, when
 * the flag is set, saves an option on the folder info. Any other mode hides the side preview
 * backgrounds, passes the flag to the preview background and grows the main folder background in.
 */
package launcher.pie.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.AnimationUtils;

import launcher.pie.launcher.Launcher;

final class Folder$9 extends AnimatorListenerAdapter {
    public Folder$9(Folder folder, boolean isSet, int mode) {
        super();
        this.mode = mode;
        this.folder = folder;
        this.updateAnimationFlag = isSet;
    }

    @Override public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                Launcher launcher = folder.mLauncher;
                // Slides the name back to zero offset over 633 ms with the platform's
                // fast_out_slow_in curve.
                folder.mFolderName.animate()
                      .setDuration(633L)
                      .translationX(0f)
                      .setInterpolator(AnimationUtils.loadInterpolator(launcher,
                            android.R.interpolator.fast_out_slow_in));
                
                // The entry animation is optional, and nothing plays when none is set.
                if (Folder.getEntryAnimator(folder) != null) {
                    Folder.getEntryAnimator(folder).playEntryAnimation();
                }

                // Only when the flag is set is option 4 turned on and written through the
                // launcher's model writer.
                if (updateAnimationFlag) {
                    folder.mInfo.setOption(4,
                            true, launcher.getModelWriter());
                }
                break;
            default:
                Folder.getLeftPreviewBackground(folder).setVisibility(View.GONE);
                Folder.getRightPreviewBackground(folder).setVisibility(View.GONE);
                // In this mode the flag controls the preview background's visibility animation
                // instead of saving an option.
                Folder.getPreviewBackground(folder).animVisible(updateAnimationFlag);
                
                // A hidden background is reset to zero alpha and scale first, so it grows in from
                // nothing. One already visible animates from its current values.
                if (Folder.getFolderBackground(folder).getVisibility() != View.VISIBLE) {
                    Folder.getFolderBackground(folder).setAlpha(0f);
                    Folder.getFolderBackground(folder).setScaleX(0f);
                    Folder.getFolderBackground(folder).setScaleY(0f);
                    Folder.getFolderBackground(folder).setVisibility(View.VISIBLE);
                }
                
                // setListener(null) clears any listener left on the view's reused property
                // animator before this 150 ms grow-in.
                Folder.getFolderBackground(folder).animate()
                          .alpha(1f)
                          .scaleX(1f)
                          .scaleY(1f)
                          .setListener(null)
                          .setDuration(150L)
                          .start();
        }
    }
    
    public final int mode;
    final Folder folder;
    final boolean updateAnimationFlag;
}
