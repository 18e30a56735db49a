/*
 * A seek-bar listener whose three callbacks all do nothing; the fragment gives it to the shadow
 * radius bar.
 */
package launcher.pie.launcher.icon;

import android.widget.SeekBar;

final class IconShadowBottomSheetFragment$5 implements SeekBar.OnSeekBarChangeListener {
    @Override public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override public final void onStopTrackingTouch(SeekBar seekBar) {}

    @Override public final void onProgressChanged(SeekBar sb, int pos, boolean b) {}

    public IconShadowBottomSheetFragment$5() {}
}
