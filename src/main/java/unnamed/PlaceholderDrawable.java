package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

/** The light grey shown in place of a theme preview until (or instead of) the picture. */
public final class PlaceholderDrawable extends ColorDrawable {

    public PlaceholderDrawable(Context context) {
        super(0xFFE0E0E0);
    }
}
