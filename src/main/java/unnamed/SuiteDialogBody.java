/*
 * Chooses one of three texts from the two flags and composes it as a single text node.
 */
package unnamed;

/** The suite dialog's text: what a run of the current selection covers. */
public class SuiteDialogBody implements Action2 {
    public final BenchmarkState state;
    public final boolean containsFullSuite;
    public final boolean onlyFullSuite;

    public SuiteDialogBody(BenchmarkState state, boolean containsFullSuite, boolean onlyFullSuite) {
        this.state = state;
        this.containsFullSuite = containsFullSuite;
        this.onlyFullSuite = onlyFullSuite;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        String text;
        // onlyFullSuite is checked first, so it wins when both flags are set.
        if (onlyFullSuite) {
            text = "Runs the full suite.";
        } else if (containsFullSuite) {
            // One is taken off the selection size for the full suite itself; with three selected
            // tests this reads "the 2 other selected tests".
            text = "Runs the full suite; the " + (state.selectedTests.size() - 1) + " other selected tests are part of it.";
        } else {
            text = "Select the full suite to run it.";
        }
        LayoutPrimitives.text((ComposerHandle) composer, text);
        return UnitValue.INSTANCE;
    }
}
