/*
 * Marks the owner visible only when its progress is exactly 1.0, and invalidates the owner's
 * drawable only when that flag actually flips.
 */
package unnamed;

public final class ProgressVisibilityUpdater implements ContentModel {
    public final LayerAnimationContext owner;

    public ProgressVisibilityUpdater(LayerAnimationContext owner) {
        this.owner = owner;
    }

    @Override
    public final void updateVisibility() {
        LayerAnimationContext owner = this.owner;
        boolean isVisible = owner.progress.getValue() == 1.0f;
        if (isVisible != owner.visible) {
            owner.visible = isVisible;
            owner.drawable.invalidateSelf();
        }
    }
}
