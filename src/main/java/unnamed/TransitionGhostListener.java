/*
 * Keeps a transition's ghost view in step with the transition. onCancel hides ghostHolder and
 * onResume shows it again. onEnd removes the ghost drawn for view and clears the view's transform
 * and parent matrix tags.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.transition.Transition;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import launcher.pie.launcher.R;

public final class TransitionGhostListener extends TransitionCallbacks {
    public ViewAttacher ghostHolder;
    public View view;

    @Override
    public final void onCancel() {
        this.ghostHolder.setVisibility(4);
    }

    @Override
    public final void onEnd(Transition transition) {
        transition.C(this);
        View view = this.view;
        // On API level 28 the ghost is removed through the platform's hidden GhostView.removeGhost
        // by reflection. Other levels use the GhostViewHolder kept in the view's tag.
        if (Build.VERSION.SDK_INT == 28) {
            // The removeGhost lookup runs only until initialized is set, and its Method is cached
            // in static fields. If no such method is found, removeGhostMethod stays null and
            // removal is skipped.
            if (!GhostViewReflection.initialized) {
                try {
                    if (!GhostViewReflection.classLoaded) {
                        try {
                            GhostViewReflection.ghostViewClass = Class.forName("android.view.GhostView");
                        } catch (ClassNotFoundException unused) {
                        }
                        GhostViewReflection.classLoaded = true;
                    }
                    Method declaredMethod = GhostViewReflection.ghostViewClass.getDeclaredMethod("removeGhost", View.class);
                    GhostViewReflection.removeGhostMethod = declaredMethod;
                    declaredMethod.setAccessible(true);
                } catch (NoSuchMethodException unused2) {
                }
                GhostViewReflection.initialized = true;
            }
            Method method = GhostViewReflection.removeGhostMethod;
            if (method != null) {
                try {
                    method.invoke(null, view);
                } catch (IllegalAccessException unused3) {
                } catch (InvocationTargetException e) {
                    TypeSwitchHelper.throwRuntime(e.getCause());
                    return;
                }
            }
        } else {
            int i = GhostViewHolder.instanceCount;
            GhostViewHolder ghostViewHolder = (GhostViewHolder) view.getTag(R.id.ghost_view);
            // The holder is reference-counted. It leaves its parent only when the decremented
            // count reaches 0 or less, so other users keep it until then.
            if (ghostViewHolder != null && --ghostViewHolder.refCount <= 0) {
                ((GhostViewLayout) ghostViewHolder.getParent()).removeView(ghostViewHolder);
            }
        }
        // The transform and parent matrix tags are cleared after both removal paths.
        view.setTag(R.id.transition_transform, null);
        view.setTag(R.id.parent_matrix, null);
    }

    @Override
    public final void onResume() {
        this.ghostHolder.setVisibility(0);
    }
}
