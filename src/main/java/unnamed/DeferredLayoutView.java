package unnamed;

/**
 * A view whose pending update is applied once, from a posted action; updatePosted tells whether
 * that action is queued.
 */
public abstract class DeferredLayoutView {
    public boolean updatePosted;

    public abstract void applyPendingUpdate();
}
