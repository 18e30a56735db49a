// Stand-in for Material's DrawableUtils colour lookup (obfuscated): the colour a plain colour or gradient
// drawable is filled with, null for other drawables.
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class DrawableTints {
    private DrawableTints() {
    }

    public static ColorStateList getColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (drawable instanceof GradientDrawable) {
            return ((GradientDrawable) drawable).getColor();
        }
        return null;
    }
}
