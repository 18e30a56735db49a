package unnamed;

/**
 * Takes the edits of an icon option's place and size from the edit sheet. The scale setter has
 * two names among the implementers (decorations: setDecScale, icon backs: setMaskScale); each
 * implements one, and the other hands on to it.
 */
public interface OptionsCallback {
    void setOffsetX(float offsetX);

    void setOffsetY(float offsetY);

    default void setDecScale(float scale) {
        setMaskScale(scale);
    }

    default void setMaskScale(float scale) {
        setDecScale(scale);
    }
}
