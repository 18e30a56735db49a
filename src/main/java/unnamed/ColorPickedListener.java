/*
 * Takes a colour from a picker and stores it in one slot's ColorCustomInfo as the first entry of
 * its colour array, keeping any other entries.
 */
package unnamed;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.CustomColorGroupDialogFragment;

/** Writes a colour picked for one slot of a custom colour option into that slot's first colour. */
public final class ColorPickedListener {
    public final ColorCustomOption.ColorCustomInfo colorInfo;
    public final CustomColorGroupDialogFragment fragment;
    public final int index;
    public final ColorCustomOption option;

    public ColorPickedListener(ColorCustomOption.ColorCustomInfo colorInfo, CustomColorGroupDialogFragment fragment, int index, ColorCustomOption option) {
        this.colorInfo = colorInfo;
        this.fragment = fragment;
        this.index = index;
        this.option = option;
    }

    public void onColorPicked(int color) {
        int[] colors = colorInfo.getColors();
        // A missing or empty array becomes a one-entry array. Otherwise the array is cloned before
        // the write, so the array getColors returned stays as it was. For example, {A, B} with red
        // picked becomes {red, B}.
        if (colors == null || colors.length == 0) {
            colors = new int[]{color};
        } else {
            colors = colors.clone();
            colors[0] = color;
        }
        colorInfo.setColors(colors);
    }
}
