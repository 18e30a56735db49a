/*
 * Maps a layout id to the binding object that wraps its root view. The two entry points first
 * obtain that root, either by setting it as the activity's content or by inflating it, and then
 * both pass it to bind. bind tests the ids one after another, and the first match picks the
 * binding class. An id that is not in the chain gives null.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import launcher.pie.launcher.R;

/**
 * Makes the binding of a layout (the studio's, the picker's dialogs): inflates it (or takes the activity's content view) and
 * wraps the view in the layout's binding class, which finds the views its callers use.
 */
public final class DataBindingUtil {
    /**
     * Not meant to be instantiated; every member is static.
     */
    private DataBindingUtil() {
    }

    /**
     * Calls setContentView on the activity and then binds whatever root the layout produced.
     */
    public static DataBinding setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // setContentView places the layout's root inside the android.R.id.content frame, so the
        // last child of that frame is taken as the root to bind.
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static DataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater.inflate returns the parent rather than the
        // new root, so the root is recovered as the parent's last child.
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view, layoutId);
    }

    /** Returns the binding of root for layoutId, or null for a layout without one. */
    public static DataBinding bind(View root, int layoutId) {
        // Ids are compared in order with ==, so if two of the R.layout constants were equal, the
        // earlier branch would win.
        if (layoutId == R.layout.activity_main) {
            return new IconCustomizeBinding(root);
        } else if (layoutId == R.layout.lib_icon_preview_layout) {
            // This binding's first argument is always null here, and the RecyclerView is looked up
            // under R.id.recyclerView; the cast fails if that id names a view of another type.
            return new HeaderRecyclerBinding(null, root, (RecyclerView) root.findViewById(R.id.recyclerView));
        } else if (layoutId == R.layout.lib_icon_edit_fragment_container) {
            return new IconEditBinding(root);
        } else if (layoutId == R.layout.lib_seekbar_container) {
            return new SeekbarContainerBinding(root);
        } else if (layoutId == R.layout.lib_color_edit_bottom_container) {
            return new ColorEditBinding(root);
        } else if (layoutId == R.layout.lib_color_select_fragment_layout) {
            return new ColorSelectBinding(root);
        } else if (layoutId == R.layout.lib_shape_edit_bottom_container) {
            return new ShapeEditBinding(root);
        } else if (layoutId == R.layout.lib_shadow_bottom_container) {
            // The shadow sheet gets the generic base binding rather than a class of its own.
            return new ViewBindingBase(root);
        } else if (layoutId == R.layout.lib_stroke_bottom_container) {
            return new StrokeBottomSheetBinding(root);
        } else if (layoutId == R.layout.lib_long_shadow_bottom_container) {
            return new LongShadowBottomSheetBinding(root);
        } else if (layoutId == R.layout.lib_home_activity_layout) {
            return new LibHomeActivityLayoutBinding(root);
        } else if (layoutId == R.layout.item_icon_config) {
            return new IconConfigItemBinding(root);
        } else if (layoutId == R.layout.lib_item_icon_preview) {
            return new ItemBinding(root);
        } else if (layoutId == R.layout.lib_logo_edit_bottom_container) {
            return new LibLogoEditBottomContainerBinding(root);
        } else if (layoutId == R.layout.lib_logo_blur_bottom_container) {
            return new LibLogoBlurBottomContainerBinding(root);
        } else if (layoutId == R.layout.lib_texture_config_bottom_container) {
            return new TextureBottomSheetBinding(root);
        } else if (layoutId == R.layout.lib_glossy_config_bottom_container) {
            return new LibGlossyConfigBottomContainerBinding(root);
        } else if (layoutId == R.layout.lib_decoration_config_bottom_container) {
            return new LibDecorationConfigBottomContainerBinding(root);
        } else if (layoutId == R.layout.dialog_download_progress) {
            return new DialogDownloadProgressBinding(root);
        } else if (layoutId == R.layout.icon_dec_location_bottom_layout) {
            return new IconDecLocationBottomLayoutBinding(root);
        } else if (layoutId == R.layout.icon_shape_edit_shadow_bottom_layout) {
            return new launcher.pie.launcher.databinding.IconShapeEditShadowBottomLayoutBinding(root);
        }
        // Reached for any layout id not listed above; callers receive null instead of an
        // exception.
        return null;
    }
}
