package unnamed;

/** An info card's content: its title, marked when highlighted, and the subtitle under it. */
public class InfoCardContent implements Action2 {
    public final String title;
    public final String subtitle;
    public final boolean highlighted;

    public InfoCardContent(String title, String subtitle, boolean highlighted) {
        this.title = title;
        this.subtitle = subtitle;
        this.highlighted = highlighted;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ComposerHandle handle = (ComposerHandle) composer;
        LayoutPrimitives.emit(handle, "text", null, "text", title, "highlighted", highlighted);
        LayoutPrimitives.text(handle, subtitle);
        return UnitValue.INSTANCE;
    }
}
