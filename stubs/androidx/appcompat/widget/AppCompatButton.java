// Stand-in for androidx.appcompat.widget.AppCompatButton (AndroidX AppCompat): the platform Button.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds no background tint methods, unlike AppCompat's AppCompatButton.
 */
public class AppCompatButton extends android.widget.Button {
    public AppCompatButton(Context context) {
        super(context);
    }

    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
