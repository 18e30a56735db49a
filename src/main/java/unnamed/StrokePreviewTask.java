package unnamed;

/** Copies the applied icon stroke name into its preview entry. */
public final class StrokePreviewTask {
    public final ShapeSettings settings;

    public StrokePreviewTask(ShapeSettings settings) {
        this.settings = settings;
    }
}
