package unnamed;

/** Told when a named slider's value changes. */
public interface SliderListener {
    void onValueChanged(String sliderId, float value);
}
