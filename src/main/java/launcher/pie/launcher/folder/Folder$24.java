/*
 * End-of-animation listener for the folder name. Mode 0 hides the name and fades its shadow in.
 * Any other mode makes the name visible and fades it to full opacity. Both fades take 150 ms.
 */
package launcher.pie.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class Folder$24 extends AnimatorListenerAdapter {
    public Folder$24(Folder folder, int mode) {
        super();
        this.mode = mode;
        this.folder = folder;
    }

    @Override public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                folder.mFolderName.setVisibility(View.GONE);
                
                // setListener(null) clears any listener left on the view's reused property
                // animator, so an earlier listener does not fire again at this fade's end.
                Folder.getFolderNameShadow(folder)
                    .animate()
                    .alpha(1f)
                    .setDuration(150L)
                    .setListener(null)
                    .start();
                break;
            default:
                // Visibility is set only when the name is not already visible. The fade then runs
                // either way.
                if (folder.mFolderName.getVisibility() != View.VISIBLE)
                    folder.mFolderName.setVisibility(View.VISIBLE);
                
                folder.mFolderName.animate()
                      .alpha(1f)
                      .setDuration(150L)
                      .setListener(null)
                      .start();
        }
    }
    
    public final int mode;
    final Folder folder;
}
