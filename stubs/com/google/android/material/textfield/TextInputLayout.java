// Stand-in for com.google.android.material.textfield.TextInputLayout (Material, an AAR; the
// callers use its obfuscated members): a vertical layout with an end icon (c.g) that the field
// offers, e.g. to clear or show the text, and an error line under the field.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    public final EndLayout c;
    private TextView errorView;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        c = new EndLayout(new ImageButton(context));
    }

    /** Shows the error under the field; null or empty hides it. */
    public void setError(CharSequence error) {
        if (errorView == null) {
            if (error == null || error.length() == 0) {
                return;
            }
            errorView = new TextView(getContext());
            errorView.setTextColor(0xFFB00020);
            addView(errorView);
        }
        errorView.setText(error);
        errorView.setVisibility(error == null || error.length() == 0 ? GONE : VISIBLE);
    }

    /** The end of the field: its icon view (g). */
    public static final class EndLayout {
        public final View g;

        public EndLayout(View endIcon) {
            this.g = endIcon;
        }
    }
}
