/*
 * Converts a ValueHolder entry into a value of type K.
 */
package unnamed;

public interface Transformer<V, K> {
    K transform(ValueHolder entry);
}
