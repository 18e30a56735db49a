/*
 * Makes every subclass supply its own hashCode instead of Object's.
 */
package unnamed;

public abstract class HashOnlyBase {
    @Override
    public abstract int hashCode();
}
