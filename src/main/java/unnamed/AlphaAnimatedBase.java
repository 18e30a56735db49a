package unnamed;

import android.view.View;

/** A helper that fades one view (its component) by animating its alpha. */
public abstract class AlphaAnimatedBase {
    public final View component;

    protected AlphaAnimatedBase(View component) {
        this.component = component;
    }
}
