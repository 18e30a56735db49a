package unnamed;

import kotlin.jvm.internal.Lambda;

/** Base of the app's Kotlin lambdas: Kotlin's Lambda, which carries the function's arity. */
public abstract class LambdaBase extends Lambda {

    public LambdaBase(int arity) {
        super(arity);
    }
}
