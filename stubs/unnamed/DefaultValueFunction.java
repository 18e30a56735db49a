// Stand-in for a Jetpack Compose text internal (not served as a jar): the fallback lambdas of a style merge.
package unnamed;

import kotlin.jvm.functions.Function0;

/** Kind 3: the alpha (scale) of the style it was made with, used when the other style gives none. */
public final class DefaultValueFunction implements Function0 {
    public final int kind;
    public final Object source;

    public DefaultValueFunction(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            return ((Measurement) source).getScale();
        }
        throw new IllegalStateException("Unknown kind " + kind);
    }
}
