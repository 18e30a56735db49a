/*
 * Composes one button per test in the benchmark state. Tapping a button hides the dialog and then
 * passes that test's id to onActionConfirmed, returning whatever the callback returns.
 */
package unnamed;

/** The action dialog's body: one button a test; choosing one hands its id on and hides the dialog. */
public class ActionDialogBody implements Action2 {
    public final BenchmarkState state;
    public final Action1 onActionConfirmed;
    public final MutableValue visible;

    public ActionDialogBody(BenchmarkState state, Action1 onActionConfirmed, MutableValue visible) {
        this.state = state;
        this.onActionConfirmed = onActionConfirmed;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        AppComposer appComposer = (AppComposer) composer;
        for (OptionItem test : state.tests) {
            // Opens a group keyed by the test id, which endGroup closes below; the two calls must
            // stay paired on every pass of the loop.
            appComposer.startGroup(1, test.id);
            Action0 choose = () -> {
                // The dialog is hidden before the callback runs, so it is already closed even if
                // the callback throws.
                visible.setValue(Boolean.FALSE);
                return onActionConfirmed.invoke(test.id);
            };
            // Every button is disabled while state.running is true.
            SharedComponents.button(choose, null, !state.running, null, null, null, null, null,
                    (Action2) (c, f) -> {
                        LayoutPrimitives.text((ComposerHandle) c, test.title);
                        return UnitValue.INSTANCE;
                    }, appComposer, 0, 0);
            appComposer.endGroup(false);
        }
        return UnitValue.INSTANCE;
    }
}
