package unnamed;

import android.graphics.Color;
import android.view.View;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.fragment.ColorSelectFragment;
import com.galnerel.edit.studio.fragment.TextureBottomSheetFragment;

import kotlin.jvm.functions.Function0;

/**
 * The texture sheet's buttons, by kind: 0 loads the user's textures (icon_studio/texture) again,
 * 1 opens the colour dialog on the tint colour (the swatch and the studio follow each change).
 */
public final class ClickListener implements View.OnClickListener {
    public final TextureBottomSheetFragment fragment;
    public final int kind;

    public ClickListener(TextureBottomSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.viewModel.load();
            return;
        }
        ColorSelectFragment dialog = new ColorSelectFragment();
        dialog.colorInfo = fragment.getTexture().getFill();
        dialog.index = 0;
        dialog.onColorChangeListener = new TintChanged(fragment);
        dialog.show(fragment.getParentFragmentManager(), "ColorSelectFragment");
    }

    /** Shows the tint colour just picked on the sheet's swatch and redraws the studio. */
    static final class TintChanged implements Function0, yt1 {
        private final TextureBottomSheetFragment fragment;

        TintChanged(TextureBottomSheetFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            String hex = (String) fragment.getTexture().getFill().getHexCode().get(0);
            fragment.getBinding().colorPreview.setBackgroundColor(Color.parseColor(hex));
            if (fragment.getActivity() instanceof MainActivity) {
                ((MainActivity) fragment.getActivity()).refreshIfChanged();
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
