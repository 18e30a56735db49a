package unnamed;

/** The count button's label: how many tests are selected. */
public class CountButtonContent implements Action2 {
    public final int count;

    public CountButtonContent(int count) {
        this.count = count;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        LayoutPrimitives.text((ComposerHandle) composer, "Run " + count);
        return UnitValue.INSTANCE;
    }
}
