/*
 * Reacts to one of the icon edit sheet's two bars. Each change shows the raw progress in the
 * binding's value label. Only changes the user makes reach the fragment's state model, so setting
 * a bar from code refreshes the label without writing back.
 */
package unnamed;

import android.widget.SeekBar;

import com.android.wallpaper.picker.IconEditBottomSheetFragment;

/**
 * The edit sheet's position bar (index 0: horizontal offset, -0.5 to 0.5 of the icon from the
 * bar's 0-100) and size bar (index 1: scale, 0 to 1); the value shows beside the bar.
 */
public final class IconEditSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final IconEditBottomSheetFragment fragment;
    /**
     * 0 picks the position bar; any other value is treated as the size bar.
     */
    public final int index;

    public IconEditSeekBarListener(IconEditBottomSheetFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        IconDecLocationBottomLayoutBinding binding = fragment.binding;
        if (index == 0) {
            if (binding != null) {
                binding.positionValue.setText(String.valueOf(progress));
            }
            if (fromUser && fragment.stateModel != null) {
                // Centres the 0-100 bar on zero: progress 0 gives -0.5, 50 gives 0 and 100 gives
                // 0.5.
                fragment.stateModel.setOffsetX((progress - 50) / 100.0f);
            }
        } else {
            if (binding != null) {
                binding.sizeValue.setText(String.valueOf(progress));
            }
            if (fromUser && fragment.stateModel != null) {
                fragment.stateModel.setDecScale(progress / 100.0f);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
