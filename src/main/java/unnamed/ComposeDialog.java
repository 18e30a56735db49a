/*
 * Hosts dialog content in a DialogLayout on a dialog themed from the owner view's context, and
 * sends handled touch events to the onDismissRequest callback. The constructor prepares the window
 * (no title, transparent background, edge-to-edge, no clipping down the decor tree). It then
 * copies the owner's lifecycle, view-model and saved-state owners onto the layout as view tags,
 * and applies the properties through updateDialogProperties. That method can be called again later
 * to swap the callback and properties and to refresh the secure flag and layout direction.
 */
package unnamed;

import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.UUID;

import launcher.pie.launcher.R;

public final class ComposeDialog extends ComponentDialog {
    /**
     * Holds only the soft-input adjust bits read at construction; below API 31 each properties
     * update restores them.
     */
    public final int originalSoftInputMode;

    public Function0 onDismissRequest;
    public DialogProperties properties;
    public final View ownerView;
    public final DialogLayout dialogLayout;

    public ComposeDialog(Function0 onDismissRequest, DialogProperties properties, View ownerView, LayoutDirection2 layoutDirection, Density density, UUID dialogId) {
        super(new ContextThemeWrapper(ownerView.getContext(), R.style.DialogWindowTheme), 0);
        if (Build.VERSION.SDK_INT < 31) {
            properties.getClass();
        }
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.ownerView = ownerView;
        Window window = getWindow();
        // Without a window the dialog cannot host content, so construction logs and then throws.
        if (window == null) {
            Logger2.log("Dialog has no window");
            throw null;
        } else {
            // Masking with 240 keeps only the adjust bits of softInputMode and drops the state
            // bits.
            this.originalSoftInputMode = (window.getAttributes().softInputMode & 240);
            window.requestFeature(1);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            this.properties.getClass();
            WindowCompatHelper.enableEdgeToEdge(window, true);
            DialogLayout dialogLayout = new DialogLayout(getContext(), window);
            dialogLayout.setTag(R.id.compose_view_saveable_id_tag, "Dialog:" + dialogId);
            dialogLayout.setClipChildren(false);
            // Elevation is 8 converted to pixels with the given density.
            dialogLayout.setElevation(density.toPx(8.0f));
            dialogLayout.setOutlineProvider(new DialogOutlineProvider(0));
            this.dialogLayout = dialogLayout;
            View decorView = window.getDecorView();
            ViewGroup viewGroup = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
            // Clipping is switched off along the decor tree so children can draw outside their
            // parents' bounds.
            if (viewGroup != null) {
                disableClipChildrenRecursive(viewGroup);
            }
            setContentView(this.dialogLayout);
            // Copies the owners found from ownerView onto the layout, so lookups that start inside
            // the dialog's own view tree find them.
            this.dialogLayout.setTag(R.id.view_tree_lifecycle_owner, ViewTreeLifecycleHelper.find(ownerView));
            this.dialogLayout.setTag(R.id.view_tree_view_model_store_owner, ViewTreeViewModelStoreHelper.find(ownerView));
            this.dialogLayout.setTag(R.id.view_tree_saved_state_registry_owner, ViewTreeSavedStateHelper.find(ownerView));
            updateDialogProperties(this.onDismissRequest, this.properties, layoutDirection);
            BackInvokedObserver observer = this.c;
            LambdaWrapper wrapper = new LambdaWrapper(6, this);
            observer.getClass();
            observer.register(this, new BackPressCallback(wrapper));
        }
    }

    /**
     * Stops descending at a DialogLayout: its own clip flag is cleared, but its children are left
     * as they are.
     */
    public static final void disableClipChildrenRecursive(ViewGroup viewGroup) {
        int childCount;
        viewGroup.setClipChildren(false);
        if (!(viewGroup instanceof DialogLayout) && (childCount = viewGroup.getChildCount()) > 0) {
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                ViewGroup viewGroup2 = childAt instanceof ViewGroup ? (ViewGroup) childAt : null;
                if (viewGroup2 != null) {
                    disableClipChildrenRecursive(viewGroup2);
                }
            }
        }
    }


    /**
     * The empty body means cancel() leaves the dialog open.
     */
    @Override
    public final void cancel() {
    }

    public final void updateDialogProperties(Function0 onDismissRequest, DialogProperties properties, LayoutDirection2 layoutDirection) {
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        properties.getClass();
        boolean isSecure = SecureFlagHelper.isSecure(ownerView);
        // The resolved mode decides the flag: 0 keeps the owner view's secure state, 1 forces it
        // on, 2 forces it off, and any other value fails.
        int resolveMode = StringUtils.resolveMode(1);
        if (resolveMode != 0) {
            if (resolveMode != 1) {
                if (resolveMode != 2) {
                    Unreachable.fail();
                    return;
                }
                isSecure = false;
            } else {
                isSecure = true;
            }
        }
        Window window = getWindow();
        window.getClass();
        // With mask 8192 (FLAG_SECURE), passing 8192 sets the flag and -8193, which is every other
        // bit, clears it.
        window.setFlags(isSecure ? 8192 : -8193, 8192);
        // Ordinal 0 gives direction 0 (left-to-right) and ordinal 1 gives 1 (right-to-left); any
        // other ordinal fails.
        int i = layoutDirection.ordinal();
        int i2 = 0;
        if (i != 0) {
            if (i != 1) {
                Unreachable.fail();
                return;
            }
            i2 = 1;
        }
        DialogLayout dialogLayout = this.dialogLayout;
        dialogLayout.setLayoutDirection(i2);
        // The window is set to wrap content only on the first call; k then stays true, so later
        // updates keep the current size.
        if (!dialogLayout.k) {
            Window window2 = getWindow();
            if (window2 != null) {
                window2.setLayout(-2, -2);
            }
        }
        dialogLayout.k = true;
        if (Build.VERSION.SDK_INT < 31) {
            Window window3 = getWindow();
            if (window3 != null) {
                window3.setSoftInputMode(this.originalSoftInputMode);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // onDismissRequest runs only when the base dialog reports the touch as handled.
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        if (onTouchEvent) {
            this.properties.getClass();
            this.onDismissRequest.invoke();
        }
        return onTouchEvent;
    }

}
