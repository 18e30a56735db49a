/*
 * Eases a progress value by raising it to the stored exponent, after clamping negatives to zero;
 * exponent 2 turns 0.5 into 0.25.
 */
package unnamed;

public final class PowerEasing implements DoubleOperator {
    public final double exponent;

    public PowerEasing(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double apply(double percent) {
        return Math.pow(percent < 0.0d ? 0.0d : percent, this.exponent);
    }
}
