/*
 * Applies a texture slider's new value to the fragment's current texture, choosing the property by
 * the slider's type string; a type other than the three listed changes nothing.
 */
package unnamed;

import com.galnerel.edit.studio.bean.Texture;
import com.galnerel.edit.studio.fragment.TextureBottomSheetFragment;

/**
 * The texture sheet's sliders (kind 27): rotation, scale (the sheet shows (scale + 0.5) * 100)
 * and the tint's opacity.
 */
public final class SeekBarHandler implements SliderListener {
    public final int kind;
    public final TextureBottomSheetFragment fragment;

    public SeekBarHandler(int kind, TextureBottomSheetFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(String type, float value) {
        Texture texture = fragment.getTexture();
        switch (type) {
            case "angle":
                texture.setRotation(value);
                return;
            case "scale":
                // Maps the slider's 0-100 onto scale -0.5 to 0.5: 100 gives 0.5, 50 gives 0, 0
                // gives -0.5.
                texture.setScale(value / 100.0f - 0.5f);
                return;
            case "opacity":
                // Opacity goes to the texture's fill as it is.
                texture.getFill().setOpacity(value);
                return;
        }
    }
}
