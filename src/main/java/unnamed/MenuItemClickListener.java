/*
 * Declares an empty interface, which places no requirement on its implementers.
 */
package unnamed;

public interface MenuItemClickListener {
}
