/*
 * Composable content for the saved suites. It shows a "No saved suites found." label when the list
 * is empty. Otherwise it shows a lazy list with the fill modifier element, whose items come from a
 * remembered SuiteListBuilder.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

public final class SavedSuitesContent implements TwoArgFunction {
    public final SavedSuitesState suitesState;
    public final OneArgFunction onSuiteAction;
    public final MutableValue state;

    public SavedSuitesContent(SavedSuitesState suitesState, OneArgFunction onSuiteAction, MutableValue state) {
        this.suitesState = suitesState;
        this.onSuiteAction = onSuiteAction;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // Work is skipped only when the low two bits of the change flags equal 2 and the composer
        // allows skipping.
        if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposeRecorder) composer).canSkip()) {
            ComposeRecorder recorder = (ComposeRecorder) composer;
            SavedSuitesState suitesState = this.suitesState;
            boolean z = suitesState.suites.isEmpty();
            OneArgFunction action = this.onSuiteAction;
            MutableValue mutableValue = this.state;
            if (z) {
                // Each branch has its own group key, so the composer can tell the empty and list
                // layouts apart.
                recorder.beginGroup(-773959697);
                AlertDialogHost.label("No saved suites found.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, recorder, 6, 0, 131070);
                recorder.endGroup(false);
            } else {
                recorder.beginGroup(-773843323);
                FillElement fillElement = androidx.compose.foundation.layout.b.a;
                // The non-short-circuit | makes both change checks run every time, keeping the
                // composer's recorded values in step. The builder is rebuilt only when the state
                // or the action changed, or when nothing is remembered yet.
                boolean changed = recorder.hasChanged(suitesState) | recorder.hasChangedInstance(action);
                Object remembered = recorder.readRemembered();
                if (changed || remembered == ComposerKeys.EMPTY) {
                    remembered = new SuiteListBuilder(suitesState, action, mutableValue, 0);
                    recorder.writeRemembered(remembered);
                }
                IoUtils.lazyList(6, 254, null, null, recorder, null, (OneArgFunction) remembered, null, fillElement, null, false);
                recorder.endGroup(false);
            }
        } else {
            ((ComposeRecorder) composer).skipRest();
        }
        return UnitValue.INSTANCE;
    }
}
