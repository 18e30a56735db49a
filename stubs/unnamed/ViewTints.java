// Stand-in for AndroidX core's ViewCompat tint helper (obfuscated): the view's background tint.
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

public final class ViewTints {
    private ViewTints() {
    }

    public static ColorStateList getBackgroundTintList(View view) {
        return view.getBackgroundTintList();
    }
}
