// Stand-in for AndroidX core's WindowInsetsCompat builders and display cutout (AndroidX, not served as a jar): WindowInsetsBuilderBase.
package unnamed;

/**
 * Window-insets builder for platforms before API 29, which have no WindowInsets.Builder: it
 * hands back the box it holds.
 */
public class WindowInsetsBuilderBase extends InsetsBuilderBase {
    public WindowInsetsBuilderBase() {
        super();
    }

    public WindowInsetsBuilderBase(WindowInsetsBox insets) {
        super(insets);
    }
}
