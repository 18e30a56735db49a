/*
 * Callbacks for the start, each step and the end of a scale.
 */
package unnamed;

public interface ScaleChangeListener {
    void onScaleStarted(float value);
    void onScaleChanged(float scale);
    void onScaleFinished(float value);
}
