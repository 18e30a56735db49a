// Stand-in for an internal piece of Jetpack Compose / AndroidX (obfuscated); holds what its callers read.
package unnamed;

public final class t55 {
    /** Kotlin's Unit. */
    public static final Object a = kotlin.Unit.INSTANCE;

    private t55() {
    }
}
