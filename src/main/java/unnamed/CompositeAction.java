/*
 * Calls draw on each wrapped action against the same target, in array order; an empty array draws
 * nothing.
 */
package unnamed;

public final class CompositeAction implements Action {
    public final Action[] actions;

    public CompositeAction(Action[] actions) {
        this.actions = actions;
    }

    @Override
    public final void draw(ActionTarget target) {
        for (Action action : this.actions) {
            action.draw(target);
        }
    }
}
