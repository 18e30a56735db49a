/*
 * Forwards each action to a replaceable callback: onAction passes its PaintScope straight to
 * callback, and detaching does nothing.
 */
package unnamed;

public final class ActionInvoker extends HitNode implements ActionListener {
    public UnaryFunction callback;

    @Override // unnamed.ActionListener
    public final void onAction(PaintScope paintScope) {
        this.callback.invoke(paintScope);
    }

    @Override // unnamed.HitNode
    public final void onDetach() {
    }
}
