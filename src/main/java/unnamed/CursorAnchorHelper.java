package unnamed;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;

public abstract class CursorAnchorHelper {
    public static final CursorAnchorInfo.Builder applyEditorBounds(CursorAnchorInfo.Builder builder, BoundsRect bounds) {
        // The same bounds are used for both the editor area and the handwriting area.
        EditorBoundsInfo boundsInfo = new EditorBoundsInfo.Builder().setEditorBounds(AndroidVersionCheck.toRectF(bounds)).setHandwritingBounds(AndroidVersionCheck.toRectF(bounds)).build();
        return builder.setEditorBoundsInfo(boundsInfo);
    }
}
