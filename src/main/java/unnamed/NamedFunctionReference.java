/*
 * Base for function references that passes everything up to FunctionReferenceBase; the first
 * constructor takes no receiver and fills in NoReceiverMarker.NO_RECEIVER instead.
 */
package unnamed;

public abstract class NamedFunctionReference extends FunctionReferenceBase {
    public NamedFunctionReference(int arity, Class<?> clazz, String name, String signature, int flags) {
        super(arity, flags, clazz, NoReceiverMarker.NO_RECEIVER, name, signature);
    }

    public NamedFunctionReference(int arity, int flags, Class<?> clazz, Object receiver, String name, String signature) {
        super(arity, flags, clazz, receiver, name, signature);
    }
}
