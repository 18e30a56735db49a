package unnamed;

/**
 * The suite dialog's confirm button: it hides the dialog and runs the suite. It is enabled only
 * while no run is going on and the full suite is selected.
 */
public class SuiteConfirmButton implements Action2 {
    public final BenchmarkState state;
    public final boolean containsFullSuite;
    public final boolean onlyFullSuite;
    public final Action0 onRunSuite;
    public final MutableValue visible;

    public SuiteConfirmButton(BenchmarkState state, boolean containsFullSuite, boolean onlyFullSuite, Action0 onRunSuite,
            MutableValue visible) {
        this.state = state;
        this.containsFullSuite = containsFullSuite;
        this.onlyFullSuite = onlyFullSuite;
        this.onRunSuite = onRunSuite;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Action0 confirm = () -> {
            visible.setValue(Boolean.FALSE);
            return onRunSuite.invoke();
        };
        SharedComponents.button(confirm, null, !state.running && containsFullSuite, null, null, null, null, null,
                (Action2) (c, f) -> {
                    LayoutPrimitives.text((ComposerHandle) c, "Run");
                    return UnitValue.INSTANCE;
                }, (ComposerHandle) composer, 0, 0);
        return UnitValue.INSTANCE;
    }
}
