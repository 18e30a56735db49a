/*
 * Base for data bindings that hands its component, root view and local field count straight to
 * DataBinding, with a flag constant fixed at zero.
 */
package unnamed;

import android.view.View;

public abstract class BindingBase extends DataBinding {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public BindingBase(final Object bindingComponent,
                          final View root, final int localFieldCount) {
        super((BindingComponent) bindingComponent, root, localFieldCount);
    }
}
