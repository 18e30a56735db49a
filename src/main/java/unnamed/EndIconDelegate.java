/*
 * Base for the end-icon behaviours of a text input layout. The constructor takes its collaborators
 * from one EndCompoundLayout. Every hook below either does nothing or returns a neutral value
 * (false, 0, null or true), so a subclass overrides only the hooks it needs while callers can
 * invoke any hook on any delegate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconDelegate {

    public final EndCompoundLayout endLayout;
    public final TextInputLayout textInputLayout;

    /**
     * @see com.google.android.material.internal.CheckableImageButton
     */
    public final CheckableImageButton endIconView;

    public final Context context;

    /**
     * The layout, its context and the icon button are read once here from endLayout's a,
     * getContext() and g. The fields are final, so a later change to endLayout.a or endLayout.g is
     * not seen by this delegate.
     */
    public EndIconDelegate(EndCompoundLayout endLayout) {
        this.endLayout = endLayout;
        this.textInputLayout = endLayout.a;
        this.context = endLayout.getContext();
        this.endIconView = endLayout.g;
    }

    public void initialize() {}

    public void tearDown() {}

    public boolean isDropdownStyle() {
        // True only for delegates that are also AlphaAnimatedView instances; no hook has to be
        // overridden to get this.
        return this instanceof AlphaAnimatedView;
    }

    public boolean isIconCheckable() {
        return false;
    }

    public int getIconDrawableResId() {
        return 0;
    }

    public int getIconContentDescriptionResId() {
        return 0;
    }

    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return null;
    }

    public View.OnClickListener getOnIconClickListener() {
        return null;
    }

    public View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
        return null;
    }

    public AccessibilityHelper getAccessibilityDelegate() {
        return null;
    }

    public boolean canBeUsedWithMode(int mode) {
        return true;
    }

    public void onEditTextAttached(EditText editText) {}

    public void onInitializeAccessibilityNodeInfo(NodeInfoCompat info) {}

    public void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {}

    public void onConfigured() {}

    public void onDestroyed() {}

    public void onFocusChanged(boolean hasFocus) {}

    /** Hides the end icon through the end layout. */
    public final void hideEndIcon() {
        endLayout.f(false);
    }
}
