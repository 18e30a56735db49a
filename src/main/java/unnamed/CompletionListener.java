/*
 * A callback with a single method, onSuccess, for work that completed.
 */
package unnamed;

public interface CompletionListener {
    void onSuccess();
}
