/*
 * A colour option whose thumbnail tints each preview swatch with the matching entry of the int
 * array in previewInfo.data, hiding swatches that have no colour. It uses the color_option layout
 * and reports the source it was built with.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.android.customization.model.color.ColorOption;

import java.util.Map;

import launcher.pie.launcher.R;

/**
 * A colour option built from a seed colour (a wallpaper's) in one palette style; its tile shows
 * the preview colours its provider worked out (held in previewInfo.data).
 */
public final class SchemeColorOption extends ColorOption {
    private final String source;
    public final ObjectHolder previewInfo;

    public SchemeColorOption(Map<String, String> packagesByCategory, boolean isDefault, String source, PaletteStyle style, int index, ObjectHolder previewInfo) {
        super(null, packagesByCategory, isDefault, style, index);
        this.source = source;
        this.previewInfo = previewInfo;
    }

    @Override
    public void bindThumbnailTile(View view) {
        int[] colors = (int[]) previewInfo.data;
        for (int i = 0; i < mPreviewColorIds.length; i++) {
            ImageView swatch = view.findViewById(mPreviewColorIds[i]);
            if (swatch == null) {
                continue;
            }
            // A null array, or one shorter than the swatch list, hides the remaining swatches. For
            // example, two colours over four swatches hide the last two.
            if (colors != null && i < colors.length) {
                swatch.setVisibility(View.VISIBLE);
                // mutate() gives this swatch its own drawable state, so the tint does not spread
                // to other views that share the drawable.
                swatch.getDrawable().mutate().setColorFilter(colors[i], PorterDuff.Mode.SRC_IN);
            } else {
                swatch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.color_option;
    }

    @Override
    public String getSource() {
        return source;
    }
}
