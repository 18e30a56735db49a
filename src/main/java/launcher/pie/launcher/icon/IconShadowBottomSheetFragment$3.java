/*
 * Shows the vertical shadow offset as a signed number while its seek bar moves, so the bar's
 * midpoint reads zero.
 */
package launcher.pie.launcher.icon;

import android.widget.SeekBar;

final class IconShadowBottomSheetFragment$3 implements SeekBar.OnSeekBarChangeListener {
    final IconShadowBottomSheetFragment fragment;

    public IconShadowBottomSheetFragment$3(IconShadowBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override public final void onStopTrackingTouch(SeekBar seekBar) {}

    @Override public final void onProgressChanged(SeekBar sb, int pos, boolean b) {
        // Centres progress on zero by integer math: with max 100, progress 30 shows -20 and
        // progress 80 shows 30.
        int off = pos - sb.getMax() / 2;
        // The text is rebuilt on each change through the fragment's binding, which onCreateView
        // has set before wiring this listener.
        IconShadowBottomSheetFragment.getBinding(fragment).verticalOffsetSize.setText("" + off);
    }
}
