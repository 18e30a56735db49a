/*
 * Unchecked Error carrying a message and, optionally, the underlying cause.
 */
package unnamed;

public final class ResourceError extends Error {
    public ResourceError(String message) {
        super(message);
    }

    public ResourceError(String message, Throwable cause) {
        super(message, cause);
    }
}
