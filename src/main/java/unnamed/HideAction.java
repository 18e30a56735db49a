package unnamed;

/** Hides what a visibility flag shows by setting the flag to false. */
public class HideAction implements Action0 {
    public final MutableValue visible;
    public final int kind;

    public HideAction(MutableValue visible, int kind) {
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        visible.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
