package b.a.a.a;

import android.animation.AnimatorSet;
import android.widget.ImageView;

/**
 * Shows a quick ball menu icon's selected or normal image and gives the set its scale is
 * animated in.
 */
public final class a_2 {
    public static AnimatorSet h(ImageView view, int drawableId) {
        view.setImageResource(drawableId);
        return new AnimatorSet();
    }
}
