/*
 * Exposes a single getter that returns a RequestSpec.
 */
package unnamed;

public interface Requestable {
    RequestSpec getRequest();
}
