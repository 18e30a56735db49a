package unnamed;

/**
 * Told when the slider for a named setting moves to a new value (a SliderListener whose step is
 * named applySetting).
 */
public interface SliderValueListener extends SliderListener {
    void applySetting(String key, float value);

    @Override
    default void onValueChanged(String key, float value) {
        applySetting(key, value);
    }
}
