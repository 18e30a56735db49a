package unnamed;

import android.os.Bundle;

/** Fixed composable contents (labels of buttons and dialog headers), borders and state handles. */
public final class SharedContent {
    public static final Action2 PRIMARY_BUTTON_CONTENT = label("Primary");
    public static final Action2 FIRST_ICON_CONTENT = label("First");
    public static final Action2 SECOND_ICON_CONTENT = label("Second");
    public static final Action2 SUITE_DIALOG_HEADER = label("Suite");
    public static final Action2 INPUT_DIALOG_HEADER = label("Input");
    public static final Action2 ACTION_DIALOG_HEADER = label("Action");
    public static final Action2 ACTION_DIALOG_CONFIRM = label("Confirm");
    public static final Action2 DETAIL_DIALOG_HEADER = label("Detail");
    public static final Action2 DETAIL_DIALOG_CONFIRM = label("Confirm");
    public static final Action2 RESULT_DIALOG_HEADER = label("Result");

    private SharedContent() {
    }

    private static Action2 label(String text) {
        return (composer, flags) -> {
            LayoutPrimitives.text((ComposerHandle) composer, text);
            return UnitValue.INSTANCE;
        };
    }

    /** A border of the given width in dp and packed colour. */
    public static long[] border(long color, float width) {
        return new long[]{color, Float.floatToRawIntBits(width)};
    }

    /** A state handle holding the default arguments overlaid by the restored state. */
    public static StateHandle createHandle(Bundle restoredState, Bundle defaultArgs) {
        StateHandle handle = new StateHandle();
        if (defaultArgs != null) {
            for (String key : defaultArgs.keySet()) {
                handle.values.put(key, defaultArgs.get(key));
            }
        }
        if (restoredState != null) {
            for (String key : restoredState.keySet()) {
                handle.values.put(key, restoredState.get(key));
            }
        }
        return handle;
    }
}
