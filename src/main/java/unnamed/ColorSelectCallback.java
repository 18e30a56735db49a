package unnamed;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.fragment.ColorEditBottomSheetFragment;

import kotlin.jvm.functions.Function0;

/**
 * Callbacks of no arguments, by kind: 2 shows a color sheet's edited colors again and refreshes
 * the studio's preview, 5 makes the studio's resolver state (empty until the loader fills it),
 * 6 gives back the value it was made with.
 */
public final class ColorSelectCallback implements Function0, yt1 {
    public final int kind;
    public final Object target;

    public ColorSelectCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                ColorEditBottomSheetFragment fragment = (ColorEditBottomSheetFragment) target;
                fragment.updateColors();
                if (fragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) fragment.getActivity()).refreshIfChanged();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                return Intrinsics.stateOf(null);
            default:
                return target;
        }
    }
}
