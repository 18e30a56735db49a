package unnamed;

/** Told when a named slider's value changes; the studio's sliders take it as a SliderListener. */
public interface SliderChangeListener extends SliderListener {
    void onSliderChanged(String key, float value);

    @Override
    default void onValueChanged(String sliderId, float value) {
        onSliderChanged(sliderId, value);
    }
}
