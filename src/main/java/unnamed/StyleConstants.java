package unnamed;

/**
 * Style level constant.
 */
public final class StyleConstants {
    public static final int VALUE = 0;

    private StyleConstants() {
    }
}
