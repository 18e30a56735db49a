/*
 * Routes animated-drawable start and end notifications to one of two handlers, chosen by the kind
 * given at construction: kind 0 passes the drawable to a te object, and any other kind drives a
 * PageIndicator. For the PageIndicator, the end of one animation detaches its callback g from the
 * drawable, sets its field f to false, and starts the next pending value from its list a.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import com.android.wallpaper.widget.PageIndicator;

import java.util.ArrayList;

public final class AnimationCallbackRouter extends Animatable2.AnimationCallback {
    /**
     * 0 selects the te handler, and any other value casts target to PageIndicator, so a mismatched
     * target fails with ClassCastException on the first callback.
     */
    public final int kind;
    public final Object target;

    public AnimationCallbackRouter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        switch (this.kind) {
            case 0:
                ((te) this.target).a(drawable);
                break;
            default:
                PageIndicator pageIndicator = (PageIndicator) this.target;
                ArrayList arrayList = pageIndicator.a;
                super.onAnimationEnd(drawable);
                if (drawable instanceof AnimatedVectorDrawable) {
                    ((AnimatedVectorDrawable) drawable).unregisterAnimationCallback(pageIndicator.g);
                }
                pageIndicator.f = false;
                if (arrayList.size() != 0) {
                    // Oldest first: the Integer at index 0 is removed and handed to
                    // PageIndicator.a, and an empty list leaves nothing further to run.
                    PageIndicator.a(pageIndicator, (Integer) arrayList.remove(0));
                }
                break;
        }
    }

    @Override
    public void onAnimationStart(Drawable drawable) {
        switch (this.kind) {
            case 0:
                ((te) this.target).b(drawable);
                break;
            default:
                super.onAnimationStart(drawable);
                break;
        }
    }
}
