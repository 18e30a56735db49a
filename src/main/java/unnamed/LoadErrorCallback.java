/*
 * Receives the Throwable that made a load fail.
 */
package unnamed;

public interface LoadErrorCallback {
    void onError(Throwable error);
}
