/*
 * Abstract base for a theme-shape list item, keeping its check box, image and label as final
 * fields supplied by a subclass.
 */
package launcher.pie.launcher.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.DataBinding;
import unnamed.BindingComponent;

public abstract class ThemeShapeItemsBinding extends DataBinding {

    public static final int defaultFlags = 0;

    public final CheckBox checkbox;
    public final ImageView themeIv;
    public final TextView themeTv;

    /**
     * The subclass passes views already cast from its bound layout; none is checked for null here.
     */
    public ThemeShapeItemsBinding(BindingComponent _bindingComponent, View _root, CheckBox checkbox, ImageView themeIv, TextView themeTv) {
        super(_bindingComponent, _root, defaultFlags);
        // handle views
        this.checkbox = checkbox;
        this.themeIv = themeIv;
        this.themeTv = themeTv;
    }
}
