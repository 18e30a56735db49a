/*
 * Checked exception type that can be built with or without a message.
 */
package unnamed;

public final class ConfigException extends Exception {
    public ConfigException() {
    }

    public ConfigException(String message) {
        super(message);
    }
}
