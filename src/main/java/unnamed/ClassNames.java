package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

/** Kotlin's reflection factory, which names classes and renders lambdas. */
public final class ClassNames {
    public static final ReflectionFactory instance = new ReflectionFactory();

    private ClassNames() {
    }
}
