package unnamed;

/** The shared typeface maker used by the font loaders. */
public final class TypefaceFactory {
    public static final ToastHelper instance = new ToastHelper();

    private TypefaceFactory() {
    }
}
