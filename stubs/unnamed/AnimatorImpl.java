// Stand-in for a piece of the floating-action-menu library com.material.widget (third-party, not served): the platform animator behind an animation.
package unnamed;

/** Holds the platform animator (a ValueAnimator) that runs an animation. */
public final class AnimatorImpl {
    public final Object animator;

    public AnimatorImpl(Object animator) {
        this.animator = animator;
    }
}
