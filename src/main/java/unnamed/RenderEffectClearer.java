/*
 * Singleton helper that removes any RenderEffect from a view by setting it to null.
 */
package unnamed;

import android.view.View;

public final class RenderEffectClearer {
    public static final RenderEffectClearer INSTANCE = new RenderEffectClearer();

    public final void clearRenderEffect(View view, ClearScope scope) {
        view.setRenderEffect(null);
    }
}
