/*
 * Preset color option drawn as a tile of preview swatches tinted with two seed colors.
 * bindThumbnailTile alternates the primary and secondary colors across the preview ids, uses wider
 * or narrower padding depending on whether the tile is activated, sets the content description and
 * hides the empty-preview view. The seed colors object also serves as this option's preview info.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.android.customization.model.color.ColorOption;

import java.util.HashMap;

import launcher.pie.launcher.R;

public class ColorSeedTileOption extends ColorOption {
    public final SeedColors colors;

    public ColorSeedTileOption(String str, HashMap hashMap, PaletteStyle paletteStyle, int i, SeedColors seedColors) {
        super(str, hashMap, false, paletteStyle, i);
        this.colors = seedColors;
    }

    @Override
    public void bindThumbnailTile(View view) {
        Resources resources = view.getContext().getResources();
        this.colors.getClass();
        int i = resources.getConfiguration().uiMode;
        int i2 = this.colors.primary;
        this.colors.getClass();
        int i3 = resources.getConfiguration().uiMode;
        int i4 = this.colors.secondary;
        // An activated tile takes the selected padding dimension; otherwise the normal one,
        // applied equally to all four sides.
        int dimensionPixelSize = view.isActivated() ? resources.getDimensionPixelSize(R.dimen.color_seed_option_tile_padding_selected) : resources.getDimensionPixelSize(R.dimen.color_seed_option_tile_padding);
        for (int i5 = 0; i5 < this.mPreviewColorIds.length; i5++) {
            ImageView imageView2 = (ImageView) view.findViewById(this.mPreviewColorIds[i5]);
            // Even indices get the primary color and odd ones the secondary, so four swatches read
            // primary, secondary, primary, secondary.
            int i6 = i5 % 2 == 0 ? i2 : i4;
            // SRC_IN keeps the drawable's shape and alpha but replaces its color with the tint.
            imageView2.getDrawable().setColorFilter(i6, PorterDuff.Mode.SRC_IN);
            imageView2.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
        }
        view.setContentDescription(getContentDescription(view.getContext()));
        ImageView imageView = (ImageView) view.findViewById(R.id.color_preview_empty);
        if (imageView != null) {
            // 8 is View.GONE, so the empty preview takes no space; layouts without that view skip
            // this step.
            imageView.setVisibility(8);
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.color_option;
    }

    @Override
    public final ColorPreviewInfo getPreviewInfo() {
        return this.colors;
    }

    @Override
    public final String getSource() {
        // Always reported as coming from a preset.
        return "preset";
    }
}
