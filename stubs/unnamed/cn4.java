// Stand-in for an internal piece of Jetpack Compose / AndroidX (obfuscated); holds what its callers read.
package unnamed;

public final class cn4 {
    private Object value;

    public cn4(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
