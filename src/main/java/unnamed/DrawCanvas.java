package unnamed;

/** A canvas whose transform can be moved and scaled. */
public interface DrawCanvas {
    void translate(float dx, float dy);

    void scale(float sx, float sy);
}
