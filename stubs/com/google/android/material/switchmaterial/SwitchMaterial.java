// Stand-in for com.google.android.material.switchmaterial.SwitchMaterial (Material Components, not served as a jar here): the
// platform Switch.
package com.google.android.material.switchmaterial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchMaterial extends Switch {
    public SwitchMaterial(Context context) {
        super(context);
    }

    public SwitchMaterial(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchMaterial(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
