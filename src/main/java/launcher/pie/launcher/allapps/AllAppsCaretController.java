package launcher.pie.launcher.allapps;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.pageindicators.CaretDrawable;

/**
 * The caret above the hotseat: it points up on the home screen, down when the drawer is open, and
 * lies flat while the drawer is dragged or between the two.
 */
public class AllAppsCaretController {
    private final CaretDrawable mCaretDrawable;
    private final Launcher mLauncher;

    public AllAppsCaretController(CaretDrawable caret, Launcher launcher) {
        mCaretDrawable = caret;
        mLauncher = launcher;
    }

    public void onDragStart() {
        mCaretDrawable.setCaretProgress(0f);
    }

    /** progress 1 is the home screen, 0 the open drawer. */
    public void updateCaret(float progress, float velocity, boolean dragging) {
        if (dragging || (progress > 0f && progress < 1f)) {
            mCaretDrawable.setCaretProgress(0f);
        } else {
            mCaretDrawable.setCaretProgress(progress <= 0f ? 1f : -1f);
        }
    }

    public CaretDrawable getmCaretDrawable() {
        return mCaretDrawable;
    }
}
