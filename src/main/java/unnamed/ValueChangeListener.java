/*
 * Receives a float value together with a string naming its type.
 */
package unnamed;

public interface ValueChangeListener {
    void onValueChanged(String type, float value);
}
