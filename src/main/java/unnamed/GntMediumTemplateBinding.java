/*
 * Binds a layout made of an ImageView, a CardView and an included gnt_medium_template_view child,
 * found by mapping the given root views against the static include table. The constructor collects
 * those views, tags each root with this binding and then invalidates everything. executeBindings,
 * hasPendingBindings and invalidateAll each act on the own dirtyFlags under the object lock and
 * then forward to the child binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import launcher.pie.launcher.R;

public final class GntMediumTemplateBinding extends DataBinding {
    /**
     * Include table of size 20 whose slot 1 holds the tag, index and layout id of the one included
     * layout; the static block fills it before any instance is built.
     */
    public static final FavoriteStore INCLUDES;
    public final ImageView imageView;
    public final GntMediumTemplateViewBinding childBinding;
    public long dirtyFlags;

    static {
        INCLUDES = new FavoriteStore(20);
        String[] includeTag = {"gnt_medium_template_view"};
        int[] includeId = {2};
        int[] layoutId = {R.layout.gnt_medium_template_view};
        ((String[][]) GntMediumTemplateBinding.INCLUDES.layouts)[1] = includeTag;
        ((int[][]) GntMediumTemplateBinding.INCLUDES.indexes)[1] = includeId;
        ((int[][]) GntMediumTemplateBinding.INCLUDES.layoutIds)[1] = layoutId;
    }

    public GntMediumTemplateBinding(View[] v) {
        super(null, v[0], 1);
        // Slots follow the indexes in use here: 0 is the image, 1 the card and 2 the included
        // child binding named in includeId.
        Object[] objArr = new Object[3];
        int bindingIndex = 0;
        int i = 0;
        do {
            if (i < v.length) {
                DataBinding.mapBindings(v[i], objArr, GntMediumTemplateBinding.INCLUDES, null, true);
                i++;
            }
        } while (i < v.length);
        ImageView imageView = (ImageView) objArr[0];
        GntMediumTemplateViewBinding childBinding = (GntMediumTemplateViewBinding) objArr[2];
        this.imageView = imageView;
        this.childBinding = childBinding;
        this.dirtyFlags = -1;
        imageView.setTag(null);
        ((CardView) objArr[1]).setTag(null);
        this.setContainedBinding(this.childBinding);
        // Tagging every root with R.id.dataBinding lets each root view lead back to this binding.
        do {
            if (bindingIndex < v.length) {
                v[bindingIndex].setTag(R.id.dataBinding, this);
                bindingIndex++;
            }
        } while (bindingIndex < v.length);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child runs, so once the child has run too,
            // hasPendingBindings reports false.
            this.dirtyFlags = 0;

        }
        this.childBinding.runPendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.childBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 only, replacing the -1 written in the constructor, then marks the child
            // dirty as well before asking for a rebind.
            this.dirtyFlags = 0b10;
        }
        this.childBinding.invalidateAll();
        this.requestRebind();
    }

}
