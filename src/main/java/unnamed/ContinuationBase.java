/*
 * Continuation base that keeps a fixed arity. With no completion it renders itself through
 * LambdaRenderer; otherwise it uses the inherited toString.
 */
package unnamed;

public abstract class ContinuationBase extends BaseContinuation implements HasArity {
    public final int arity;

    public ContinuationBase(int arity, Continuation2 continuation) {
        super(continuation);
        this.arity = arity;
    }

    public final int getArity() {
        return this.arity;
    }

    public final String toString() {
        if (getCompletion() == null) {
            ClassNames.instance.getClass();
            return LambdaRenderer.render(this);
        }
        return super.toString();
    }
}
