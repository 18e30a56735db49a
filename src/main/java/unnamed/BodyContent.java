/*
 * Emits the body within one composer pass. Each tab button writes its index to tabIndex and
 * forwards it to onSelect, and that same IntState decides which list is drawn below the action
 * bar. Every loop iteration sits in its own group: the tab buttons are keyed by position and the
 * cards by item id. One replace group, 10 or 12, wraps the chosen list and is closed by the final
 * endGroup.
 */
package unnamed;

import java.util.List;

/**
 * The benchmark screen's body: two tabs (tests and results), the action bar, then the tab's list.
 * On the tests tab each test is an option card that toggles its selection; on the results tab
 * each result is an info card with a details button. The action bar's count button starts a run,
 * its primary button stops one, and its icons share the results and open the suite dialog.
 */
public class BodyContent implements Action2 {
    private static final String[] TABS = {"Tests", "Results"};

    public final BenchmarkState state;
    public final Action2 onItemAction;
    public final Action0 onShare;
    public final Action0 onStart;
    public final Action0 onStop;
    public final Action1 onSelect;
    public final Action1 onToggle;
    public final MutableValue suiteDialogVisible;
    public final IntState tabIndex;

    public BodyContent(BenchmarkState state, Action2 onItemAction, Action0 onShare, Action0 onStart, Action0 onStop,
            Action1 onSelect, Action1 onToggle, MutableValue suiteDialogVisible, IntState tabIndex) {
        this.state = state;
        this.onItemAction = onItemAction;
        this.onShare = onShare;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.suiteDialogVisible = suiteDialogVisible;
        this.tabIndex = tabIndex;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        AppComposer appComposer = (AppComposer) composer;
        for (int i = 0; i < TABS.length; i++) {
            // The index and label are copied into locals because the lambdas capture them and the
            // loop variable is not effectively final.
            int tab = i;
            String label = TABS[i];
            appComposer.startReplaceGroup(i);
            SharedComponents.button(() -> {
                tabIndex.setIntValue(tab);
                return onSelect.invoke(tab);
            }, null, tabIndex.getIntValue() != tab, null, null, null, null, null, (Action2) (c, f) -> {
                LayoutPrimitives.text((ComposerHandle) c, label);
                return UnitValue.INSTANCE;
            }, appComposer, 0, 0);
            appComposer.endGroup(false);
        }
        Action0 showSuiteDialog = () -> {
            suiteDialogVisible.setValue(Boolean.TRUE);
            return UnitValue.INSTANCE;
        };
        // The action bar gets the number of selected tests, whichever tab is shown.
        ViewHelpers.actionBar(state.selectedTests.size(), state.running, onStart, onStop, onShare, showSuiteDialog,
                appComposer, 0);
        // Tab 0 shows the tests, and any other index shows the results. Each branch opens a
        // replace group that stays open past the if.
        if (tabIndex.getIntValue() == 0) {
            appComposer.startReplaceGroup(10);
            for (OptionItem test : state.tests) {
                // Keying each group by test id ties the card's group to its test rather than to
                // its position in the list.
                appComposer.startGroup(11, test.id);
                ViewHelpers.optionCard(test, state.selectedTests.contains(test.id), () -> onToggle.invoke(test.id),
                        appComposer, 0);
                appComposer.endGroup(false);
            }
        } else {
            appComposer.startReplaceGroup(12);
            List<OptionItem> results = state.results;
            for (int i = 0; i < results.size(); i++) {
                OptionItem result = results.get(i);
                // index is the position in results and is passed with the id to onItemAction. For
                // example, the third result's Details button gives its id and 2.
                int index = i;
                appComposer.startGroup(13, result.id);
                // A result whose id is among the selected test ids gets true as the third
                // argument.
                ViewHelpers.infoCard(result.title, result.subtitle, state.selectedTests.contains(result.id), appComposer, 0);
                SharedComponents.button(() -> onItemAction.invoke(result.id, index), null, true, null, null, null, null,
                        null, (Action2) (c, f) -> {
                            LayoutPrimitives.text((ComposerHandle) c, "Details");
                            return UnitValue.INSTANCE;
                        }, appComposer, 0, 0);
                appComposer.endGroup(false);
            }
        }
        // Closes replace group 10 or 12, whichever the branch above opened.
        appComposer.endGroup(false);
        return UnitValue.INSTANCE;
    }
}
