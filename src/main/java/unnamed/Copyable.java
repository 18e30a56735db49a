/*
 * Marker interface with no members; implementing it brings in Cloneable.
 */
package unnamed;

public interface Copyable extends Cloneable {
}
