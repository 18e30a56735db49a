// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog (Material Components, not served as a
// jar here): a dialog shown as a full-width sheet at the bottom of the screen.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class BottomSheetDialog extends Dialog {
    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public BottomSheetBehavior behavior;
    public boolean cancelable = true;
    /** Whether a touch outside cancels; read from the theme on first need unless set. */
    public boolean canceledOnTouchOutside = true;
    public boolean canceledOnTouchOutsideSet;

    /** The sheet's behavior, made on first use; a cancelable sheet may be swiped away. */
    public BottomSheetBehavior getBehavior() {
        if (behavior == null) {
            initBehavior();
        }
        return behavior;
    }

    /** Makes the sheet's behavior (hideable when the sheet is cancelable). */
    public void initBehavior() {
        behavior = new BottomSheetBehavior();
        behavior.setHideable(cancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (cancel && !cancelable) {
            setCancelable(true);
        }
        canceledOnTouchOutside = cancel;
        canceledOnTouchOutsideSet = true;
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
        if (behavior != null) {
            behavior.setHideable(flag);
        }
    }

    /** The sheet view, and the callback that pads it below the status bar while it reaches under it. */
    public android.view.View sheetView;
    public unnamed.StatusBarPaddingListener insetsCallback;
}
