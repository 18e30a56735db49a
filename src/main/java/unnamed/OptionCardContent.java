/*
 * Emits an option card's body into the given composer: a checkbox that shows selected and enabled,
 * then the item's title and, when it is non-null, its subtitle.
 */
package unnamed;

/** An option card's content: a check box showing whether it is selected, then the title and subtitle. */
public class OptionCardContent implements Action2 {
    public final boolean selected;
    public final boolean enabled;
    public final Action0 onClick;
    public final OptionItem item;

    public OptionCardContent(boolean selected, boolean enabled, Action0 onClick, OptionItem item) {
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ComposerHandle handle = (ComposerHandle) composer;
        // The checkbox's new checked value is ignored, and any toggle just runs onClick, so the
        // selected state stays with the caller.
        Action1 onCheckedChange = checked -> onClick.invoke();
        LayoutPrimitives.emit(handle, "checkbox", null, "checked", selected, "onCheckedChange", onCheckedChange,
                "enabled", enabled);
        LayoutPrimitives.text(handle, item.title);
        if (item.subtitle != null) {
            LayoutPrimitives.text(handle, item.subtitle);
        }
        return UnitValue.INSTANCE;
    }
}
