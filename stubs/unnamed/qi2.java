// Stand-in for an internal piece of Jetpack Compose / AndroidX (obfuscated); holds what its callers read.
package unnamed;

public abstract class qi2 extends LambdaBase {

    public qi2(int arity) {
        super(arity);
    }
}
