package unnamed;

/** Hears of each colour a colour picker is moved to. */
public interface ColorPickerListener {
    void onColorChanged(int color);
}
