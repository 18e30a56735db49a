// Stand-in for AndroidX core's WindowInsetsCompat builders and display cutout (AndroidX, not served as a jar): WindowInsetsBuilderApi30.
package unnamed;

/**
 * Window-insets builder for API 30 and up; builds through the platform WindowInsets.Builder.
 */
public class WindowInsetsBuilderApi30 extends WindowInsetsBuilderImpl {
    public WindowInsetsBuilderApi30() {
        super();
    }

    public WindowInsetsBuilderApi30(WindowInsetsBox insets) {
        super(insets);
    }
}
