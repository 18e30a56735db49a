// Stand-in for com.material.widget.FloatingActionButton (a third-party floating action button, not served): a
// round image button whose look follows its pressed/enabled state.
package com.material.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    private final GradientDrawable background = new GradientDrawable();
    private int color = 0xFF2196F3;
    private int pressedColor = 0xFF1565C0;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setShape(GradientDrawable.OVAL);
        setBackground(background);
        refreshState();
    }

    public void setColors(int color, int pressedColor) {
        this.color = color;
        this.pressedColor = pressedColor;
        refreshState();
    }

    /** Recolours the button for its current state. */
    public void refreshState() {
        int c = isPressed() ? pressedColor : color;
        background.setColor(isEnabled() ? c : (c & 0x00FFFFFF) | 0x61000000);
        invalidate();
    }

    /** Updates the background after a state change (same work as refreshState). */
    public void b() {
        refreshState();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (background != null) {
            refreshState();
        }
    }
}
