package unnamed;

/** The icon picker's link to where the chosen icon mask is stored. */
public final class IconMaskController {
    public final IconMaskProvider provider;

    public IconMaskController(IconMaskProvider provider) {
        this.provider = provider;
    }
}
