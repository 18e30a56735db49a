/*
 * Animator listener whose mode selects the target type and the work done at start and at end. Mode
 * 0 announces the close to accessibility and finishes the close when it ends. Mode 1 swaps the
 * folder background for the two side preview backgrounds. Mode 2 keeps a hardware layer during the
 * animation, then restores the icon and removes the drag view. Any other mode forwards the end to
 * the PreviewBackground it holds.
 */
package launcher.pie.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;

final class Folder$11 extends AnimatorListenerAdapter {
    public Folder$11(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                Folder.onCloseComplete((Folder) target);
                break;
            case 1:
                Folder folder = (Folder) target;
                Folder.getFolderBackground(folder).setVisibility(View.GONE);
                // The main background and the preview background are hidden before the side
                // backgrounds start growing in.
                Folder.getPreviewBackground(folder).animVisible(false);
                
                // A side background is reset to zero only when it is not already visible, so one
                // that is already shown animates from its current alpha and scale instead of
                // jumping.
                if (Folder.getLeftPreviewBackground(folder).getVisibility() != View.VISIBLE) {
                    Folder.getLeftPreviewBackground(folder).setAlpha(0f);
                    Folder.getLeftPreviewBackground(folder).setScaleY(0f);
                    Folder.getLeftPreviewBackground(folder).setScaleX(0f);
                    Folder.getLeftPreviewBackground(folder).setVisibility(View.VISIBLE);
                }
                // The 150 ms start delay lets the hide steps above settle before the side
                // background pops in over another 150 ms.
                Folder.getLeftPreviewBackground(folder).animate().alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(150L).setDuration(150L).start();
                
                if (Folder.getRightPreviewBackground(folder).getVisibility() != View.VISIBLE) {
                    Folder.getRightPreviewBackground(folder).setAlpha(0f);
                    Folder.getRightPreviewBackground(folder).setScaleY(0f);
                    Folder.getRightPreviewBackground(folder).setScaleX(0f);
                    Folder.getRightPreviewBackground(folder).setVisibility(View.VISIBLE);
                }
                Folder.getRightPreviewBackground(folder).animate().alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(150L).setDuration(150L).start();
                break;
            case 2:
                Folder folder1 = (Folder) target;
                // Drops the hardware layer set in onAnimationStart for mode 2, once the animation
                // no longer needs it.
                folder1.setLayerType(View.LAYER_TYPE_NONE, null);
                folder1.mFolderIcon.setVisibility(View.VISIBLE);
                Folder.getDragView(folder1).removeFromParent();
                break;
            default:
                // The target must be a PreviewBackground here, or the cast throws
                // ClassCastException.
                PreviewBackground.onAnimationEnded((PreviewBackground) target);
        }
    }

    @Override public void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                Folder folder = (Folder) target;
                // Announces the folder_closed string as a window state change when the close
                // begins.
                Utilities.sendCustomAccessibilityEvent(folder,
                        AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED,
                        folder.getContext().getString(R.string.folder_closed));
                break;
            case 2:
                ((Folder) target).setLayerType(View.LAYER_TYPE_HARDWARE, null);
                break;
            default:
                // Modes 1 and 3 and above do nothing at start.
                super.onAnimationStart(animation);
        }
    }
    
    public final int mode;
    /**
     * Its runtime type must match the mode: Folder for modes 0 to 2, PreviewBackground otherwise.
     */
    final Object target;
}
