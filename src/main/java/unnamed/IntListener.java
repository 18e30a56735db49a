/*
 * Callback that receives a single int value per event.
 */
package unnamed;

public interface IntListener {
    void onEvent(int value);
}
