// Stand-in for com.google.android.material.search.SearchView (Material, not served): a full-screen search
// field; `i()` requests focus and shows the keyboard for it.
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Holds only a bare EditText; Material's SearchView also has a toolbar, clear button and content
 * area.
 */
public class SearchView extends FrameLayout {
    private final EditText editText;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        addView(editText);
    }

    public void i() {
        if (editText.requestFocus()) {
            editText.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public EditText getEditText() {
        return editText;
    }
}
