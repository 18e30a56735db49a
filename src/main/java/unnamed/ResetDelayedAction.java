/*
 * A no-argument action that resets the owner's measurable node with the stored timestamp and
 * returns Unit.
 */
package unnamed;

public final class ResetDelayedAction extends LambdaBase implements NoArgFunction {
    public final DelayedActionOwner owner;
    public final long timestamp;

    public ResetDelayedAction(DelayedActionOwner owner, long timestamp) {
        super(0);
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        MeasurableNode measurable = this.owner.getNode().getMeasurable();
        // Throws NullPointerException here if the node has no measurable, so reset is never
        // reached with null.
        measurable.getClass();
        measurable.reset(this.timestamp);
        UnitValue unit = UnitValue.INSTANCE;
        return unit;
    }
}
