/*
 * Adapts an ActionFunction to java.util.function.DoubleUnaryOperator: each operand is boxed and
 * passed to the function, whose result must be a Number, and that result's double value is
 * returned. andThen and compose reuse the desugar library's default implementations.
 */
package unnamed;

import j$.util.function.DoubleUnaryOperator$_CC;

import java.util.function.DoubleUnaryOperator;

public final class FunctionDoubleOperator implements java.util.function.DoubleUnaryOperator {
    public final ActionFunction function;

    public FunctionDoubleOperator(ActionFunction function) {
        super();
        this.function = function;
    }

    public DoubleUnaryOperator andThen(DoubleUnaryOperator operator) {
        return DoubleUnaryOperator$_CC.$default$andThen(this, operator);
    }

    @Override
    public final double applyAsDouble(double operand) {
        return ((Number)function.invoke(operand)).doubleValue();
    }

    public DoubleUnaryOperator compose(DoubleUnaryOperator operator) {
        return DoubleUnaryOperator$_CC.$default$compose(this, operator);
    }
}
