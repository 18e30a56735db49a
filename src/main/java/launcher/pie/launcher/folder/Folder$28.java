/*
 * Animator listener that overrides nothing, so every callback keeps AnimatorListenerAdapter's
 * empty default.
 */
package launcher.pie.launcher.folder;

import android.animation.AnimatorListenerAdapter;

final class Folder$28 extends AnimatorListenerAdapter {
    public Folder$28() { }
}
