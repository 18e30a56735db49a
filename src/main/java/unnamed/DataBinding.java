package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.ReferenceQueue;

import launcher.pie.launcher.R;

/**
 * Base of the generated-style bindings: it holds the root view, finds the views of a layout by
 * id (mapBindings) and runs executeBindings when the values are marked dirty (requestRebind),
 * right away while the root is attached, else once it is attached.
 */
public abstract class DataBinding {
    /** The platform version the bindings run on (read when a binding class is first used). */
    public static final int sVersion = android.os.Build.VERSION.SDK_INT;

    public static final View.OnAttachStateChangeListener ROOT_REATTACHED_LISTENER =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    DataBinding binding = (DataBinding) v.getTag(R.id.dataBinding);
                    if (binding != null) {
                        binding.executePendingBindings();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };

    /** Weak references to bound listeners, queued here once the collector clears them. */
    static final ReferenceQueue<Object> sReferenceQueue = new ReferenceQueue<>();

    protected final BindingComponent mBindingComponent;
    public final View mRoot;
    boolean mPendingRebind;
    private DataBinding mContainingBinding;

    protected DataBinding(BindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    /** Drops the listener references the collector has cleared (before a pending rebind runs). */
    static void _access$300() {
        while (sReferenceQueue.poll() != null) {
            // Each cleared reference is only taken off the queue.
        }
    }

    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    protected void setContainedBinding(DataBinding binding) {
        if (binding != null) {
            binding.mContainingBinding = this;
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        if (mRoot.isAttachedToWindow()) {
            executePendingBindings();
        } else {
            mRoot.removeOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
            mRoot.addOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
        }
    }

    public void executePendingBindings() {
        synchronized (this) {
            mPendingRebind = false;
        }
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Returns numBindings slots: slot 0 is the root, and each view under it whose id viewsWithIds
     * maps to a slot is put in that slot.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (viewsWithIds != null) {
            collect(root, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void collect(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = viewsWithIds.get(view.getId(), -1);
        if (index > 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }
}
