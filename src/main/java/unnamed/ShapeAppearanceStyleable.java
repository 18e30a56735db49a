package unnamed;

import launcher.pie.launcher.R;

/** The attribute sets material dialogs read from their style. */
public final class ShapeAppearanceStyleable {
    /** Background insets bottom, end, start, top, then the background tint (in id order). */
    public static final int[] DIALOG_ATTRS = {R.attr.backgroundInsetBottom, R.attr.backgroundInsetEnd,
            R.attr.backgroundInsetStart, R.attr.backgroundInsetTop, R.attr.backgroundTint};

    private ShapeAppearanceStyleable() {
    }
}
