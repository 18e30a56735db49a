package unnamed;

import android.widget.SeekBar;

import com.android.wallpaper.picker.IconEditBottomSheetFragment;

/**
 * The edit sheet's offset bar (kind 1): vertical offset, -0.5 to 0.5 of the icon from the bar's
 * 0-100; the value shows beside the bar.
 */
public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final IconEditBottomSheetFragment fragment;

    public SeekBarChangeHandler(int kind, IconEditBottomSheetFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fragment.binding != null) {
            fragment.binding.offsetValue.setText(String.valueOf(progress));
        }
        if (fromUser && fragment.stateModel != null) {
            fragment.stateModel.setOffsetY((progress - 50) / 100.0f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
