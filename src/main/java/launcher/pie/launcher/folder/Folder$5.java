/*
 * Animator listener whose mode decides the target type, the meaning of extra and the work at start
 * and end. Modes 0 and 2 mark a Folder or Folder2 as animating and record the AnimatorSet held in
 * extra, then clear it at the end. Mode 1 hides the folder icon and announces the content at
 * start. At the end it sets mState to 2, runs extra and focuses the first cell. Mode 3 runs an
 * optional runnable and clears a preview item's animation.
 */
package launcher.pie.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import launcher.pie.launcher.Utilities;

final class Folder$5 extends AnimatorListenerAdapter {
    /**
     * Always uses mode 3, so only the default branches run. At end, run is called if non-null and
     * params.anim is cleared.
     */
    public Folder$5(Runnable run, PreviewItemDrawingParams params) {
        super();
        this.mode = 3;
        this.extra = run;
        this.target = params;
    }

    @Override public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                // Clears the animator recorded at start. mState is left as it was.
                Folder.setCurrentAnimator((Folder) target, null);
                break;
            case 1:
                Folder folder = (Folder) target;
                folder.mState = 2;
                ((Folder$4) extra).run();
                // Focus goes to the child at cell (0, 0) of the current page, if that cell holds
                // one.
                View childAt = folder.mContent.getCurrentCellLayout().getChildAt(0, 0);
                if (childAt != null) {
                    childAt.requestFocus();
                }
                break;
            case 2:
                Folder2.setCurrentAnimator((Folder2) target, null);
                break;
            default:
                // The runnable is optional. anim is cleared whether or not it runs.
                Runnable run = ((Runnable)extra);
                if (run != null) {
                    run.run();
                }
                ((PreviewItemDrawingParams)target).anim = null;
        }
    }

    @Override public void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                Folder folder = (Folder) target;
                folder.mState = 1;
                Folder.setCurrentAnimator(folder, (AnimatorSet) extra);
                break;
            case 1:
                Folder folder2 = (Folder) target;
                folder2.mFolderIcon.drawLeaveBehindIfExists();

                // In any of these four styles the icon is hidden. Otherwise it is hidden, with its
                // background, only when round corners are on; else it stays visible.
                if (Folder.IS_IOS_STYLE || Folder.IS_MIUI_STYLE || Folder.IS_SAMSUNG_STYLE || Folder.IS_ONE_UI3_STYLE) {
                    folder2.mFolderIcon.setVisibility(View.INVISIBLE);
                } else if (FolderIcon.mRoundCorner) {
                    folder2.mFolderIcon.setVisibility(View.INVISIBLE);
                    folder2.mFolderIcon.setBackgroundVisible(false);
                }
                Utilities.sendCustomAccessibilityEvent(folder2, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED,
                        folder2.mContent.getAccessibilityDescription());
                break;
            case 2:
                Folder2 folder2_1 = (Folder2) target;
                folder2_1.mState = 1;
                Folder2.setCurrentAnimator(folder2_1, (AnimatorSet) extra);
                break;
            default:
                // Modes 3 and above do nothing at start.
                super.onAnimationStart(animation);
        }
    }
    
    /**
     * Lets the caller choose the mode. The target and extra must then match the types that mode
     * casts to.
     */
    public Folder$5(LinearLayout linearLayout, Object extra, int mode) {
        super();
        this.mode = mode;
        this.target = linearLayout;
        this.extra = extra;
    }
    
    public final int mode;
    final Object target;
    /**
     * An AnimatorSet in modes 0 and 2, a Folder$4 in mode 1, and a Runnable or null in mode 3.
     */
    final Object extra;
}
