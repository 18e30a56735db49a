/*
 * Pairs a KeyHolder with a ValueHolder held in two final fields.
 */
package unnamed;

public final class TypedPair {

    public final ValueHolder second;
    public final KeyHolder first;

    public TypedPair(KeyHolder first, ValueHolder second) {
        this.first = first;
        this.second = second;
    }
}
