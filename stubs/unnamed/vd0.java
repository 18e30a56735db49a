// Stand-in for Material's collapsing-text helper (obfuscated name): m takes a new typeface and
// tells whether it changed; i lays the text out again on its view.
package unnamed;

import android.graphics.Typeface;
import android.view.View;

public class vd0 {
    public final View view;
    public Typeface typeface;

    public vd0(View view) {
        this.view = view;
    }

    public boolean m(Typeface newTypeface) {
        if (typeface == newTypeface) {
            return false;
        }
        typeface = newTypeface;
        return true;
    }

    public void i(boolean force) {
        if (view != null) {
            view.requestLayout();
            view.invalidate();
        }
    }
}
