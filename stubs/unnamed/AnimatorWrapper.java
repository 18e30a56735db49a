// Stand-in for a piece of the floating-action-menu library com.material.widget (third-party, not served): an animation's wrapper around its implementation.
package unnamed;

/** Wraps the animator implementation (an AnimatorImpl). */
public final class AnimatorWrapper {
    public final Object impl;

    public AnimatorWrapper(Object impl) {
        this.impl = impl;
    }
}
