/*
 * Composable lambda with three bodies picked by kind, each taking a composer and a changed-flags
 * integer. Kind 0 draws the cases tab title, kind 1 renders a list through a remembered action,
 * and kind 2 draws the edit-info screen for an activity and layout. The first and second fields
 * hold kind-specific arguments that are cast only when invoked, so they must match the kind they
 * were built with.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.editlib.EditInfoScreen;

import java.util.List;

public final class ComposableFunction implements TwoArgFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Ignores its int argument and always builds kind 2.
     */
    public ComposableFunction(EditInfoActivity editInfoActivity, LayoutInfo layoutInfo, int i) {
        this.kind = 2;
        this.first = editInfoActivity;
        this.second = layoutInfo;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                CaseList caseList = (CaseList) obj2;
                MutableIntHolder tabState = (MutableIntHolder) obj;
                Composer2 composer2 = (Composer2) composerObject;
                // When the low two flag bits equal 2 (no inputs changed) and the composer is able
                // to skip, the previous output is reused and nothing is redrawn.
                if ((((Integer) changedFlags).intValue() & 3) == 2 && ((ActiveComposer) composer2).isSkipping()) {
                    ((ActiveComposer) composer2).skipToGroupEnd();
                } else {
                    // Shows checked over total; for example, 3 checked out of 10 items gives
                    // "Cases (3/10)".
                    String title = StringUtil.concat("Cases (", caseList.checkedItems().size(), "/", caseList.items.size(), ")");
                    ActiveComposer activeComposer = (ActiveComposer) composer2;
                    long color;
                    // Tab index 0 selects the highlight color and emphasized style, and any other
                    // index gets the dim color and regular style. Each branch opens its own group
                    // so the composer can tell the two layouts apart.
                    if (((ParcelableSnapshotMutableIntState) tabState).f() == 0) {
                        activeComposer.startGroup(-1496552097);
                        color = ((Palette) activeComposer.readLocal(PaletteLocal.key)).highlightColor;
                    } else {
                        activeComposer.startGroup(-1496550840);
                        color = ((Palette) activeComposer.readLocal(PaletteLocal.key)).dimColor;
                    }
                    activeComposer.endGroup(false);
                    AlertDialogHost.text(title, null, color, 0L, ((ParcelableSnapshotMutableIntState) tabState).f() == 0 ? AlignMode.emphasized : AlignMode.regular, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131034);
                }
                return unit;
            case 1:
                List list = (List) obj2;
                ActionFunction actionFunction = (ActionFunction) obj;
                Composer2 composer22 = (Composer2) composerObject;
                if ((((Integer) changedFlags).intValue() & 3) == 2 && ((ActiveComposer) composer22).isSkipping()) {
                    ((ActiveComposer) composer22).skipToGroupEnd();
                } else {
                    ActiveComposer activeComposer2 = (ActiveComposer) composer22;
                    // Uses the non-short-circuit | so that both change checks always run and
                    // record their slots.
                    boolean changed = activeComposer2.changed(list) | activeComposer2.changedInstance(actionFunction);
                    Object remembered = activeComposer2.rememberedValue();
                    // Rebuilds the ListAction only when the list or action changed or nothing has
                    // been remembered yet; otherwise the cached instance is passed to render.
                    if (changed || remembered == ComposerKeys.empty) {
                        remembered = new ListAction(1, list, actionFunction);
                        activeComposer2.updateRememberedValue(remembered);
                    }
                    IoUtils.render(0, 255, null, null, activeComposer2, null, (ActionFunction) remembered, null, null, null, false);
                }
                return unit;
            default:
                EditInfoActivity editInfoActivity = (EditInfoActivity) obj2;
                LayoutInfo layoutInfo = (LayoutInfo) obj;
                ((Integer) changedFlags).getClass();
                EditInfoScreen.render(editInfoActivity, layoutInfo, (Composer2) composerObject, MiscUtils2.interleaveBits(1));
                return unit;
        }
    }

    public ComposableFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
