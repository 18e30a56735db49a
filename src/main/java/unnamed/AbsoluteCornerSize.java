package unnamed;

/**
 * A corner radius given in pixels (the dialog cards' rounded corners).
 */
public final class AbsoluteCornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }
}
