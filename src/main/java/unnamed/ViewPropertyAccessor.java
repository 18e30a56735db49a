/*
 * Reads, writes and compares one of two view accessibility properties, chosen by kind. Kind 0 is a
 * Boolean flag handled through ViewFlagAccess, and every other kind is a pane title CharSequence
 * handled through PaneTitleAccess. The four constructor values are passed unchanged to
 * AccessibilityProperty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAccessor extends AccessibilityProperty {
    public final int kind;

    public ViewPropertyAccessor(int tagKey, Class type, int contentChangeType, int minSdk, int kind) {
        super(tagKey, type, contentChangeType, minSdk);
        this.kind = kind;
    }

    @Override
    public final Object getValue(View view) {
        switch (this.kind) {
            case 0:
                return ViewFlagAccess.getFlag(view);
            default:
                return PaneTitleAccess.getPaneTitle(view);
        }
    }

    @Override
    public final void setValue(View view, Object obj) {
        switch (this.kind) {
            case 0:
                ViewFlagAccess.setFlag(view, (Boolean) obj);
                return;
            default:
                PaneTitleAccess.setPaneTitle(view, (CharSequence) obj);
                return;
        }
    }

    @Override
    public final boolean hasChanged(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                Boolean bool2 = (Boolean) obj2;
                // null counts as false, so null against FALSE is no change, while null against
                // TRUE is a change.
                boolean first = bool != null && bool.booleanValue();
                boolean second = bool2 != null && bool2.booleanValue();
                return !(first == second);
            default:
                // TextUtils.equals treats two nulls as equal.
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
        }
    }
}
