/*
 * A text view for a single app cell that also implements Checkable; it always reports itself
 * unchecked, and setChecked and toggle leave it unchanged.
 */
package launcher.pie.launcher.hideapp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单个应用。
 */
public final class HideAppItemLayout extends AppCompatTextView implements Checkable {
    public HideAppItemLayout(Context context, AttributeSet attributeSetAttrs) {
        super(context, attributeSetAttrs);
    }

    @Override
    public final boolean isChecked() {
        return false;
    }

    @Override
    public void setChecked(boolean checked) {

    }

    @Override
    public final void toggle() {

    }
}
